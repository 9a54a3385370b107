/*
 * Robolectric tests for four screens that handle coins outside the games: Hot Offer's balance and
 * Redeem link, the follow button's choice between the page's own app and a browser, copying and
 * sharing the invite text, and redeeming gift cards against the stored balance. Each test seeds
 * the coin total through storage, drives the screen with clicks and reads back the started intent,
 * toast, clipboard, dialog or stored value.
 */
package com.norvatec.spin.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ListView;

import com.norvatec.spin.earnmoney.CH1_Activity.FollowInstaPageActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.HotOfferActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.InviteFriendsActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.RedeemCoinsActivity_Screen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Hot Offer, the Instagram page, inviting friends and redeeming coins. */
public class CoinScreensTest extends ScreenTest {

    @Test
    public void hotOfferShowsTheCoinsAndOpensRedeem() {
        // The balance is shown with " Coins" appended.
        put("Application_Coin", "75");
        Activity screen = start(HotOfferActivity_Screen.class);
        assertEquals("75 Coins", coins(screen));
        click(screen, R.id.lv_redeem_coins);
        assertEquals(RedeemCoinsActivity_Screen.class.getName(), nextScreen(screen));
    }

    /**
     * Registers a fake activity of the given package with Robolectric's package manager, so the
     * intent resolves as if that app were installed.
     */
    static void installActivityFor(Intent intent, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Page";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void followOpensThePageInTheAppElseInTheBrowser() {
        Activity screen = start(FollowInstaPageActivity_Screen.class);
        // With checkActivities on, starting an intent that no installed activity handles fails, so
        // only registered handlers can be opened.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/example_page"));
        installActivityFor(page, "com.android.browser");
        click(screen, R.id.lv_follow_insta_page);
        Intent browser = next(screen);
        assertEquals(page.getData(), browser.getData());
        // With only a browser able to open the link, the screen leaves the intent without a
        // package.
        assertEquals(null, browser.getPackage());

        // Once the package-restricted intent resolves too, the screen must target that app's
        // package.
        installActivityFor(page.setPackage("com.instagram.android"), "com.instagram.android");
        click(screen, R.id.lv_follow_insta_page);
        assertEquals("com.instagram.android", next(screen).getPackage());
    }

    @Test
    public void inviteCopiesTheInviteTextAndSharesItThroughAChooser() {
        InviteFriendsActivity_Screen screen = start(InviteFriendsActivity_Screen.class);
        // The invite text carries the referral code in double quotes.
        assertTrue(screen.inviteText.contains("\"SP34qutW\""));
        click(screen, R.id.lv_copy_code);
        assertEquals("Copy Invite Code Successfully", toast());
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(screen.inviteText, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(screen, R.id.lv_invite_friends);
        Intent chooser = next(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent as EXTRA_INTENT, and its text must equal
        // the copied invite text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(screen.inviteText, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void redeemDeductsACardTheCoinsCoverAndRefusesOneTheyDoNot() {
        put("Application_Coin", "8000");
        Activity screen = start(RedeemCoinsActivity_Screen.class);
        ListView cards = screen.findViewById(R.id.list_gift_card);
        assertEquals(4, cards.getAdapter().getCount());
        assertEquals("Paypal", text(cards.getChildAt(0).findViewById(R.id.tv_gift_card_title)));
        assertEquals("5000 Coins", text(cards.getChildAt(0).findViewById(R.id.tv_gift_card_price)));

        // Card 1 costs 10000 and only 8000 are stored, so the failure dialog shows and the balance
        // is unchanged.
        cards.performItemClick(cards.getChildAt(1), 1, 1);
        assertTrue(dialog().findViewById(R.id.lv_failed_dialog_done) != null);
        assertEquals("8000", pref("Application_Coin"));
        clickInDialog(R.id.lv_failed_dialog_done);

        // 9999 is still one short, so any balance below the price is refused.
        put("Application_Coin", "9999");
        cards.performItemClick(cards.getChildAt(1), 1, 1);
        assertTrue(dialog().findViewById(R.id.lv_failed_dialog_done) != null);
        assertEquals("9999", pref("Application_Coin"));

        put("Application_Coin", "8000");
        // Card 3 costs exactly 8000, so an equal balance is enough; it drops to 0 and the shown
        // total updates at once.
        cards.performItemClick(cards.getChildAt(3), 3, 3);
        assertTrue(dialog().findViewById(R.id.lv_success_dialog_done) != null);
        assertEquals("0", pref("Application_Coin"));
        assertEquals("0 Coins", coins(screen));
        clickInDialog(R.id.lv_success_dialog_done);
    }
}
