/*
 * Exercises each coin-paying screen against shared preferences. A test seeds or back-dates stored
 * times with minutesAgo, starts a screen, clicks, and reads the win or time-left dialog and the
 * coin label. Claiming a timed reward is expected to store "1" under its value key and a time
 * under its time key. While the wait runs, the screen is expected to refuse with a countdown
 * dialog. Once the wait has passed, starting the screen is expected to clear the value key. The
 * spin helper parses the coins won so totals can be summed.
 */
package com.norvatec.spin.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.norvatec.spin.earnmoney.CH1_Activity.DailyBonusActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.HotVideoActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.LuckySpinActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.ScratchCardActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.SuperVideoActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Utils.App_Screen;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.PrefsHelper;
import unnamed.RewardManager;

/** The screens that pay coins, and their waits. */
public class RewardsTest extends ScreenTest {

    static String winText() {
        // This reads the latest dialog, so it must be called while the win dialog is still the
        // newest one shown.
        return text(dialog().findViewById(R.id.tv_win_dialog_text));
    }

    /** Checks the time-left dialog: its text, with the time left in hours, minutes and seconds. */
    static void assertTimeLeft(String regex) {
        String shown = text(dialog().findViewById(R.id.tv_timeleft_dialog_text));
        // String.matches anchors both ends, so the regex must cover the whole text, including the
        // line break.
        assertTrue(shown, shown.matches(regex));
    }

    static int spin(Activity screen) {
        click(screen, R.id.lv_spin_here);
        // Seven seconds of fake time let everything the spin click posted run before the win
        // dialog is read.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        String won = winText();
        assertTrue(won, won.matches("You have earn \\d+ Coins"));
        clickInDialog(R.id.lv_win_dialog_done);
        // Every non-digit is stripped, so "You have earn 75 Coins" gives 75.
        return Integer.parseInt(won.replaceAll("\\D", ""));
    }

    @Test
    public void dailyBonusCollectsTwoHundredThenWaitsADay() {
        Activity screen = start(DailyBonusActivity_Screen.class);
        click(screen, R.id.lv_collect_bonus);
        assertEquals("You won 200 Coins", winText());
        clickInDialog(R.id.lv_win_dialog_done);
        assertEquals("200 Coins", coins(screen));
        assertEquals("1", pref(PrefsHelper.dailyBonusValueKey));

        // Back-dating the claim by one minute leaves 23 h 59 m or 23 h 58 m, depending on the
        // seconds, which 5[89] allows.
        put(PrefsHelper.dailyBonusTimeKey, minutesAgo(1));
        click(screen, R.id.lv_collect_bonus);
        assertTimeLeft("Sorry! wait for next daily bonus\n23 : 5[89] : \\d+");
        // The 2x button is expected to be blocked by the same wait, and the stored balance stays
        // at 200.
        click(screen, R.id.lv_claim_2x);
        assertTimeLeft("Sorry! wait for next daily bonus\n23 : 5[89] : \\d+");
        assertEquals("200", pref("Application_Coin"));
    }

    @Test
    public void dailyBonusClaimTwoXWatchesAVideoForFourHundred() {
        Activity screen = start(DailyBonusActivity_Screen.class);
        click(screen, R.id.lv_claim_2x);
        // Watching the video is what doubles the reward, from 200 to 400.
        clickInDialog(R.id.lv_dailybonus_watch_video);
        assertEquals("You won 400 Coins", winText());
        clickInDialog(R.id.lv_win_dialog_done);
        assertEquals("400 Coins", coins(screen));
        assertFalse(pref(PrefsHelper.dailyBonusTimeKey).isEmpty());
    }

    @Test
    public void waitsEndAfterTheirTimeAndShowTheTimeLeftBefore() {
        put(PrefsHelper.dailyBonusValueKey, "1");
        // 24 * 60 + 1 minutes is one minute past a full day, so starting the screen is expected to
        // clear the value key.
        put(PrefsHelper.dailyBonusTimeKey, minutesAgo(24 * 60 + 1));
        start(DailyBonusActivity_Screen.class);
        assertEquals("", pref(PrefsHelper.dailyBonusValueKey));

        put(PrefsHelper.videoValueKey, "1");
        // Sixty-one minutes is past the hour-long video wait, while the 59 below leaves 0 h and 0
        // or 1 m, hence [01].
        put(PrefsHelper.videoTimeKey, minutesAgo(61));
        start(SuperVideoActivity_Screen.class);
        assertEquals("", pref(PrefsHelper.videoValueKey));
        put(PrefsHelper.videoValueKey, "1");
        put(PrefsHelper.videoTimeKey, minutesAgo(59));
        Activity video = start(SuperVideoActivity_Screen.class);
        assertTimeLeft("Sorry! wait for next video\n0 : [01] : \\d+");
        clickInDialog(R.id.lv_timeleft_dialog_done);
        // Dismissing the time-left dialog on this screen is expected to finish the activity.
        assertTrue(video.isFinishing());

        // The scratch card keys are literal strings here, not PrefsHelper constants, so they must
        // match what the screen writes.
        put("Scratch_Card_Value", "1");
        put("Scratch_Card_Time", minutesAgo(61));
        start(ScratchCardActivity_Screen.class);
        assertEquals("", pref("Scratch_Card_Value"));
        put("Scratch_Card_Value", "1");
        put("Scratch_Card_Time", minutesAgo(30));
        start(ScratchCardActivity_Screen.class);
        // Thirty minutes into the hour leaves 29 or 30 whole minutes, depending on how the seconds
        // fall.
        assertTimeLeft("Sorry! wait for next scratch card\n0 : (29|30) : \\d+");
    }

    @Test
    public void luckySpinPaysEachSpinAndLocksForTwoHoursAfterTheTenth() {
        // Starting from 5 coins shows that winnings are added to the stored balance rather than
        // replacing it.
        put("Application_Coin", "5");
        Activity screen = start(LuckySpinActivity_Screen.class);
        assertEquals("Spin Left : 10", text(screen.findViewById(R.id.tv_spin_left)));
        int total = 5;
        // left runs from 9 down to 0, the label expected after each of the ten spins.
        for (int left = 9; left >= 0; left--) {
            total += spin(screen);
            assertEquals(total + " Coins", coins(screen));
            assertEquals("Spin Left : " + left, text(screen.findViewById(R.id.tv_spin_left)));
        }
        assertEquals("" + total, pref("Application_Coin"));
        assertEquals("1", pref(PrefsHelper.spinValueKey));
        assertFalse(pref(PrefsHelper.spinTimeKey).isEmpty());
        // An eleventh spin should meet the two-hour lock that began after the tenth.
        click(screen, R.id.lv_spin_here);
        assertTimeLeft("Sorry! wait for spin\n\\d+ : \\d+ : \\d+");

        // Ninety minutes into the two-hour lock leaves 0 h and 29 or 30 m.
        put(PrefsHelper.spinTimeKey, minutesAgo(90));
        start(LuckySpinActivity_Screen.class);
        assertTimeLeft("Sorry! wait for spin\n0 : (29|30) : \\d+");

        put(PrefsHelper.spinTimeKey, minutesAgo(121));
        // The video key is set so the test can show that lifting the spin lock clears only the
        // spin keys.
        put(PrefsHelper.videoValueKey, "1");
        Activity later = start(LuckySpinActivity_Screen.class);
        assertEquals("", pref(PrefsHelper.spinValueKey));
        assertEquals("", pref(PrefsHelper.spinTimeKey));
        assertEquals("1", pref(PrefsHelper.videoValueKey));
        assertEquals("Spin Left : 10", text(later.findViewById(R.id.tv_spin_left)));
        spin(later);
        assertEquals("Spin Left : 9", text(later.findViewById(R.id.tv_spin_left)));
    }

    @Test
    public void everyWheelPrizeCanBeWon() {
        double total = 0;
        for (RewardManager prize : RewardManager.wheelPrizes) {
            total += prize.probability;
        }
        // The 1e-6 tolerance absorbs rounding when doubles such as 0.1 are added.
        assertEquals(1.0, total, 1e-6);
    }

    @Test
    public void scratchingHalfTheCardWinsItsCoinsAndClosesTheScreen() {
        put("Application_Coin", "10");
        ScratchCardActivity_Screen screen = start(ScratchCardActivity_Screen.class);
        View card = screen.findViewById(R.id.scratchCard);
        // All events share one timestamp; only their coordinates matter to the card.
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        for (int row = 0; row < 4; row++) {
            // Four rows at y = row * height / 8 + 1, each swept in steps of width / 8. For a card
            // 400 wide, x runs 1, 51, … 351. If the width is 0, no move is sent.
            for (float x = 1; x < card.getWidth(); x += card.getWidth() / 8f) {
                card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x,
                        row * card.getHeight() / 8f + 1, 0));
            }
        }
        String won = winText();
        assertTrue(won, won.matches("You won \\d+ Coins"));
        clickInDialog(R.id.lv_win_dialog_done);
        // 10 is the balance seeded above.
        int coins = 10 + Integer.parseInt(won.replaceAll("\\D", ""));
        assertEquals(coins + " Coins", coins(screen));
        assertEquals("1", pref("Scratch_Card_Value"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void superVideoPaysTwoHundredThenWaitsAnHour() {
        Activity screen = start(SuperVideoActivity_Screen.class);
        click(screen, R.id.lv_watch_super_video);
        assertEquals("You won 200 Coins", winText());
        clickInDialog(R.id.lv_win_dialog_done);
        assertEquals("200 Coins", coins(screen));
        click(screen, R.id.lv_watch_super_video);
        assertTimeLeft("Sorry! wait for next video\n\\d+ : \\d+ : \\d+");
    }

    @Test
    public void hotVideoPaysSixtyEachTimeAndCountsTheAds() {
        Activity screen = start(HotVideoActivity_Screen.class);
        // The ad is loaded once, before the loop, and is expected to stay loaded until the
        // fifteenth watch.
        App_Screen.interstitialAd.loadAd();
        for (int win = 1; win <= 15; win++) {
            click(screen, R.id.lv_hot_watch_video);
            assertEquals("You won 60 Coins", winText());
            clickInDialog(R.id.lv_win_dialog_done);
            assertEquals(60 * win + " Coins", coins(screen));
            // The interstitial counter reads 1 to 14, then "0" at 15. The other counter is win mod
            // 5, so win 7 gives "2" and win 10 gives "0". Only at 15 is the ad expected to be
            // used.
            assertEquals(win == 15 ? "0" : "" + win, pref(PrefsHelper.interstitialCountKey));
            assertEquals(win == 15 ? "0" : "" + win % 5, pref(PrefsHelper.startAppCountKey));
            assertEquals(win < 15, App_Screen.interstitialAd.isAdLoaded());
        }
    }
}
