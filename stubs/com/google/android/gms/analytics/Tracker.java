// Stand-in for Google Analytics' tracker: it writes each hit's parameters with the tracking id to the
// Android log under the tag "GoogleAnalytics".
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new TreeMap<>(params);
        hit.put("tid", trackingId);
        if (screenName != null) hit.put("cd", screenName);
        Log.i("GoogleAnalytics", hit.toString());
    }
}
