/*
 * Sends Google Analytics event hits and screen-view hits. Each call builds a fresh tracker from
 * the ga_tracker XML config, so no tracker state is kept between calls.
 */
package com.dorlera.matchup.util;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.dorlera.matchup.R;

public class LaAnalytics {

    /**
     * Category and action names for launch events, one action for each way the app can be opened.
     */
    public static final String CAT_LAUNCH = "Launch";

    public static final String ACT_ORGANIC = "Organic";
    public static final String ACT_PUSH_NOTIFICATION = "Push Notification";
    public static final String ACT_SCHEDULE_NOTIFICATION = "Schedule Notification";

    public static void trackEvent(Context context, String category, String action, String label) {
        // Null action or label is replaced with an empty string before the hit is built.
        if (action == null) action = "";
        if (label == null) label = "";
        Tracker tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.ga_tracker);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    public static void trackScreen(Context context, String screenName) {
        Tracker tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.ga_tracker);
        tracker.setScreenName(screenName);
        // Sends a screen view that uses the screen name set on the line above, so the name must be
        // set first.
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }
}
