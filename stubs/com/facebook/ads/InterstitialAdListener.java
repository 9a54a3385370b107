// Stand-in for the Facebook Audience Network ad SDK (an ad service, not rebuilt here): only the
// members this app calls.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
