// Stand-in for the Google Mobile Ads banner, which no reachable registry serves: a plain view that
// reports each load to its listener as loaded at once. It fetches and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * The real banner throws if the size or unit id is unset, but this stub never checks.
     */
    public void loadAd(AdRequest request) {
        if (adListener != null)
            adListener.onAdLoaded();
    }
}
