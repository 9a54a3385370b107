/*
 * Static helpers that screens call for a network check, short toasts, starting activities, banner
 * and full-screen ads, and one shared blocking progress dialog. Each menu method fixes a target
 * screen and forwards to openScreen with the caller's intent flags. showProgress and hideProgress
 * share the static progressDialog, and hideProgress dismisses only the dialog from the most recent
 * showProgress.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.norvatec.spin.earnmoney.CH1_Activity.DailyBonusActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.FollowInstaPageActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.HotVideoActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.LuckySpinActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.ProfileActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.RedeemCoinsActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.ScratchCardActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.SuperVideoActivity_Screen;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

/** Connectivity, toasts, the screens the menu opens, and the ads of every screen. */
public final class AdHelper {
    /**
     * Set by showProgress and cleared by hideProgress; null means no dialog from these helpers is
     * showing.
     */
    public static ProgressDialog progressDialog;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network, which counts as
        // offline, as does a network that exists but is not yet connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The flags are added to the new intent; pass 0 for a plain start.
     */
    public static void openScreen(Activity activity, Class<?> screen, int flags) {
        activity.startActivity(new Intent(activity, screen).addFlags(flags));
    }

    /**
     * The numbered menu methods follow PrefsHelper.menuNames in order, first Daily Bonus through
     * seventh Profile; the eighth entry has no method here.
     */
    public static void openFirstMenuItem(Activity activity, int flags) {
        openScreen(activity, DailyBonusActivity_Screen.class, flags);
    }

    public static void openSecondMenuItem(Activity activity, int flags) {
        openScreen(activity, LuckySpinActivity_Screen.class, flags);
    }

    public static void openThirdMenuItem(Activity activity, int flags) {
        openScreen(activity, ScratchCardActivity_Screen.class, flags);
    }

    public static void openFourthMenuItem(Activity activity, int flags) {
        openScreen(activity, SuperVideoActivity_Screen.class, flags);
    }

    public static void openFifthMenuItem(Activity activity, int flags) {
        openScreen(activity, HotVideoActivity_Screen.class, flags);
    }

    public static void openSixthMenuItem(Activity activity, int flags) {
        openScreen(activity, FollowInstaPageActivity_Screen.class, flags);
    }

    public static void openSeventhMenuItem(Activity activity, int flags) {
        openScreen(activity, ProfileActivity_Screen.class, flags);
    }

    public static void openRedeemCoins(Activity activity, int flags) {
        openScreen(activity, RedeemCoinsActivity_Screen.class, flags);
    }

    public static AdView createBannerAd(Activity activity, AdListener listener) {
        // Loading starts at once, before the caller places the view; success or failure arrives
        // only through the listener, which is set before loadAd so it sees every callback.
        AdView adView = new AdView(activity, "banner_placement_id");
        adView.setAdListener(listener);
        adView.loadAd();
        return adView;
    }

    public static Banner createFallbackBanner(Activity activity) {
        // The StartApp banner is only constructed here; the caller adds it to a layout.
        return new Banner(activity);
    }

    public static void showInterstitialAd(Activity activity) {
        // A new StartAppAd is made on each call, and its display events go to a listener that does
        // nothing.
        new StartAppAd(activity).showAd(new StartAppDisplayListener());
    }

    public static void showProgress(Activity activity) {
        // Indeterminate and not cancelable, so the back key cannot close it; only hideProgress
        // removes it.
        progressDialog = ProgressDialog.show(activity, null, "Loading video...", true, false);
    }

    public static void hideProgress() {
        // With no dialog showing this does nothing, and nulling the field keeps a second call from
        // dismissing the same dialog again.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
