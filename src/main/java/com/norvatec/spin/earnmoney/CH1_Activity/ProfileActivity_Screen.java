/*
 * Lets the user view and edit a profile kept in preferences under the keys "FirstName" through
 * "Country". onCreate first shows an interstitial if the home screen left one pending, then fills
 * six fields from those keys. Save validates the fields in a fixed order and stops at the first
 * failure with a toast. When online, it writes all six values back under the same keys, running
 * the password through PrefsHelper.hashPassword unless it is unchanged. A banner fills on start,
 * and the coin balance refreshes on resume.
 */
package com.norvatec.spin.earnmoney.CH1_Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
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

public class ProfileActivity_Screen extends AppCompatActivity implements View.OnClickListener {
    public RelativeLayout adContainer;
    public LinearLayout saveButton, redeemLayout;
    public TextView coinsText;
    public Context context;
    public Activity activity;
    public EditText firstNameField, lastNameField, emailField, passwordField,
            mobileField, countryField;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.profileactivity_screen);
        context = this;
        activity = this;
        firstNameField = findViewById(R.id.et_first_name);
        lastNameField = findViewById(R.id.et_last_name);
        emailField = findViewById(R.id.et_profile_email);
        passwordField = findViewById(R.id.et_profile_password);
        mobileField = findViewById(R.id.et_mobile_number);
        countryField = findViewById(R.id.et_country_name);
        saveButton = findViewById(R.id.lv_save_profile);
        coinsText = findViewById(R.id.tv_app_coins);
        redeemLayout = findViewById(R.id.lv_redeem_coins);
        adContainer = findViewById(R.id.rl_facebokad);

        // The flag is consumed here and reset to "0", so a later recreation of this screen does
        // not show the interstitial again.
        if (PrefsHelper.getString(context, PrefsHelper.pendingAdKey, "").equalsIgnoreCase("1")) {
            AdHelper.showInterstitialAd(activity);
            PrefsHelper.putString(activity, PrefsHelper.pendingAdKey, "0");
        }
        saveButton.setOnClickListener(this);
        redeemLayout.setOnClickListener(this);

        // Fields are filled from the same keys that save writes. So the password field holds the
        // stored value, which is hashed if it was saved before, and the save path relies on this.
        firstNameField.setText(PrefsHelper.getString(context,
                "FirstName", ""));
        lastNameField.setText(PrefsHelper.getString(context,
                "LastName", ""));
        emailField.setText(PrefsHelper.getString(context,
                "EmailAddress", ""));
        passwordField.setText(PrefsHelper.getString(context,
                "Password", ""));
        mobileField.setText(PrefsHelper.getString(context,
                "MobileNumber", ""));
        countryField.setText(PrefsHelper.getString(context,
                "Country", ""));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_redeem_coins:
                AdHelper.openRedeemCoins(activity, 0);
                break;

            case R.id.lv_save_profile:

                // Checks run top to bottom and only the first failure shows a toast. Example:
                // valid names with email "a@b" fail at the pattern check, because
                // Patterns.EMAIL_ADDRESS requires a dotted domain.
                if (firstNameField.getText().toString().trim().isEmpty()) {
                    AdHelper.showToast(activity, "Enter Firstname");
                } else if (lastNameField.getText().toString().trim().isEmpty()) {
                    AdHelper.showToast(activity, "Enter Lastname");
                } else if (emailField.getText().toString().trim().isEmpty()) {
                    AdHelper.showToast(activity, "Enter email address");
                } else if (TextUtils.isEmpty(emailField.getText().toString().trim())
                        || !Patterns.EMAIL_ADDRESS.matcher(emailField.
                        getText().toString().trim()).matches()) {
                    AdHelper.showToast(activity, "Enter valid email address");
                } else if (passwordField.getText().toString().trim().isEmpty()) {
                    AdHelper.showToast(activity, "Enter password");
                } else if (passwordField.getText().toString().trim().length() < 8) {
                    AdHelper.showToast(activity, "Enter password upto 8 to 10 character");
                } else if (mobileField.getText().toString().trim().isEmpty()) {
                    AdHelper.showToast(activity, "Enter mobile number");
                } else if (countryField.getText().toString().trim().isEmpty()) {
                    AdHelper.showToast(activity, "Enter country name");
                } else {
                    // Saving needs connectivity. Offline, nothing is written and the edits stay
                    // only in the fields.
                    if (AdHelper.isNetworkAvailable(context)) {


                        // Values are trimmed before storing, to match the trimmed checks above.
                        String name1 = firstNameField.getText().toString().trim();
                        String name2 = lastNameField.getText().toString().trim();
                        String email = emailField.getText().toString().trim();
                        String pass = passwordField.getText().toString().trim();
                        String mob = mobileField.getText().toString().trim();
                        String country = countryField.getText().toString().trim();

                        PrefsHelper.putString(activity,
                                "FirstName", name1);
                        PrefsHelper.putString(activity,
                                "LastName", name2);
                        PrefsHelper.putString(activity,
                                "EmailAddress", email);
                        // If the field still equals the stored value loaded in onCreate, it is
                        // kept as it is, so an existing hash is not hashed again. Any other text
                        // goes through hashPassword. Example: the first save of "password1" stores
                        // its hash, and a later save with the field untouched stores that same
                        // hash.
                        PrefsHelper.putString(activity, "Password", pass.equals(PrefsHelper.getString(activity,
                                "Password", "")) ? pass : PrefsHelper.hashPassword(pass));
                        PrefsHelper.putString(activity,
                                "MobileNumber", mob);
                        PrefsHelper.putString(activity,
                                "Country", country);
                        AdHelper.showToast(activity, "Profile Save Successfully");
                    } else {
                        RewardManager.showNoInternetDialog(activity);
                    }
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
        coinsText.setText(PrefsHelper.getString(context, "Application_Coin", "0") + " Coins");
    }
    @Override
    public void onStart() {
        super.onStart();
        // An exception while deciding on the banner is ignored so the screen still starts, and
        // offline the slot is hidden.
        try {
            if (AdHelper.isNetworkAvailable(context))
                addAdView(true);
            else
                adContainer.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    /**
     * Tries the Facebook banner and, on a load error, calls this method again with false to use
     * AdHelper's fallback banner. An exception hides the slot. The container is cleared first so
     * repeated onStart calls and fallbacks never stack banners.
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
