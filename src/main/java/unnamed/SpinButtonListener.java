/*
 * Handles a click on the win dialog's button. It dismisses the dialog, advances a stored ad
 * counter and shows an ad on every fifth click, spends one spin, records a lock flag and timestamp
 * when spins reach zero, and adds coinsAwarded to the stored coin total. Each count is read from
 * preferences, changed and written back, with the RewardManager statics holding the working copy.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class SpinButtonListener
    implements View.OnClickListener
{

    public final Activity activity;
    public final int coinsAwarded;
    public final TextView coinsLabel;
    public final TextView spinsLeftLabel;

    public SpinButtonListener(Activity activity, TextView spinsLeftLabel, int coinsAwarded, TextView coinsLabel)
    {
        this.activity = activity;
        this.spinsLeftLabel = spinsLeftLabel;
        this.coinsAwarded = coinsAwarded;
        this.coinsLabel = coinsLabel;
    }

    @Override
    public void onClick(View view)
    {
        RewardManager.winDialog.dismiss();
        // Reads the stored count rather than the static, so the count persists between sessions;
        // after the reset below the static stays at 5 until the next click reloads 0 and raises it
        // to 1.
        RewardManager.spinAdCount = Integer.parseInt(PrefsHelper.getString(activity, PrefsHelper.spinAdCountKey, "0"));
        RewardManager.spinAdCount = RewardManager.spinAdCount + 1;
        PrefsHelper.putString(activity, PrefsHelper.spinAdCountKey, "" + RewardManager.spinAdCount);
        // Every fifth click shows an ad and resets the counter
        if(RewardManager.spinAdCount == 5)
        {
            new StartAppAd(activity).showAd(new StartAppDisplayListener());
            PrefsHelper.putString(activity, PrefsHelper.spinAdCountKey, "0");
        }
        RewardManager.spinsLeft = Integer.parseInt(PrefsHelper.getString(activity, PrefsHelper.spinLeftKey, "0"));
        RewardManager.spinsLeft = RewardManager.spinsLeft - 1;
        PrefsHelper.putString(activity, PrefsHelper.spinLeftKey, "" + RewardManager.spinsLeft);
        // Shows the value just written, read back from preferences.
        spinsLeftLabel.setText("Spin Left : " + PrefsHelper.getString(activity, PrefsHelper.spinLeftKey, ""));
        // Out of spins: lock spinning and remember when it happened
        if(RewardManager.spinsLeft == 0)
        {
            RewardManager.calendar = Calendar.getInstance();
            RewardManager.dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            RewardManager.currentTimeText = RewardManager.dateFormat.format(RewardManager.calendar.getTime());
            // Stores a flag of 1 and the time in MM/dd/yyyy HH:mm:ss form, then clears the stored
            // spin count to an empty string.
            PrefsHelper.putString(activity, PrefsHelper.spinValueKey, "1");
            PrefsHelper.putString(activity, PrefsHelper.spinTimeKey, RewardManager.currentTimeText);
            PrefsHelper.putString(activity, PrefsHelper.spinLeftKey, "");
        }
        // Adds coinsAwarded to the stored coins: a stored 40 with coinsAwarded 10 becomes 50,
        // which is written back and shown as 50 Coins.
        int coins = Integer.parseInt(PrefsHelper.getString(activity, "Application_Coin", "0")) + coinsAwarded;
        PrefsHelper.putString(activity, "Application_Coin", "" + coins);
        coinsLabel.setText(PrefsHelper.getString(activity, "Application_Coin", "0") + " Coins");
    }
}
