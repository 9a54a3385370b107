// Stand-in for the Facebook Audience Network ad SDK (an ad service, not rebuilt here): only the
// members this app calls.
// loadAd() makes it loaded at once; show() is displayed and dismissed at once.
package com.facebook.ads;

import android.content.Context;

/**
 * Unlike the real SDK, which loads asynchronously and can fail, loadAd here succeeds at once.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        loaded = false;
        if (listener != null) {
            // This stub dismisses the ad at once, while the real ad stays until the user closes
            // it.
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
        return true;
    }
}
