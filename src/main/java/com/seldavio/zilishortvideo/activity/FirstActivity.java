/*
 * An activity with no behaviour of its own; pressing back on VisitAgainActivity starts it.
 */
package com.seldavio.zilishortvideo.activity;

import androidx.appcompat.app.AppCompatActivity;

public class FirstActivity extends AppCompatActivity {
}
