// Stand-in for the Google Mobile Ads interstitial, which no reachable registry serves: a load makes
// it loaded, and show logs its unit id in place of a full-screen ad and uses it up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    public static final String TAG = "InterstitialAd";
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * This logs even when nothing is loaded, whereas the real ad shows nothing then.
     */
    public void show() {
        Log.i(TAG, "Interstitial shown: " + adUnitId);
        loaded = false;
    }
}
