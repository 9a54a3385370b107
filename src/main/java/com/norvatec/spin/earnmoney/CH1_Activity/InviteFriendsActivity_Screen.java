/*
 * Lets the user copy or share an invitation message, alongside the coin balance, a redeem button
 * and a banner ad area. onCreate binds the views, requests an interstitial every time, and builds
 * inviteText, which both the copy and share clicks read. onResume refreshes the balance. onStart
 * loads a banner or hides the area when offline, with a fallback banner on load error.
 */
package com.norvatec.spin.earnmoney.CH1_Activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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

public class InviteFriendsActivity_Screen extends AppCompatActivity implements View.OnClickListener
{
	
	public Activity activity;
	public Context appContext;
	public LinearLayout redeemButton, copyCodeButton, inviteFriendsButton;
	public TextView coinsText;
	/**
	 * Set once at the end of onCreate and shared by the copy and share actions.
	 */
	public String inviteText;
	public RelativeLayout adContainer;

	// Lets the ad listener switch to the fallback banner.
	public static void callLoadBannerAd(InviteFriendsActivity_Screen screen, boolean useFbAd)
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
				
			case R.id.lv_copy_code:
				// The clip is labeled with the app name and holds the whole invitation message,
				// not only the code.
				ClipboardManager clipboard = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText(getResources().getString(R.string.app_name), inviteText);
				clipboard.setPrimaryClip(clip);
				AdHelper.showToast(activity, "Copy Invite Code Successfully");
				break;
				
			case R.id.lv_invite_friends:
				// A plain-text ACTION_SEND wrapped in a chooser lets the user pick any app that
				// can send text; the subject extra carries the app name.
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
				shareIntent.putExtra(Intent.EXTRA_TEXT, inviteText);
				startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.app_name)));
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
		setContentView(R.layout.invitefriendsactivity_screen);
		
		appContext = this;
		activity = this;
		
		coinsText = findViewById(R.id.tv_app_coins);
		redeemButton = findViewById(R.id.lv_redeem_coins);
		copyCodeButton = findViewById(R.id.lv_copy_code);
		inviteFriendsButton = findViewById(R.id.lv_invite_friends);
		adContainer = findViewById(R.id.rl_facebokad);

		redeemButton.setOnClickListener(this);
		copyCodeButton.setOnClickListener(this);
		inviteFriendsButton.setOnClickListener(this);

		// Unlike the pending-flag check on the other screens, the interstitial here is requested
		// on every creation, with no flag read or reset.
		AdHelper.showInterstitialAd(activity);

		// Joins the app name, a fixed invitation code, promotional text with the bonus amount, and
		// a store link ending in this app's own package name, so the link follows whatever package
		// the build uses.
		inviteText = getResources().getString(R.string.app_name) + 
			"\n\nEnter this Invitation Code \"" + 
			"SP34qutW" +
			"\" Our Best Online Spin To Earn Money " + 
			" - Luck By Spin Application for Android.You win #Paypal,#Amazon,#GooglePlay,#Spotify " +
			"and more gift cards just Install application within using this invite code get " + 
			"600" + " Bonus Coins." + 
			"\nGet it here:-\n https://play.google.com/store/apps/details?id=" + 
			getPackageName();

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
		// Refreshed on every resume; a missing balance shows as "0".
		coinsText.setText(PrefsHelper.getString(appContext, "Application_Coin", "0") + " Coins");
	}
	
	@Override
    public void onStart() 
	{
        super.onStart();

		try
		{
			// When offline, the ad area is hidden at once; any exception here is caught and
			// ignored.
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
			// Cleared first so a repeat call from the error path leaves one banner.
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
						// A load error re-enters with useFbAd false, swapping in the fallback
						// banner.
						callLoadBannerAd(InviteFriendsActivity_Screen.this, false);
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
			// Any failure building or adding a banner hides the ad area.
			adContainer.setVisibility(View.GONE);
		}
	}
	
}
