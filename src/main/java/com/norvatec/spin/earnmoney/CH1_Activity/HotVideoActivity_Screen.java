/*
 * Shows the coin balance, a redeem button, a watch-video button and a banner ad area. onCreate
 * binds the views and click routing and may show one pending interstitial. onClick hands the video
 * request to RewardManager along with the balance view. onResume refreshes the balance text, and
 * onStart loads a banner or hides the area when offline, with a fallback banner on load error.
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

public class HotVideoActivity_Screen extends AppCompatActivity implements View.OnClickListener
{
	
	public Activity activity;
	public Context appContext;
	public LinearLayout redeemButton, watchVideoButton;
	public TextView coinsText;
	public RelativeLayout adContainer;
	
	// Lets the ad listener switch to the fallback banner.
	public static void callLoadBannerAd(HotVideoActivity_Screen screen, boolean useFbAd)
	{
		screen.loadBannerAd(useFbAd);
	}
	
	@Override
	public void onClick(View view) 
	{
		switch (view.getId()) 
		{
			case R.id.lv_redeem_coins:
				AdHelper.openRedeemCoins(activity, 0);
				break;
				
			case R.id.lv_hot_watch_video:
				// Passes the message text, the hot-video reward key, the balance view and a
				// trailing 2 to RewardManager.showRewardedVideo; the daily-bonus screen passes 1
				// in the matching slot of its reward call.
				RewardManager.showRewardedVideo(activity, "You won 60 Coins", 
												PrefsHelper.hotVideoReward, coinsText, 2);
				break;
				
				default:
					break;
		}
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hotvideoactivity_screen);
		
		appContext = this;
		activity = this;
		
		coinsText = findViewById(R.id.tv_app_coins);
		redeemButton = findViewById(R.id.lv_redeem_coins);
		watchVideoButton = findViewById(R.id.lv_hot_watch_video);
		adContainer = findViewById(R.id.rl_facebokad);
		
		// A flag of "1" shows one interstitial and is reset to "0", so it is consumed on this
		// creation.
		if (PrefsHelper.getString(appContext, PrefsHelper.pendingAdKey, "").equalsIgnoreCase("1")) {
			AdHelper.showInterstitialAd(activity);
			PrefsHelper.putString(activity, PrefsHelper.pendingAdKey, "0");
		}
		
		redeemButton.setOnClickListener(this);
		watchVideoButton.setOnClickListener(this);
		
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
	
	@Override
	public void onPause() 
	{
		super.onPause();
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
		// Refreshed on every resume so a reward from the video shows on return; a missing value
		// reads as "0".
		coinsText.setText(PrefsHelper.getString(appContext, "Application_Coin", "0") + " Coins");
	}
	
	@Override
    public void onStart() 
	{
        super.onStart();

		try
		{
			// When offline, the ad area is hidden without trying a load; any exception here is
			// caught and ignored.
			if (AdHelper.isNetworkAvailable(appContext))
			{
				loadBannerAd(true);
			}
			else
			{
				adContainer.setVisibility(View.GONE);
			}
		}
		catch (Exception e)
		{
		}
	}
	
	public final void loadBannerAd(boolean useFbAd)
	{
		try
		{
			// Clearing first means a repeat call from the error path leaves one banner.
			adContainer.removeAllViews();
			if (useFbAd)
			{
				View fbBanner = AdHelper.createBannerAd(activity, new AdListener() 
				{
					@Override
					public void onAdLoaded(Ad ad) 
					{
					}

					@Override
					public void onError(Ad ad, AdError error) 
					{
						// A load error re-enters with useFbAd false, replacing this banner with
						// the fallback.
						callLoadBannerAd(HotVideoActivity_Screen.this, false);
					}

					@Override
					public void onAdClicked(Ad ad) 
					{
					}

					@Override
					public void onLoggingImpression(Ad ad) 
					{
					}
				});
				adContainer.addView(fbBanner);
			}
			else
			{
				adContainer.addView(AdHelper.createFallbackBanner(activity));
			}
		}
		catch(Exception e)
		{
			// A failure building or attaching either banner hides the ad area.
			adContainer.setVisibility(View.GONE);
		}
	}
	
}
