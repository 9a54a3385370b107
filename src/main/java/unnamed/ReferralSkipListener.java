/*
 * Marks the referral step as answered by storing "skip" under the referral key, then closes the
 * promo dialog and swaps this screen for Main without touching coins.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norvatec.spin.earnmoney.CH1_Activity.MainActivity_Screen;

/** Skip of the referral dialog: remembers the step was skipped, so it is not asked again, and opens Main. */
public final class ReferralSkipListener implements View.OnClickListener {
    public final Activity activity;

    public ReferralSkipListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This stored value is what keeps the dialog from showing on the next login, as
        // AccountTest checks.
        PrefsHelper.putString(activity, RewardManager.referralKey, "skip");
        RewardManager.promoDialog.dismiss();
        activity.startActivity(new Intent(activity, MainActivity_Screen.class));
        activity.finish();
    }
}
