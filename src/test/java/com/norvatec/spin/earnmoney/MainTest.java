/*
 * Drives the main screen: it seeds the coin preference, starts MainActivity_Screen, clicks grid
 * cells and slides, and reads which activity each click started. Two tests split on the shared
 * interstitial. When the ad is loaded, a menu click is expected to use it up and never write the
 * pending-ad key. When it is not loaded, the click writes "1", and the opened screen, started with
 * that same intent, writes "0". MENU gives the target of grid positions 0 to 6 in order, and
 * position 7 opens nothing.
 */
package com.norvatec.spin.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.GridView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.norvatec.spin.earnmoney.CH1_Activity.DailyBonusActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.FollowInstaPageActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.HotVideoActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.InviteFriendsActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.LuckySpinActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.MainActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.ProfileActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.RedeemCoinsActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.ScratchCardActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.SuperVideoActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Utils.App_Screen;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import unnamed.PrefsHelper;

/** The main screen, its menu, slider and Redeem; and the pending-ad flag it hands on. */
public class MainTest extends ScreenTest {
    /**
     * Index i is the activity that the grid cell at position i must open. The eighth cell has no
     * entry because it is expected only to show a toast.
     */
    static final Class<?>[] MENU = {DailyBonusActivity_Screen.class, LuckySpinActivity_Screen.class,
            ScratchCardActivity_Screen.class, SuperVideoActivity_Screen.class, HotVideoActivity_Screen.class,
            FollowInstaPageActivity_Screen.class, ProfileActivity_Screen.class};

    static void clickMenuItem(MainActivity_Screen main, int position) {
        GridView grid = main.findViewById(R.id.grid_view);
        // The position is passed both as the position and as the row id. getChildAt gives null for
        // a cell the grid has not laid out, so the click would then carry a null view.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void showsCoinsAndEightMenuCellsAndRedeemOpensRedeemCoins() {
        put("Application_Coin", "1250");
        MainActivity_Screen main = start(MainActivity_Screen.class);
        assertEquals("1250 Coins", coins(main));
        GridView grid = main.findViewById(R.id.grid_view);
        // Eight children means every cell was laid out, including "Hot Offer", which has no MENU
        // entry.
        assertEquals(8, grid.getChildCount());
        assertEquals("Daily Bonus", text(grid.getChildAt(0).findViewById(R.id.tv_menu_name)));
        assertEquals("Hot Offer", text(grid.getChildAt(7).findViewById(R.id.tv_menu_name)));
        click(main, R.id.lv_redeem_coins);
        assertEquals(RedeemCoinsActivity_Screen.class.getName(), nextScreen(main));
    }

    @Test
    public void menuItemsOpenTheirScreensThroughTheInterstitialWhenItIsLoaded() {
        MainActivity_Screen main = start(MainActivity_Screen.class);
        for (int position = 0; position < MENU.length; position++) {
            // The ad is reloaded on every pass because each click is expected to use it up, as the
            // assertFalse below checks.
            App_Screen.interstitialAd.loadAd();
            clickMenuItem(main, position);
            assertFalse(App_Screen.interstitialAd.isAdLoaded());
            assertEquals(MENU[position].getName(), nextScreen(main));
            // The empty string is pref's default for a key never written: the ad showed at once,
            // so no pending ad is handed on.
            assertEquals("", pref(PrefsHelper.pendingAdKey));
        }
        // Position 7 lies past MENU, so the test expects a toast and no started activity at all.
        clickMenuItem(main, 7);
        assertEquals("Coming soon", toast());
        assertNull(nextScreen(main));
    }

    @Test
    public void withoutTheInterstitialTheOpenedScreenShowsThePendingAdOnce() {
        MainActivity_Screen main = start(MainActivity_Screen.class);
        for (int position = 0; position < MENU.length; position++) {
            clickMenuItem(main, position);
            assertEquals("1", pref(PrefsHelper.pendingAdKey));
            // next() takes the intent off the queue, so each pass reads only the activity started
            // by its own click.
            Intent intent = next(main);
            assertEquals(MENU[position].getName(), intent.getComponent().getClassName());
            // Only starting the target with the intent the click produced makes it show the
            // pending ad, so the flag goes from 1 to 0 on each pass.
            start(MENU[position].asSubclass(android.app.Activity.class), intent);
            assertEquals("0", pref(PrefsHelper.pendingAdKey));
        }
    }

    @Test
    public void slidesOpenTheStorePagePrivacyPolicyAndInviteFriends() {
        MainActivity_Screen main = start(MainActivity_Screen.class);
        SliderLayout slider = main.findViewById(R.id.slider);
        Set<String> seen = new HashSet<>();
        // The slide order is not assumed: each slide's description picks its expected target, and
        // the set size at the end shows the three slides differ.
        for (int position = 0; position < 3; position++) {
            slider.setCurrentPosition(position);
            BaseSliderView slide = (BaseSliderView) slider.getCurrentSlider();
            seen.add(slide.getDescription());
            slide.getView().performClick();
            Intent intent = next(main);
            if (slide.getDescription().equals("Rate & Review")) {
                assertEquals("market://details?id=com.norvatec.spin.earnmoney", intent.getDataString());
            } else if (slide.getDescription().equals("Privacy Policy")) {
                assertEquals("https://policy.example/home", intent.getDataString());
            } else {
                assertEquals("Invite Friends", slide.getDescription());
                assertEquals(InviteFriendsActivity_Screen.class.getName(), intent.getComponent().getClassName());
            }
        }
        assertEquals(3, seen.size());
    }
}
