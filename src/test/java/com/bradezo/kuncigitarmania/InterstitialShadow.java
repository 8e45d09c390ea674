/*
 * Replaces the Google Mobile Ads InterstitialAd in the tests that register it. It records loads,
 * shows and the listener, so a test can mark the ad as loaded, check it was shown and call
 * onAdClosed itself. The fields are package-private for that reason and start false, zero and
 * null.
 */
package com.bradezo.kuncigitarmania;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * An interstitial that the ad server has filled, which can't be had here: the ad stays loaded
 * until it is shown or a new load replaces it.
 */
@Implements(InterstitialAd.class)
public class InterstitialShadow {

    /**
     * Only a test sets this to true; nothing in the shadow does.
     */
    boolean loaded;
    boolean shown;
    int loads;
    AdListener listener;

    @Implementation
    protected boolean isLoaded() {
        return loaded;
    }

    @Implementation
    protected void loadAd(AdRequest request) {
        // A load clears loaded and is counted, so a test can see that a new ad was requested after
        // one closed.
        loaded = false;
        loads++;
    }

    @Implementation
    protected void show() {
        // shown becomes true only if the ad was loaded at that moment; showing always uses the ad
        // up.
        shown = loaded;
        loaded = false;
    }

    @Implementation
    protected void setAdListener(AdListener adListener) {
        // Kept so the test can invoke the listener's callbacks by hand.
        listener = adListener;
    }
}
