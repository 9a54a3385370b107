/*
 * Checks entered credentials against the email and password stored on the device and, on success,
 * marks the user as logged in. onClick validates the input in order (empty email, email format,
 * empty password), then requires network before comparing against the stored values. The first
 * successful login with no stored referral value opens a non-cancelable referral dialog whose
 * views are kept in RewardManager's static fields. The register button opens
 * RegisterActivity_Screen, and onStart loads the banner or hides it when offline.
 */
package com.norvatec.spin.earnmoney.CH1_Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norvatec.spin.earnmoney.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import unnamed.AdHelper;
import unnamed.PrefsHelper;
import unnamed.ReferralRedeemListener;
import unnamed.ReferralSkipListener;
import unnamed.RewardManager;

public class LoginActivity_Screen extends AppCompatActivity implements View.OnClickListener
{
	
	public Activity activity;
	public Context appContext;
	public EditText emailField, passwordField;
	public LinearLayout loginButton, registerButton;
	public RelativeLayout adContainer;
	
	// Lets the ad listener switch to the fallback banner.
	public static void callLoadBannerAd(LoginActivity_Screen screen, boolean useFbAd)
	{
		screen.loadBannerAd(useFbAd);
	}
	
	@Override
	public void onClick(View view) 
	{
		switch (view.getId()) 
		{
			case R.id.lv_login:
				// Emptiness is tested on the raw text, while the later checks use the trimmed
				// text: an email field of "   " passes this test, trims to "", and fails
				// isValidEmail with "Enter valid email address".
				if (emailField.getText().toString().isEmpty())
				{
					AdHelper.showToast(activity, "Enter email address");
				}
				else if (!isValidEmail(emailField.getText().toString().trim()))
				{
					AdHelper.showToast(activity, "Enter valid email address");
				}
				else if (passwordField.getText().toString().isEmpty())
				{
					AdHelper.showToast(activity, "Enter password");
				}
				else
				{
					// When offline, no stored values are compared at all; the no-internet dialog
					// is shown instead.
					if (AdHelper.isNetworkAvailable(appContext))
					{
						if (!PrefsHelper.getString(appContext, "EmailAddress", "").equalsIgnoreCase(emailField.getText().toString().trim()))
						{
							AdHelper.showToast(activity, "Email address not registered");
						}
						else if (!PrefsHelper.checkPassword(passwordField.getText().toString().trim(), PrefsHelper.getString(appContext, "Password", "")))
						{
							AdHelper.showToast(activity, "Enter correct password");
						}
						else
						{
							// Login_Value is written as "1" before the referral prompt is
							// considered, so the login is recorded whether or not the prompt
							// appears.
							PrefsHelper.putString(activity, "Login_Value", "1");
							AdHelper.showToast(activity, "Login Successfully");

							// The prompt appears only while the value under
							// RewardManager.referralKey is empty; this method never writes that
							// key itself.
							if (PrefsHelper.getString(appContext, RewardManager.referralKey, "").equalsIgnoreCase(""))
							{
								// Ask for a referral code once after the first login
								RewardManager.dialogBuilder = new AlertDialog.Builder(activity);
								View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_referralcode_screen, null);
								RewardManager.dialogBuilder.setView(dialogView);
								RewardManager.promoDialog = RewardManager.dialogBuilder.create();
								// Not cancelable, so back presses and outside taps do not close
								// it; it stays until code dismisses it.
								RewardManager.promoDialog.setCancelable(false);
								RewardManager.promoDialog.show();
								// These lookups follow show() because the dialog's content view is
								// installed when it is shown; looked up earlier, they would come
								// back null.
								RewardManager.skipText = RewardManager.promoDialog.findViewById(R.id.tv_skip);
								RewardManager.redeemText = RewardManager.promoDialog.findViewById(R.id.tv_redeem);
								RewardManager.codeInput = RewardManager.promoDialog.findViewById(R.id.et_referral_code);
								// Both listeners are built with the activity; the views they may
								// use are left in RewardManager's static fields.
								RewardManager.redeemText.setOnClickListener(new ReferralRedeemListener(activity));
								RewardManager.skipText.setOnClickListener(new ReferralSkipListener(activity));
							}
						}
					}
					else
					{
						RewardManager.showNoInternetDialog(activity);
					}
				}
				break;
				
			case R.id.lv_register_here:
				// Opens registration on top of this screen without finishing it, so back returns
				// here.
				startActivity(new Intent(activity, RegisterActivity_Screen.class));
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
		setContentView(R.layout.loginactivity_screen);
		
		appContext = this;
		activity = this;
		
		emailField = findViewById(R.id.et_emailaddress);
		passwordField = findViewById(R.id.et_password);
		loginButton = findViewById(R.id.lv_login);
		registerButton = findViewById(R.id.lv_register_here);
		adContainer = findViewById(R.id.rl_facebokad);
		
		loginButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		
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
						callLoadBannerAd(LoginActivity_Screen.this, false);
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
			// A failure building or adding a banner hides the ad area.
			adContainer.setVisibility(View.GONE);
		}
	}
	
	boolean isValidEmail(CharSequence target) 
	{
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }
	
}
