/*
 * Refuses a blank code with a toast and leaves the dialog open; otherwise stores the code, adds a
 * 600-coin bonus, closes the promo dialog and swaps this screen for Main.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norvatec.spin.earnmoney.CH1_Activity.MainActivity_Screen;

/** Redeem of the referral dialog: stores the code, adds the referral bonus and opens Main. */
public final class ReferralRedeemListener implements View.OnClickListener {
    public final Activity activity;

    public ReferralRedeemListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Trimming makes a code of only spaces count as empty.
        String code = RewardManager.codeInput.getText().toString().trim();
        if (code.isEmpty()) {
            AdHelper.showToast(activity, "Enter referral code");
        } else {
            PrefsHelper.putString(activity, RewardManager.referralKey, code);
            // A missing total reads as "0" and becomes 600; a stored "50" becomes 650. A stored
            // value that is not a whole number makes parseInt throw.
            int coins = Integer.parseInt(PrefsHelper.getString(activity, "Application_Coin", "0")) + 600;
            PrefsHelper.putString(activity, "Application_Coin", "" + coins);
            RewardManager.promoDialog.dismiss();
            activity.startActivity(new Intent(activity, MainActivity_Screen.class));
            activity.finish();
        }
    }
}
