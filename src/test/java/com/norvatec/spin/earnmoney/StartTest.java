/*
 * Checks the splash screen's timing and routing, and the ad banner in the frame R.id.rl_facebokad.
 * The splash tests step the fake clock in pieces to show that the next screen starts at five
 * seconds and not before. They also show that Login_Value chooses Login or Main, and that offline
 * the splash stays behind a dialog. The banner tests expect the online banner, a fallback after a
 * failed load, an empty hidden frame offline, and exactly one banner after a screen is paused,
 * stopped, restarted and resumed.
 */
package com.norvatec.spin.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.AdView;
import com.norvatec.spin.earnmoney.CH1_Activity.DailyBonusActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.FollowInstaPageActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.HotOfferActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.HotVideoActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.InviteFriendsActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.LoginActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.MainActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.ProfileActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.SpleshActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.SuperVideoActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Utils.App_Screen;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The start, and the banners of every screen. */
public class StartTest extends ScreenTest {

    @Test
    public void splashOpensLoginAfterFiveSecondsAndLoadsTheInterstitial() {
        Activity splash = start(SpleshActivity_Screen.class);
        // The interstitial is expected to be loaded during creation, before any delay has passed.
        assertTrue(App_Screen.interstitialAd.isAdLoaded());
        // 4900 ms plus the 100 ms below shows that nothing starts at 4.9 s and that the next
        // screen starts at exactly 5 s.
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertNull(nextScreen(splash));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity_Screen.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensMainOnceLoggedIn() {
        // A Login_Value of "1" is expected to route to the main screen instead of login.
        put("Login_Value", "1");
        Activity splash = start(SpleshActivity_Screen.class);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(MainActivity_Screen.class.getName(), nextScreen(splash));
    }

    @Test
    public void offlineSplashAsksForTheInternetAndStays() {
        // This must come before start, since the connection is expected to be checked while the
        // splash is created.
        offline();
        Activity splash = start(SpleshActivity_Screen.class);
        AlertDialog dialog = (AlertDialog) dialog();
        assertEquals("Internet Connection Required", text(dialog.findViewById(androidx.appcompat.R.id.alertTitle)));
        assertEquals("Done", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Five seconds pass after Done, so any delayed start would already have fired.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(!dialog.isShowing());
        assertNull(nextScreen(splash));
    }

    @Test
    public void bannerShowsOnlineFallsBackOnErrorAndHidesOffline() {
        DailyBonusActivity_Screen screen = start(DailyBonusActivity_Screen.class);
        ViewGroup ads = screen.findViewById(R.id.rl_facebokad);
        assertTrue(ads.getChildAt(0) instanceof AdView);
        // Passing false is expected to replace the first banner with the fallback, not add beside
        // it, so one child remains.
        DailyBonusActivity_Screen.callLoadBannerAd(screen, false);
        assertTrue(ads.getChildAt(0) instanceof Banner);
        assertEquals(1, ads.getChildCount());

        offline();
        // Started after offline(), this screen is expected to hide the frame and add no banner at
        // all.
        Activity offline = start(LoginActivity_Screen.class);
        View offlineAds = offline.findViewById(R.id.rl_facebokad);
        assertEquals(View.GONE, offlineAds.getVisibility());
        assertEquals(0, ((ViewGroup) offlineAds).getChildCount());
    }

    @Test
    public void aScreenStartedAgainKeepsOneBanner() {
        for (Class<? extends Activity> type : Arrays.asList(DailyBonusActivity_Screen.class,
                ProfileActivity_Screen.class, SuperVideoActivity_Screen.class, FollowInstaPageActivity_Screen.class,
                HotOfferActivity_Screen.class, HotVideoActivity_Screen.class, InviteFriendsActivity_Screen.class)) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
            // Resuming again runs onResume a second time, and a count of 1 shows the banner is not
            // added twice.
            screen.pause().stop().restart().resume();
            // The type name is the failure message, so a failure shows which screen added a second
            // banner.
            assertEquals(type.getName(), 1, ((ViewGroup) screen.get().findViewById(R.id.rl_facebokad)).getChildCount());
        }
    }
}
