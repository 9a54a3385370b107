/*
 * Creates, when the app process starts, the one interstitial ad object that other code reaches
 * through a static field.
 */
package com.norvatec.spin.earnmoney.CH1_Utils;

import android.app.Application;

import com.facebook.ads.InterstitialAd;

public class App_Screen extends Application {
    public static InterstitialAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        interstitialAd = new InterstitialAd(this, "interstitial_placement_id");
    }
}
