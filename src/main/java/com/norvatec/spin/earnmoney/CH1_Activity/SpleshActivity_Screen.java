/*
 * Shows the splash layout and starts loading the shared interstitial in App_Screen unless it is
 * already loaded. When a network connection is present, it runs SplashDelayTask 5000 ms later.
 * Offline, it shows the no-internet dialog instead and schedules nothing.
 */
package com.norvatec.spin.earnmoney.CH1_Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.norvatec.spin.earnmoney.CH1_Utils.App_Screen;
import com.norvatec.spin.earnmoney.R;

import unnamed.AdHelper;
import unnamed.RewardManager;
import unnamed.SplashDelayTask;

public class SpleshActivity_Screen extends AppCompatActivity {
    public Context context;
    public Activity activity;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // To Remove Title Bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.spleshactivity_screen);

        context = this;
        activity = this;

        if (!App_Screen.interstitialAd.isAdLoaded()) {
            App_Screen.interstitialAd.loadAd();
        }

        if(AdHelper.isNetworkAvailable(context)) {
            // The Handler is created on the main thread during onCreate, so SplashDelayTask later
            // runs on that thread, holding this activity.
            new Handler().postDelayed(new SplashDelayTask(this),5000);
        } else {
            RewardManager.showNoInternetDialog(activity);
        }
    }
}
