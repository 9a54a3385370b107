/*
 * Static helpers shared by the screen tests, which inherit the Robolectric runner from this class.
 * Screens are started through a full setup() lifecycle. Clicks are followed by flushing the main
 * looper so posted work runs. Reads take the newest dialog, the latest toast and the coin label.
 * String preferences are read and written through PrefsHelper with "" as the default.
 */
package com.norvatec.spin.earnmoney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.PrefsHelper;

/** What the screen tests share: starting screens, clicking, and reading what the user sees. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static String pref(String key) {
        // A key never written reads as "", which is why tests compare against the empty string.
        return PrefsHelper.getString(app(), key, "");
    }

    static void put(String key, String value) {
        PrefsHelper.putString(app(), key, value);
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup() runs create, start, post-create, resume and visible, so work done in onResume
        // has happened before the test sees the activity.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Flushing after the click lets handlers the click posted run before the test reads
        // dialogs or preferences.
        ShadowLooper.idleMainLooper();
    }

    static Dialog dialog() {
        // Only the most recent dialog is returned, so an older one still open cannot be reached
        // here.
        return ShadowDialog.getLatestDialog();
    }

    static void clickInDialog(int id) {
        dialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(Object view) {
        // This throws ClassCastException for a view that is not a TextView, and
        // NullPointerException when findViewById found nothing.
        return ((TextView) view).getText().toString();
    }

    static String coins(Activity activity) {
        return text(activity.findViewById(R.id.tv_app_coins));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen started last, or null; each call takes one from the queue. */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String nextScreen(Activity activity) {
        Intent intent = next(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void offline() {
        // With no active network, getActiveNetworkInfo gives null for the rest of the test.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** A stored time as the app writes it, the given number of minutes ago. */
    static String minutesAgo(int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, -minutes);
        // The pattern is zero-padded month/day/year with a 24-hour clock, in the default locale
        // and time zone, as Calendar.getInstance() uses.
        return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(calendar.getTime());
    }
}
