/*
 * Pass-through listener for the interstitial ad: each of its six callbacks calls the same method
 * on the wrapped listener with the same arguments and adds nothing of its own.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/** Hands every callback of the interstitial on to the listener it wraps. */
public final class InterstitialAdWrapper implements InterstitialAdListener {
    /**
     * Must not be null, since every callback uses it without a check.
     */
    public final InterstitialAdListener listener;

    public InterstitialAdWrapper(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        listener.onInterstitialDisplayed(ad);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        listener.onInterstitialDismissed(ad);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        listener.onError(ad, adError);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        listener.onAdLoaded(ad);
    }

    @Override
    public void onAdClicked(Ad ad) {
        listener.onAdClicked(ad);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        listener.onLoggingImpression(ad);
    }
}
