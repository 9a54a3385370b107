/*
 * Shows the super video screen: the coin balance, a redeem button and a watch-video button. State
 * is shared through PrefsHelper strings. pendingAdKey, when "1", shows one interstitial on opening
 * and is reset to "0". videoValueKey decides whether a tap offers a rewarded video, or whether the
 * screen goes to RewardManager.checkRewardCooldown with 4. onResume reads "Application_Coin"
 * again, so the balance shown reflects rewards earned elsewhere. Banner loading in onStart and
 * loadAd tries the primary banner and falls back to a second one on error.
 */
package com.norvatec.spin.earnmoney.CH1_Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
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

public class SuperVideoActivity_Screen extends AppCompatActivity implements View.OnClickListener {
    public Context context;
    public Activity activity;
    public TextView tv_app_coins;
    public LinearLayout btn_redeem_coins, btn_watch_video;
    public RelativeLayout rl_fbnativeadvertise;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // To Remove Title Bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.supervideoactivity_screen);

        context = SuperVideoActivity_Screen.this;
        activity = SuperVideoActivity_Screen.this;

        tv_app_coins = findViewById(R.id.tv_app_coins);
        btn_redeem_coins = findViewById(R.id.lv_redeem_coins);
        btn_watch_video = findViewById(R.id.lv_watch_super_video);
        rl_fbnativeadvertise = findViewById(R.id.rl_facebokad);
        rl_fbnativeadvertise = findViewById(R.id.rl_facebokad);

        btn_redeem_coins.setOnClickListener(this);
        btn_watch_video.setOnClickListener(this);

        // A missing key reads as "" and shows nothing; resetting to "0" makes the interstitial
        // appear once per flag.
        if (PrefsHelper.getString(context,PrefsHelper.pendingAdKey,"").equalsIgnoreCase("1")) {
            AdHelper.showInterstitialAd(activity);
            PrefsHelper.putString(activity, PrefsHelper.pendingAdKey,"0");
        }

        // The key is checked when the screen opens, so a stored "1" sends the user to the cooldown
        // check before any tap.
        if (PrefsHelper.getString(context, PrefsHelper.videoValueKey,"").equalsIgnoreCase("1")) {
            RewardManager.checkRewardCooldown(activity, 4);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_redeem_coins:
                AdHelper.openRedeemCoins(activity, 0);
                break;
            case R.id.lv_watch_super_video:
                // An empty or missing value means the video is offered. Any other value, not only
                // "1", goes to the cooldown check instead.
                String isCall = PrefsHelper.getString(context, PrefsHelper.videoValueKey,"");
                if (isCall.equalsIgnoreCase("")) {
                        // Passes the reward message, PrefsHelper.superVideoReward, the coin
                        // TextView and 4. That is the same value used for the cooldown check on
                        // this screen.
                        RewardManager.showRewardedVideo(activity,
                                "You won 200 Coins",
                                PrefsHelper.superVideoReward,
                                tv_app_coins,
                                4);
                } else {
                    RewardManager.checkRewardCooldown(activity, 4);
                }
                break;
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
        // Defaults to "0", so with no stored balance the label reads "0 Coins".
        String myCoins = PrefsHelper.getString(context, "Application_Coin", "0");
        tv_app_coins.setText(myCoins + " Coins");
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Runs on every start, so the banner is rebuilt each time the screen returns; any
            // exception is ignored.
            if (AdHelper.isNetworkAvailable(context)) {
                loadAd(true);
            } else {
                rl_fbnativeadvertise.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clears the container first so banners never pile up. It adds either the primary banner or
     * the fallback. An exception hides the container.
     */
    public final void loadAd(boolean loadFacebookAd) {
        try {
            rl_fbnativeadvertise.removeAllViews();
            if (loadFacebookAd) {
                rl_fbnativeadvertise.addView(AdHelper.createBannerAd(activity, new AdListener() {
                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError error) {
                        // Only one retry happens, because the fallback branch attaches no
                        // listener.
                        loadAd(false);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }
                }));
            } else {
                rl_fbnativeadvertise.addView(AdHelper.createFallbackBanner(activity));
            }
        } catch (Exception e) {
            rl_fbnativeadvertise.setVisibility(View.GONE);
        }
    }

}
