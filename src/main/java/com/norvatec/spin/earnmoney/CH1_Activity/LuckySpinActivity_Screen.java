/*
 * Runs the spin screen. On creation it shows an interstitial if the home screen left one pending,
 * wires the redeem and spin buttons, and sets up the spins-left label; on start it fills the
 * banner slot. Spin state lives in preferences through PrefsHelper. An empty spinValueKey lets a
 * tap run RewardManager.spinWheel, and any other value sends it to checkRewardCooldown. The coin
 * balance under "Application_Coin" is read again on every resume.
 */
package com.norvatec.spin.earnmoney.CH1_Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvatec.spin.earnmoney.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import unnamed.AdHelper;
import unnamed.PrefsHelper;
import unnamed.RewardManager;

public class LuckySpinActivity_Screen extends AppCompatActivity implements View.OnClickListener {
    public RelativeLayout adContainer;
    public Activity activity;
    public Context context;
    public TextView coinsText,spinLeftText;
    public LinearLayout spinHereLayout,redeemLayout;
    public ImageView spinImage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.luckyspinactivity_screen);
        context = this;
        activity = this;

        coinsText = findViewById(R.id.tv_app_coins);
        redeemLayout = findViewById(R.id.lv_redeem_coins);
        spinLeftText = findViewById(R.id.tv_spin_left);

        spinHereLayout = findViewById(R.id.lv_spin_here);
        spinImage = findViewById(R.id.iv_spin);
        adContainer=findViewById(R.id.rl_facebokad);

        // The flag is "1" only when the home screen opened this screen without showing its own
        // interstitial. Resetting it to "0" shows the ad once per such visit, not on every
        // recreation.
        if (PrefsHelper.getString(context, PrefsHelper.pendingAdKey, "").equalsIgnoreCase("1")) {
            AdHelper.showInterstitialAd(activity);
            PrefsHelper.putString(activity, PrefsHelper.pendingAdKey, "0");
        }

        redeemLayout.setOnClickListener(this);
        spinHereLayout.setOnClickListener(this);

        // A stored spin value of "1" starts the cooldown check as soon as the screen opens, with
        // the same argument 3 that the spin tap passes.
        if (PrefsHelper.getString(context, PrefsHelper.spinValueKey, "").
                equalsIgnoreCase("1")) {
            RewardManager.checkRewardCooldown(activity, 3);

        }
        // On first run the stored count is empty, so 10 spins are set both on screen and in
        // preferences. After that the stored string is shown as it is.
        if (PrefsHelper.getString(context, PrefsHelper.spinLeftKey, "").
                equalsIgnoreCase("")){
            spinLeftText.setText("Spin Left : 10");
            PrefsHelper.putString(activity,
                    PrefsHelper.spinLeftKey, "10");
        }else {
            spinLeftText.setText("Spin Left : " + PrefsHelper.getString(context,
                            PrefsHelper.spinLeftKey, ""));
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is set here, not in onCreate, so a balance changed by spinning or redeeming
        // shows when the user returns. It is "0" until coins are stored.
        coinsText.setText(PrefsHelper.getString(context, "Application_Coin", "0") + " Coins");
    }
    @Override
    public void onStart() {
        super.onStart();
        // Any exception while choosing or building the banner is swallowed, so an ad failure never
        // stops the screen from starting.
        try {
            if (AdHelper.isNetworkAvailable(context))
                addAdView(true);
            else
                adContainer.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_redeem_coins:
                AdHelper.openRedeemCoins(activity, 0);
                break;
            case R.id.lv_spin_here:
                 // An empty value means a spin is allowed. The wheel gets both labels and the
                 // image so it can update them.
                 if (PrefsHelper.getString(context, PrefsHelper.spinValueKey, "").
                        equalsIgnoreCase("")) {
                     RewardManager.spinWheel(activity,spinLeftText,coinsText,spinImage,3);

                } else {
                    RewardManager.checkRewardCooldown(activity, 3);
                }
                break;
        }
    }

    /**
     * Tries the Facebook banner first. A load error calls this method again with false, which puts
     * in AdHelper's fallback banner instead. Any exception hides the slot.
     */
    public final void addAdView(boolean isFacebookAd) {
        try {
            // onStart runs on every return to the screen, so clearing here stops banners from
            // stacking and removes a failed banner before its fallback is added.
            adContainer.removeAllViews();
            if (isFacebookAd) {
                adContainer.addView(AdHelper.createBannerAd(activity, new AdListener() {
                    public void onError(Ad ad, AdError adError) {
                        addAdView(false);
                    }

                    public void onAdLoaded(Ad ad) {

                    }

                    public void onAdClicked(Ad ad) {
                    }

                    public void onLoggingImpression(Ad ad) {

                    }
                }));
            } else
                adContainer.addView(AdHelper.createFallbackBanner(
                        activity));
        } catch (Exception ex) {
            adContainer.setVisibility(View.GONE);
        }
    }
}
