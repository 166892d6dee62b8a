// Stand-in for the ads SDK's InterstitialAd, which no registry here serves: loading makes an ad
// ready at once, showing logs it and closes it, and no server is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private AdListener adListener;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Runs even unloaded, unlike the SDK, which shows nothing.
     */
    public void show() {
        loaded = false;
        Log.i("InterstitialAd", "shown " + adUnitId);
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
