/*
 * Click handler built with everything the reward step needs, so the bonus dialog's button can
 * start a rewarded video without reaching back into its screen.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/** Watch video of the daily-bonus note: closes the note and plays the video that pays the bonus. */
public final class DailyBonusClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String message;
    public final int coins;
    public final TextView coinsText;

    public DailyBonusClickListener(Activity activity, String message, int coins, TextView coinsText) {
        this.activity = activity;
        this.message = message;
        this.coins = coins;
        this.coinsText = coinsText;
    }

    @Override
    public void onClick(View view) {
        // RewardManager.dailyBonusDialog must already hold the shown dialog; it is closed before
        // the video request starts.
        RewardManager.dailyBonusDialog.dismiss();
        RewardManager.showRewardedVideo(activity, message, coins, coinsText, 1);
    }
}
