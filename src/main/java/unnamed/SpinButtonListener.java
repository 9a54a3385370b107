package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;

//            StartAppDisplayListener, RewardManager, PrefsHelper

public final class SpinButtonListener
    implements android.view.View.OnClickListener
{

    public final Activity activity;
    public final int coinsAwarded;
    public final TextView coinsLabel;
    public final TextView spinsLeftLabel;

    public SpinButtonListener(Activity activity1, TextView textview, int i, TextView textview1)
    {
        activity = activity1;
        spinsLeftLabel = textview;
        coinsAwarded = i;
        coinsLabel = textview1;
    }

    /**
     * winDialog must already be set. The preference keys hold numbers stored as text, and parseInt
     * throws NumberFormatException on any non-numeric stored value.
     */
    @Override
    public void onClick(View view)
    {
        RewardManager.winDialog.dismiss();
        RewardManager.dailyBonusCount = Integer.parseInt(PrefsHelper.getString(activity, PrefsHelper.KEY_DAILY_BONUS_COUNT, "0"));
        // After the reset below, only the stored value goes back to "0". The static field stays at
        // 5 until the next click rereads it.
        RewardManager.dailyBonusCount = RewardManager.dailyBonusCount + 1;
        String s1 = PrefsHelper.KEY_DAILY_BONUS_COUNT;
        int i1 = RewardManager.dailyBonusCount;
        String s2 = "" + i1;
        PrefsHelper.putString(activity, s1, s2);
        // Every fifth click shows an ad and resets the counter
        if(RewardManager.dailyBonusCount == 5)
        {
            Activity activity2 = activity;
            StartAppAd startappad = new StartAppAd(activity2);
            StartAppDisplayListener startappadlistener = new StartAppDisplayListener();
            startappad.showAd(startappadlistener);
            String s3 = PrefsHelper.KEY_DAILY_BONUS_COUNT;
            PrefsHelper.putString(activity, s3, "0");
        }
        RewardManager.scratchCardCount = Integer.parseInt(PrefsHelper.getString(activity, PrefsHelper.KEY_SCRATCH_CARD_COUNT, "0"));
        // There is no lower bound: a stored 0 becomes -1, so the zero check below never locks.
        RewardManager.scratchCardCount = RewardManager.scratchCardCount - 1;
        String s5 = PrefsHelper.KEY_SCRATCH_CARD_COUNT;
        int i3 = RewardManager.scratchCardCount;
        String s6 = "" + i3;
        PrefsHelper.putString(activity, s5, s6);
        TextView textview = spinsLeftLabel;
        // The label is read back from preferences, so it shows the value just stored.
        String s7 = "Spin Left : " + PrefsHelper.getString(activity, PrefsHelper.KEY_SCRATCH_CARD_COUNT, "");
        textview.setText(s7);
        // Out of spins: lock spinning and remember when it happened
        if(RewardManager.scratchCardCount == 0)
        {
            // The stored time uses the default locale and a 24-hour clock.
            Calendar calendar = Calendar.getInstance();
            RewardManager.calendar = calendar;
            SimpleDateFormat simpledateformat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            RewardManager.dateFormat = simpledateformat;
            SimpleDateFormat simpledateformat1 = RewardManager.dateFormat;
            Calendar calendar1 = RewardManager.calendar;
            java.util.Date date = calendar1.getTime();
            String s8 = simpledateformat1.format(date);
            RewardManager.currentTimeText = s8;
            String s9 = PrefsHelper.KEY_SPIN_LOCKED;
            PrefsHelper.putString(activity, s9, "1");
            String s10 = PrefsHelper.KEY_LAST_SPIN_TIME;
            String s11 = RewardManager.currentTimeText;
            PrefsHelper.putString(activity, s10, s11);
            String s12 = PrefsHelper.KEY_SCRATCH_CARD_COUNT;
            // The count is cleared to the empty string rather than "0". parseInt above throws on
            // that text if this listener runs again.
            PrefsHelper.putString(activity, s12, "");
        }
        // Coins are added on every click, for example a stored "120" plus 30 stores "150" and
        // shows "150 Coins".
        int i4 = Integer.parseInt(PrefsHelper.getString(activity, "Application_Coin", "0")) + coinsAwarded;
        String s14 = "Application_Coin";
        String s15 = "" + i4;
        PrefsHelper.putString(activity, s14, s15);
        TextView textview1 = coinsLabel;
        String s17 = PrefsHelper.getString(activity, "Application_Coin", "0") + " Coins";
        textview1.setText(s17);
    }
}
