// Plain stand-in for the interstitial-ad SDK: an ad service is not rebuilt here. No ad server is
// reachable, so no ad is ever loaded: isLoaded() answers false, and nothing is shown or closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void setAdListener(AdListener adListener) {
    }
}
