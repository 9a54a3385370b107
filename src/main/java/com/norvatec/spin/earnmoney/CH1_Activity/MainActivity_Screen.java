/*
 * Home screen with a startup splash ad, a grid of menu entries and an auto-cycling slider of three
 * link cards. Grid taps at positions 0–6 go through openMenuItem. When online, it tries the shared
 * interstitial held in App_Screen and opens the entry only after the ad is dismissed. If that ad
 * is not loaded or fails, the entry opens at once with pendingAdKey set to "1", so the next screen
 * shows an interstitial itself. Offline, entries open directly. The coin label is refreshed from
 * preferences on each resume.
 */
package com.norvatec.spin.earnmoney.CH1_Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvatec.spin.earnmoney.CH1_Utils.App_Screen;
import com.norvatec.spin.earnmoney.CH1_Utils.ExpandableHeightGridView;
import com.norvatec.spin.earnmoney.R;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.HashMap;

import unnamed.AdHelper;
import unnamed.InterstitialAdWrapper;
import unnamed.MenuGridAdapter;
import unnamed.PrefsHelper;

public class MainActivity_Screen extends AppCompatActivity implements
        BaseSliderView.OnSliderClickListener,
        ViewPagerEx.OnPageChangeListener, AdapterView.OnItemClickListener, View.OnClickListener {
    public Activity activity;
    public HashMap<String, Integer> menuItems;
    public ExpandableHeightGridView gridView;
    public SliderLayout slider;
    public Context context;
    public TextView coinsText;
    public LinearLayout redeemLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.OCEAN)
                        .setAppName(getResources().getString(R.string.app_name))
                        .setLogo(R.drawable.ic_splesh_logo)
                        .setOrientation(SplashConfig.Orientation.PORTRAIT)
        );
        setContentView(R.layout.mainactivity_screen);
        context=this;
        activity=this;
        slider = findViewById(R.id.slider);
        gridView = findViewById(R.id.grid_view);
        coinsText = findViewById(R.id.tv_app_coins);
        redeemLayout = findViewById(R.id.lv_redeem_coins);

        redeemLayout.setOnClickListener(this);

        // Grid labels and icons come from the parallel arrays menuNames and menuIcons. The
        // position handling in onItemClick and openMenuItem depends on their order.
        MenuGridAdapter adapter = new
                MenuGridAdapter(this, PrefsHelper.menuNames, PrefsHelper.menuIcons);
        gridView.setAdapter(adapter);
        gridView.setExpanded(true);
        gridView.setOnItemClickListener(this);

        // menuItems must be filled before this loop. Because the loop walks HashMap keys, slides
        // appear in hash order, not in the order of the put calls.
        initMenuItems();
        for (String name : menuItems.keySet()) {

            TextSliderView textSliderView = new TextSliderView(this);
            textSliderView.description(name);
            int imageRes = menuItems.get(name);
            textSliderView.image(imageRes);
            textSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
            textSliderView.setOnSliderClickListener(this);

            // Each slide stores its caption under "extra", and onSliderClick reads it back to
            // decide the action. The key and caption strings must match in both places.
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle()
                    .putString("extra", name);

            slider.addSlider(textSliderView);
        }

        slider.setPresetTransformer(SliderLayout.Transformer.DepthPage);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomAnimation(new DescriptionAnimation());
        slider.setDuration(3000);
        slider.addOnPageChangeListener(this);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cycling starts here and stops in onStop, so the slider moves only while the screen is
        // visible.
        slider.startAutoCycle();
        coinsText.setText(PrefsHelper.getString(context, "Application_Coin", "0") + " Coins");
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_redeem_coins:
                AdHelper.openRedeemCoins(activity, 0);
                break;
        }
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // "Rate & Review" first tries the store app through a market: URI. If no activity handles
        // it and ActivityNotFoundException is thrown, it opens the web store page for the same
        // package. Other captions open the policy page or the invite screen. An unknown caption
        // does nothing.
        if (slider.getBundle().get("extra").equals("Rate & Review")) {
            String appPackageName = this.getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="
                                + appPackageName)));
            }
        } else if (slider.getBundle().get("extra").equals("Privacy Policy")) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://policy.example/home")));
        } else if (slider.getBundle().get("extra").equals("Invite Friends")) {
            activity.startActivity(new Intent(activity,
                    InviteFriendsActivity_Screen.class));
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Positions 0–6 all take the ad-first path with true. Position 7 only shows a toast, and any
     * higher position is ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (position == 0) {
            openMenuItem(true, position);
        } else if (position == 1) {
            openMenuItem(true, position);
        } else if (position == 2) {
            openMenuItem(true, position);
        } else if (position == 3) {
            openMenuItem(true, position);
        } else if (position == 4) {
            openMenuItem(true, position);
        }else if (position == 5) {
            openMenuItem(true, position);
        }else if (position == 6) {
            openMenuItem(true, position);
        }else if (position == 7) {
            AdHelper.showToast(activity, "Coming soon");
        }
    }

    /**
     * Each key is both a slide caption and a match string in onSliderClick. Each value is the
     * drawable id used as that slide's image.
     */
    public void initMenuItems() {
        menuItems = new HashMap<>();
        menuItems.put("Rate & Review",R.drawable.ic_rate_review_back);
        menuItems.put("Privacy Policy",R.drawable.ic_privacy_policy_back);
        menuItems.put("Invite Friends",R.drawable.ic_invite_friends_back);
    }

    @Override
    public void onStop() {
        // Cycling is stopped before super.onStop so the slider does not keep animating while
        // hidden. onResume starts it again.
        slider.stopAutoCycle();
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Maps a grid position to one of AdHelper's seven open methods and decides how an ad comes
     * first. Online with true: a loaded shared interstitial is shown and the entry opens when it
     * is dismissed; if the ad is not loaded or errors, the method calls itself with false. With
     * false, the flag is set and the entry opens at once. Offline, the entry opens without any
     * flag. Example: pos 3, online, ad not loaded → openMenuItem(false, 3) → flag "1", then
     * openFourthMenuItem.
     */
    public final void openMenuItem(boolean isFacebookAd, final int pos) {
        if (AdHelper.isNetworkAvailable(context)) {
            if (isFacebookAd) {

                // App_Screen.interstitialAd is static and shared. Its listener is replaced on
                // every tap, so only the pos captured by the latest tap is opened on dismissal.
                if (App_Screen.interstitialAd.isAdLoaded()) {

                    InterstitialAdListener adListener = new
                            InterstitialAdListener() {
                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // The entry opens only here, after the ad closes, so the ad is
                                    // never hidden behind the new screen. A pos above 6 opens
                                    // nothing.
                                    if (pos == 0) {
                                        AdHelper.openFirstMenuItem(activity, 0);
                                    } else if (pos == 1) {
                                        AdHelper.openSecondMenuItem(activity, 0);
                                    } else if (pos == 2) {
                                        AdHelper.openThirdMenuItem(activity, 0);
                                    } else if (pos == 3) {
                                        AdHelper.openFourthMenuItem(activity, 0);
                                    }else if (pos == 4) {
                                        AdHelper.openFifthMenuItem(activity, 0);
                                    }else if (pos == 5) {
                                        AdHelper.openSixthMenuItem(activity, 0);
                                    }else if (pos == 6) {
                                        AdHelper.openSeventhMenuItem(activity, 0);
                                    }
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // On a show error the method retries without the interstitial,
                                    // so the user still reaches the entry, and the flag hands the
                                    // ad to the next screen.
                                    openMenuItem(false, pos);
                                }

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }
                            };
                    // The listener is set before show() so that the dismiss and error callbacks
                    // for this showing carry the current pos.
                    App_Screen.interstitialAd.setAdListener(new
                            InterstitialAdWrapper(adListener));
                    App_Screen.interstitialAd.show();
                } else {
                    openMenuItem(false, pos);
                }
            } else {
                if (pos == 0) {
                    // Setting the flag before opening lets the target screen show an interstitial
                    // and reset the flag to "0". The spin and profile screens here check it in
                    // onCreate.
                    PrefsHelper.putString(activity, PrefsHelper.pendingAdKey, "1");
                    AdHelper.openFirstMenuItem(activity, 0);
                } else if (pos == 1) {
                    PrefsHelper.putString(activity, PrefsHelper.pendingAdKey, "1");
                    AdHelper.openSecondMenuItem(activity, 0);
                } else if (pos == 2) {
                    PrefsHelper.putString(activity, PrefsHelper.pendingAdKey, "1");
                    AdHelper.openThirdMenuItem(activity, 0);
                } else if (pos == 3) {
                    PrefsHelper.putString(activity, PrefsHelper.pendingAdKey, "1");
                    AdHelper.openFourthMenuItem(activity, 0);
                }else if (pos == 4) {
                    PrefsHelper.putString(activity, PrefsHelper.pendingAdKey, "1");
                    AdHelper.openFifthMenuItem(activity, 0);
                }else if (pos == 5) {
                    PrefsHelper.putString(activity, PrefsHelper.pendingAdKey, "1");
                    AdHelper.openSixthMenuItem(activity, 0);
                }else if (pos == 6) {
                    PrefsHelper.putString(activity, PrefsHelper.pendingAdKey, "1");
                    AdHelper.openSeventhMenuItem(activity, 0);
                }
            }
        } else {
            // With no network, no ad is tried and the flag is not set.
            if (pos == 0) {
                AdHelper.openFirstMenuItem(activity, 0);
            } else if (pos == 1) {
                AdHelper.openSecondMenuItem(activity, 0);
            } else if (pos == 2) {
                AdHelper.openThirdMenuItem(activity, 0);
            } else if (pos == 3) {
                AdHelper.openFourthMenuItem(activity, 0);
            }else if (pos == 4) {
                AdHelper.openFifthMenuItem(activity, 0);
            }else if (pos == 5) {
                AdHelper.openSixthMenuItem(activity, 0);
            }else if (pos == 6) {
                AdHelper.openSeventhMenuItem(activity, 0);
            }

        }
    }
}
