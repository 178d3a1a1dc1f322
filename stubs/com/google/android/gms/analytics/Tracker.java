// Replacement for the Google Analytics tracker, which no reachable registry serves: send writes the
// hit, with the tracking id and screen name, to the log under TAG in place of posting it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {

    public static final String TAG = "Analytics";
    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new LinkedHashMap<>();
        hit.put("tid", trackingId);
        if (screenName != null)
            hit.put("cd", screenName);
        hit.putAll(params);
        Log.i(TAG, hit.toString());
    }
}
