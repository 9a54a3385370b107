/*
 * Lists gift cards and redeems one on tap by subtracting its price from the coin balance, stored
 * as a string under "Application_Coin". An interstitial is requested on every creation, with no
 * pending flag needed. The adapter and the price lookup share PrefsHelper's parallel gift card
 * arrays, so a list position points to the same card in each. A banner fills on start.
 */
package com.norvatec.spin.earnmoney.CH1_Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvatec.spin.earnmoney.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import unnamed.AdHelper;
import unnamed.GiftCardAdapter;
import unnamed.PrefsHelper;
import unnamed.RewardManager;

public class RedeemCoinsActivity_Screen extends AppCompatActivity implements
        AdapterView.OnItemClickListener {

    public RelativeLayout adContainer;
    public TextView coinsText;
    public Context context;
    public Activity activity;
    public ListView giftCardList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.redeemcoinsactivity_screen);
        context=this;
        activity=this;

        giftCardList = findViewById(R.id.list_gift_card);
        coinsText =findViewById(R.id.tv_app_coins);
        adContainer=findViewById(R.id.rl_facebokad);
        // This call does not depend on pendingAdKey, so every creation of this screen asks for an
        // interstitial.
        AdHelper.showInterstitialAd(activity);
        GiftCardAdapter adapter = new GiftCardAdapter(this,
                PrefsHelper.giftCardTitles,PrefsHelper.giftCardImages,
                PrefsHelper.giftCardDetails,PrefsHelper.giftCardPrices);
        giftCardList.setAdapter(adapter);
        giftCardList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {

        // Both values go through Integer.parseInt, so the balance and each price must be decimal
        // integer strings. Example: balance "5000" and price "3000" give the success dialog, then
        // "2000" is stored and shown. Price "6000" gives the failed dialog with no change.
        int appCoins=Integer.parseInt(PrefsHelper.getString(context, "Application_Coin", "0"));
        int levelCoins=Integer.parseInt(PrefsHelper.giftCardPrices[position]);
        // A balance exactly equal to the price passes and drops to 0.
        if(appCoins >= levelCoins) {
            RewardManager.showSuccessDialog(activity);
            PrefsHelper.putString(context,"Application_Coin",""+(appCoins-levelCoins));
            coinsText.setText(PrefsHelper.getString(context, "Application_Coin", "0") + " Coins");
        }else
            RewardManager.showFailedDialog(activity);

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
        // Reread on resume so the label matches a balance changed on other screens.
        coinsText.setText(PrefsHelper.getString(context, "Application_Coin", "0") + " Coins");
    }
    @Override
    public void onStart() {
        super.onStart();
        try {
            if (AdHelper.isNetworkAvailable(context))
                addAdView(true);
            else
                adContainer.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    /**
     * The slot is cleared before each attempt. A banner load error falls back to AdHelper's
     * fallback banner, and an exception hides the slot.
     */
    public final void addAdView(boolean isFacebookAd) {
        try {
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
