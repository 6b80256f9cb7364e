/*
 * Pairs an Intent with the Bundle of options it is started with, in two final fields, so one value
 * can carry both.
 */
package com.seldavio.zilishortvideo;

import android.content.Intent;
import android.os.Bundle;

/** A Custom Tab's intent with the options it is started with. */
public class TabIntent {

    public final Intent intent;
    public final Bundle options;

    public TabIntent(Intent intent, Bundle options) {
        this.intent = intent;
        this.options = options;
    }
}
