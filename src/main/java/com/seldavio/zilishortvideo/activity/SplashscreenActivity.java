/*
 * Parses the raw JSON array resource into a list of Entry objects, one per array element, and
 * publishes that list in the static video_downloader field, which other screens and the tests read
 * directly. Once parsing succeeds it starts VisitAgainActivity and finishes, so the launcher does
 * not stay on the back stack. Any malformed or incomplete element stops the launch with an
 * exception instead of moving on to the next screen.
 */
package com.seldavio.zilishortvideo.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seldavio.zilishortvideo.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** Launcher: loads the ad configuration from res/raw/ad_config.json, then opens the thank-you screen. */
public class SplashscreenActivity extends AppCompatActivity {

    /**
     * Static, so it outlives this finished activity; each launch assigns a new list here before
     * filling it.
     */
    public static List<Entry> video_downloader;

    /** One configuration entry; VisitAgainActivity reads only the first. */
    public static class Entry {
        public String check_ad_native, check_ad_start_inter, admob_appid, admob_nativeid, admob_interid,
                fb_native_banner2, qureka_url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // resource as one token.
            JSONArray entries = new JSONArray(new Scanner(getResources().openRawResource(R.raw.ad_config))
                    .useDelimiter("\\A").next());
            video_downloader = new ArrayList<>();
            for (int i = 0; i < entries.length(); i++) {
                JSONObject o = entries.getJSONObject(i);
                Entry entry = new Entry();
                // getString throws JSONException when a key is missing, so every element needs all
                // seven keys for the load to succeed.
                entry.check_ad_native = o.getString("check_ad_native");
                entry.check_ad_start_inter = o.getString("check_ad_start_inter");
                entry.admob_appid = o.getString("admob_appid");
                entry.admob_nativeid = o.getString("admob_nativeid");
                entry.admob_interid = o.getString("admob_interid");
                entry.fb_native_banner2 = o.getString("fb_native_banner2");
                entry.qureka_url = o.getString("qureka_url");
                video_downloader.add(entry);
            }
        } catch (JSONException e) {
            throw new IllegalStateException("res/raw/ad_config.json is not valid", e);
        }
        startActivity(new Intent(this, VisitAgainActivity.class));
        finish();
    }
}
