/*
 * Runs after the splash delay: a stored Login_Value of "1", compared without case, opens Main, and
 * anything else, including no value, opens Login.
 */
package unnamed;

import android.content.Intent;

import com.norvatec.spin.earnmoney.CH1_Activity.LoginActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.MainActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.SpleshActivity_Screen;

/** Ends the splash: opens Main once logged in, else Login. */
public final class SplashDelayTask implements Runnable {
    public final SpleshActivity_Screen activity;

    public SplashDelayTask(SpleshActivity_Screen activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (PrefsHelper.getString(activity, "Login_Value", "").equalsIgnoreCase("1")) {
            activity.startActivity(new Intent(activity, MainActivity_Screen.class));
        } else {
            activity.startActivity(new Intent(activity, LoginActivity_Screen.class));
        }
        // Finishing the splash keeps the back key from returning to it.
        activity.finish();
    }
}
