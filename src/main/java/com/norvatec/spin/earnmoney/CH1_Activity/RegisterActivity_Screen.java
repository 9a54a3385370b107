/*
 * Collects a username, email and password, checks them in a fixed order, and when a network
 * connection is present stores them through PrefsHelper before moving to LoginActivity_Screen. The
 * two passwords are stored as the output of PrefsHelper.hashPassword. onCreate binds the views and
 * routes both buttons to onClick. onStart runs each time the screen becomes visible and decides
 * whether to fill rl_fbnativeadvertise with a banner. loadAd puts a fallback banner in its place
 * when the first one reports an error. The sign-in link skips every check and goes straight to the
 * login screen.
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

import androidx.appcompat.app.AppCompatActivity;

import com.norvatec.spin.earnmoney.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import unnamed.AdHelper;
import unnamed.PrefsHelper;
import unnamed.RewardManager;

public class RegisterActivity_Screen extends AppCompatActivity implements View.OnClickListener {
    /**
     * Both this field and activity hold this same instance, set in onCreate; onClick and onStart
     * read them, so they depend on onCreate having run first.
     */
    public Context context;
    public Activity activity;
    public EditText et_reg_username,et_reg_email,et_reg_pass,et_reg_confirm_pass;
    public LinearLayout reg_register_btn, reg_signinhere_btn;
    public RelativeLayout rl_fbnativeadvertise;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // To Remove Title Bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Must come after requestWindowFeature, because a window feature can only be requested
        // before content is added.
        setContentView(R.layout.registrationactivity_screen);

        context = this;
        activity = this;
        et_reg_username = findViewById(R.id.et_register_username);
        et_reg_email = findViewById(R.id.et_register_emailaddress);
        et_reg_pass = findViewById(R.id.et_register_password);
        et_reg_confirm_pass = findViewById(R.id.et_register_confirmpassword);
        reg_register_btn = findViewById(R.id.lv_register);
        reg_signinhere_btn = findViewById(R.id.lv_sign_in_here);
        rl_fbnativeadvertise = findViewById(R.id.rl_facebokad);

        // Both buttons share this activity as their listener, and onClick tells them apart by view
        // id.
        reg_register_btn.setOnClickListener(this);
        reg_signinhere_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_register:

                // Checks run top to bottom and stop at the first failure, so one tap shows at most
                // one toast. Every field is trimmed first, so input made only of spaces counts as
                // empty.
                if (et_reg_username.getText().toString().trim().isEmpty()) {
                    AdHelper.showToast(activity,"Enter username");
                } else if (et_reg_email.getText().toString().trim().isEmpty()) {
                    AdHelper.showToast(activity,"Enter email address");
                } else if (!isEmailValid(et_reg_email.getText().toString().trim())) {
                    AdHelper.showToast(activity,"Enter valid email address");
                } else if (et_reg_pass.getText().toString().trim().isEmpty()) {
                    AdHelper.showToast(activity,"Enter password");
                } else if (et_reg_pass.getText().toString().trim().length()<8) {
                    AdHelper.showToast(activity,"Enter password upto 8 to 10 character");
                } else if (et_reg_confirm_pass.getText().toString().trim().isEmpty()) {
                    AdHelper.showToast(activity,"Enter confirm password");
                } else if (!et_reg_confirm_pass.getText().toString().trim().equals(et_reg_pass.getText().toString().trim())) {
                    AdHelper.showToast(activity,"Password not match");
                } else {
                    // With no connection nothing is written to preferences and the screen stays
                    // open behind the dialog.
                    if (AdHelper.isNetworkAvailable(context)) {
                        PrefsHelper.putString(activity, "Username", et_reg_username.getText().toString().trim());
                        PrefsHelper.putString(activity, "EmailAddress", et_reg_email.getText().toString().trim());
                        PrefsHelper.putString(activity, "Password", PrefsHelper.hashPassword(et_reg_pass.getText().toString().trim()));
                        PrefsHelper.putString(activity, "ConfirmPassword", PrefsHelper.hashPassword(et_reg_confirm_pass.getText().toString().trim()));

                        AdHelper.showToast(activity,"Register Successfully");

                        Intent i = new Intent(activity, LoginActivity_Screen.class);
                        activity.startActivity(i);
                        // finish() takes the registration screen off the back stack, so pressing
                        // back on the login screen does not return here.
                        activity.finish();
                    } else {
                        RewardManager.showNoInternetDialog(activity);
                    }
                }
                break;

            case R.id.lv_sign_in_here:
                // Same navigation as a successful registration, but with no validation and nothing
                // saved.
                Intent i = new Intent(activity, LoginActivity_Screen.class);
                activity.startActivity(i);
                activity.finish();
                break;
            default:
                break;
        }
    }

    private boolean isEmailValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Exceptions here are swallowed, leaving the ad container as it was.
            if (AdHelper.isNetworkAvailable(context)) {
                loadAd(true);
            } else {
                rl_fbnativeadvertise.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clears the container first, so repeated calls from onStart never stack banners. With true it
     * adds the primary banner, whose error callback calls back with false. With false it adds the
     * fallback banner directly. Any exception hides the container.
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
                        // Recursion goes only one level deep, because the false branch attaches no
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
