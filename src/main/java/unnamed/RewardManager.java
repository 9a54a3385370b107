/*
 * Runs the coin-reward screens: a weighted prize list for the spin wheel, per-reward cooldowns
 * stored in PrefsHelper as formatted time strings, and the win, time-left, success, failure and
 * note dialogs. checkRewardCooldown reads the saved claim time for a reward type and either clears
 * it or opens showTimeLeftDialog, whose button finishes the activity. Claims pass through
 * showWinDialog, either directly or after a completed rewarded video. Its Done button stamps the
 * claim time, adds coins to the stored balance and, for type 2, counts toward interstitial and
 * full-screen ads. All state is held in static fields shared by every caller, so overlapping calls
 * overwrite each other's values.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvatec.spin.earnmoney.CH1_Utils.App_Screen;
import com.norvatec.spin.earnmoney.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Reward types used across the methods are 1 for the daily bonus, 2 for a claim with no time
 * stamp, 3 for the spin, 4 for the video and 5 for the scratch card.
 */
public class RewardManager {
    /**
     * In the shown code this only picks the spin animation's duration; the prize itself is drawn
     * with Math.random.
     */
    public static Random random = new Random();
    /**
     * Set by spinWheel before the animation starts and read again when it ends, so a second spin
     * started before the first finishes changes the prize the first one reports.
     */
    public static RewardManager selectedPrize = null;
    public static List<RewardManager> allPrizes = new ArrayList<>();
    /**
     * The position of a prize in this list is its wheel segment index, used both for the
     * cumulative probability ranges and for the stop angle.
     */
    public static List<RewardManager> wheelPrizes;
    /**
     * Resting angle of the wheel image, kept modulo 360 so the next spin animates from where the
     * last one stopped.
     */
    public static float wheelRotation = 0;
    public static int cooldownSeconds = 10 * 60;
    public static LinearLayout rewardLayout;
    public static AlertDialog winDialog;
    public static AlertDialog successDialog;
    public static AlertDialog failedDialog;
    public static AlertDialog dailyBonusDialog;
    public static AlertDialog.Builder dialogBuilder;
    public int coinValue;
    /**
     * Fraction of the total weight; spinWheel adds these up in list order to form each prize's
     * range.
     */
    public float probability;
    public static AlertDialog timeLeftDialog;
    /**
     * Working copies of persisted counters; the stored strings in PrefsHelper are the real values
     * and are re-read on every claim.
     */
    public static int interstitialCount;
    public static int startAppCount;
    public static int winStreak;
    public static int lastResult;
    /**
     * The calendar, format, text, date and elapsed fields below are scratch values reused by
     * checkRewardCooldown, showWinDialog and showTimeLeftDialog.
     */
    public static Calendar calendar;
    public static SimpleDateFormat dateFormat;
    public static SimpleDateFormat storedDateFormat;
    public static String currentTimeText;
    public static String savedTimeText;
    public static Date savedDate;
    public static Date currentDate;
    public static long elapsedMillis;
    public static long elapsedSeconds;
    public static long elapsedMinutes;
    public static long elapsedHours;
    public static long elapsedDays;
    public static String referralKey="referralcode_value";
    public static AlertDialog infoDialog;
    public static AlertDialog promoDialog;
    public static TextView coinsText;
    public static TextView messageText;
    public static TextView titleText;
    public static TextView skipText;
    public static TextView redeemText;
    public static EditText codeInput;
    public static int spinAdCount;
    public static int spinsLeft;

    static {
        // The eight weights sum to 1.00, so every draw in [0,1) should land in one prize's range.
        // Adding, removing or reordering entries changes both the odds and which segment each
        // prize maps to.
        allPrizes.add(new RewardManager(60, 0.05f));
        allPrizes.add(new RewardManager(90, 0.4f));
        allPrizes.add(new RewardManager(120, 0.1f));
        allPrizes.add(new RewardManager(150, 0.05f));
        allPrizes.add(new RewardManager(180, 0.05f));
        allPrizes.add(new RewardManager(210, 0.31f));
        allPrizes.add(new RewardManager(240, 0.03f));
        allPrizes.add(new RewardManager(30, 0.01f));
        // A separate list over the same prize objects, so changes to the structure of allPrizes do
        // not affect the wheel.
        wheelPrizes = new ArrayList<>(allPrizes);
    }

    public RewardManager(int coinValue, float probability) {
        this.coinValue = coinValue;
        this.probability = probability;
    }

    /**
     * Measures the time since the last claim of a reward type. Once the window has passed it
     * clears the stored time and value so the reward becomes available again. Otherwise it shows
     * how long is left. Types 1, 3, 4 and 5 are handled, and type 2 has no cooldown here.
     */
    public static void checkRewardCooldown(Activity activity, int rewardType) {
        calendar = Calendar.getInstance();
        // The pattern must match the one showWinDialog uses when it writes the claim time, or the
        // saved strings will not parse.
        dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        // The current time is formatted and then re-parsed, which truncates it to whole seconds
        // like the saved value.
        currentTimeText = dateFormat.format(calendar.getTime());
        if (rewardType == 1) {
            savedTimeText = PrefsHelper.getString(activity, PrefsHelper.dailyBonusTimeKey, "");
        } else if (rewardType == 3) {
            savedTimeText = PrefsHelper.getString(activity, PrefsHelper.spinTimeKey, "");
        } else if (rewardType == 4) {
            savedTimeText = PrefsHelper.getString(activity, PrefsHelper.videoTimeKey, "");
        } else if (rewardType == 5) {
            // The scratch card keys are literal strings and must match the ones written in
            // showWinDialog.
            savedTimeText = PrefsHelper.getString(activity, "Scratch_Card_Time", "");
        }
        storedDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        try {
            savedDate = storedDateFormat.parse(savedTimeText);
            currentDate = storedDateFormat.parse(currentTimeText);
            elapsedMillis = currentDate.getTime() - savedDate.getTime();
            // The elapsed time is split into parts, for example 9,000,000 ms gives 0 seconds, 30
            // minutes, 2 hours and 0 days. Hours wrap at 24, and whole days are counted
            // separately.
            elapsedSeconds = elapsedMillis / 1000 % 60;
            elapsedMinutes = elapsedMillis / (60 * 1000) % 60;
            elapsedHours = elapsedMillis / (60 * 60 * 1000) % 24;
            elapsedDays = elapsedMillis / (24 * 60 * 60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rewardType == 1) {
            try {
                // Only a full day counts, so 23 hours 59 minutes still shows the time-left dialog.
                if (elapsedDays >= 1) {
                    PrefsHelper.putString(activity, PrefsHelper.dailyBonusValueKey, "");
                    PrefsHelper.putString(activity, PrefsHelper.dailyBonusTimeKey, "");
                } else {
                    // The elapsed parts are passed on, and the dialog turns them into the time
                    // remaining.
                    showTimeLeftDialog(activity, elapsedHours, elapsedMinutes, elapsedSeconds, rewardType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (rewardType == 3) {
            try {
                // The days test is needed because hours wrap modulo 24. For example, 25 hours
                // gives elapsedHours 1 but elapsedDays 1, which still unlocks the two-hour spin
                // window.
                if (elapsedDays >= 1 || elapsedHours >= 2) {
                    PrefsHelper.putString(activity, PrefsHelper.spinTimeKey, "");
                    PrefsHelper.putString(activity, PrefsHelper.spinValueKey, "");
                } else {
                    showTimeLeftDialog(activity, elapsedHours, elapsedMinutes, elapsedSeconds, rewardType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (rewardType == 4) {
            try {
                // The video window is one hour, and the days test again covers elapsed hours that
                // have wrapped past 24.
                if (elapsedDays >= 1 || elapsedHours >= 1) {
                    PrefsHelper.putString(activity, PrefsHelper.videoValueKey, "");
                    PrefsHelper.putString(activity, PrefsHelper.videoTimeKey, "");
                } else {
                    showTimeLeftDialog(activity, elapsedHours, elapsedMinutes, elapsedSeconds, rewardType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (rewardType == 5) {
            try {
                // The scratch card uses the same one-hour rule as the video, but with literal
                // keys.
                if (elapsedDays >= 1 || elapsedHours >= 1) {
                    PrefsHelper.putString(activity, "Scratch_Card_Value", "");
                    PrefsHelper.putString(activity, "Scratch_Card_Time", "");
                } else {
                    showTimeLeftDialog(activity, elapsedHours, elapsedMinutes, elapsedSeconds, rewardType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the win message in a dialog. Nothing is credited until its Done button is pressed.
     * Types 1, 4 and 5 then start their cooldown, and type 2 drives the ad counters.
     */
    public static void showWinDialog(final Activity activity, String message, final int coins, final TextView textView, final int rewardType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Inflated with no parent because the dialog supplies the container when setView attaches
        // it.
        @SuppressLint("InflateParams") View view = activity.getLayoutInflater().inflate(R.layout.dialog_win_screen, null);
        builder.setView(view);
        winDialog = builder.create();
        // Not cancelable, so the Done button is the only way to close it, and pressing it is what
        // credits the coins.
        winDialog.setCancelable(false);
        winDialog.show();
        TextView tv_win_dialog_text;
        LinearLayout lv_win_dialog_done;
        // Views are looked up on the inflated view, which works whether or not the dialog has been
        // shown.
        tv_win_dialog_text = view.findViewById(R.id.tv_win_dialog_text);
        lv_win_dialog_done = view.findViewById(R.id.lv_win_dialog_done);
        tv_win_dialog_text.setText(message);
        lv_win_dialog_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                winDialog.dismiss();
                calendar = Calendar.getInstance();
                dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                // This timestamp, written for types 1, 4 and 5, starts the cooldown that
                // checkRewardCooldown later measures with the same pattern.
                currentTimeText = dateFormat.format(calendar.getTime());
                if (rewardType == 1) {
                    PrefsHelper.putString(activity, PrefsHelper.dailyBonusValueKey, "1");
                    PrefsHelper.putString(activity, PrefsHelper.dailyBonusTimeKey, currentTimeText);
                    // The balance is stored as a decimal string that defaults to "0". A
                    // non-numeric stored value makes parseInt throw NumberFormatException out of
                    // the click handler before anything is saved.
                    int myNum = Integer.parseInt(PrefsHelper.getString(activity, "Application_Coin", "0"));
                    myNum = myNum + coins;
                    String myString = "" + myNum;
                    PrefsHelper.putString(activity, "Application_Coin", myString);
                    // The label re-reads the stored balance rather than using myNum, so it shows
                    // exactly what was persisted.
                    textView.setText(PrefsHelper.getString(activity, "Application_Coin", "0") + " Coins");
                } else if (rewardType == 2) {
                    int myNum = Integer.parseInt(PrefsHelper.getString(activity, "Application_Coin", "0"));
                    myNum = myNum + coins;
                    String myString = "" + myNum;
                    PrefsHelper.putString(activity, "Application_Coin", myString);
                    textView.setText(PrefsHelper.getString(activity, "Application_Coin", "0") + " Coins");
                    // Type 2 writes no timestamp. Instead, each claim increments two persisted
                    // counters.
                    startAppCount = Integer.parseInt(PrefsHelper.getString(activity, PrefsHelper.startAppCountKey, "0"));
                    startAppCount = startAppCount + 1;
                    PrefsHelper.putString(activity, PrefsHelper.startAppCountKey, "" + startAppCount);

                    interstitialCount = Integer.parseInt(PrefsHelper.getString(activity, PrefsHelper.interstitialCountKey, "0"));
                    interstitialCount = interstitialCount + 1;
                    PrefsHelper.putString(activity, PrefsHelper.interstitialCountKey, "" + interstitialCount);
                    // With both counters starting at 0, the 5th and 10th claims show the
                    // full-screen ad and reset only its counter. At the 15th claim startAppCount
                    // is 5 again, but this branch takes priority and resets both counters.
                    if (interstitialCount == 15) {
                        // If the interstitial has not loaded, nothing is shown, but both counters
                        // are still reset below.
                        if (App_Screen.interstitialAd.isAdLoaded()) {
                            // Every callback is empty; the listener is only passed through
                            // InterstitialAdWrapper before show is called.
                            InterstitialAdListener adListener = new InterstitialAdListener() {

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                }
                            };
                            App_Screen.interstitialAd.setAdListener(new InterstitialAdWrapper(adListener));
                            App_Screen.interstitialAd.show();
                        }
                        // The reset happens whether or not the ad was shown, so the count always
                        // restarts after 15 claims.
                        PrefsHelper.putString(activity, PrefsHelper.interstitialCountKey, "0");
                        PrefsHelper.putString(activity, PrefsHelper.startAppCountKey, "0");
                    } else {
                        if (startAppCount == 5) {
                            // A new StartAppAd is created for each display, with
                            // StartAppDisplayListener receiving its events.
                            StartAppAd fullscreen = new StartAppAd(activity);
                            fullscreen.showAd(new StartAppDisplayListener());
                            PrefsHelper.putString(activity, PrefsHelper.startAppCountKey, "0");
                        }
                    }

                } else if (rewardType == 4) {
                    PrefsHelper.putString(activity, PrefsHelper.videoValueKey, "1");
                    PrefsHelper.putString(activity, PrefsHelper.videoTimeKey, currentTimeText);
                    int myNum = Integer.parseInt(PrefsHelper.getString(activity, "Application_Coin", "0"));
                    myNum = myNum + coins;
                    String myString = "" + myNum;
                    PrefsHelper.putString(activity, "Application_Coin", myString);
                    textView.setText(PrefsHelper.getString(activity, "Application_Coin", "0") + " Coins");
                } else if (rewardType == 5) {
                    PrefsHelper.putString(activity, "Scratch_Card_Value", "1");
                    PrefsHelper.putString(activity, "Scratch_Card_Time", currentTimeText);
                    int myNum = Integer.parseInt(PrefsHelper.getString(activity, "Application_Coin", "0"));
                    myNum = myNum + coins;
                    String myString = "" + myNum;
                    PrefsHelper.putString(activity, "Application_Coin", myString);
                    textView.setText(PrefsHelper.getString(activity, "Application_Coin", "0") + " Coins");
                    // After crediting, a scratch card claim also closes the current activity.
                    activity.finish();
                }
            }
        });
    }

    /**
     * A plain titled alert whose Done button only dismisses it. Unlike the other dialogs, it stays
     * cancelable.
     */
    public static void showNoInternetDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Internet Connection Required");
        builder.setMessage("Please check your internet connection.");
        final DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        };
        builder.setPositiveButton("Done", buttonListener);
        builder.create().show();
    }

    public static void showSuccessDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        @SuppressLint("InflateParams") View view = activity.getLayoutInflater().inflate(R.layout.dialog_success_screen, null);
        builder.setView(view);
        successDialog = builder.create();
        successDialog.setCancelable(false);
        successDialog.show();
        LinearLayout lv_success_dialog_done;
        // The lookup goes through the dialog and so must run after show(), because an AlertDialog
        // creates its content views only when first shown.
        lv_success_dialog_done = successDialog.findViewById(R.id.lv_success_dialog_done);
        lv_success_dialog_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                successDialog.dismiss();
            }
        });
    }

    /**
     * Turns elapsed time into remaining time by subtracting it from the type's limit. Both values
     * are parsed as times of day with the "HH:mm:ss" pattern. The Done button finishes the
     * activity.
     */
    public static void showTimeLeftDialog(final Activity activity, long hours, long minutes, long seconds, int rewardType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        @SuppressLint("InflateParams") View view = activity.getLayoutInflater().inflate(R.layout.dialog_timeleft_screen, null);
        builder.setView(view);
        timeLeftDialog = builder.create();
        timeLeftDialog.setCancelable(false);
        timeLeftDialog.show();
        TextView tv_timeleft_dialog_text;
        LinearLayout lv_timeleft_dialog_done;
        tv_timeleft_dialog_text = timeLeftDialog.findViewById(R.id.tv_timeleft_dialog_text);
        lv_timeleft_dialog_done = timeLeftDialog.findViewById(R.id.lv_timeleft_dialog_done);
        // The limit is written into the shared currentTimeText field, replacing the timestamp left
        // there by checkRewardCooldown.
        if (rewardType == 1) {
            currentTimeText = "24:00:00"; // 24 hours limit
        } else if (rewardType == 3) {
            currentTimeText = "02:00:00"; // 2 hours
        } else if (rewardType == 4) {
            currentTimeText = "01:00:00"; // 1 hour
        } else if (rewardType == 5) {
            currentTimeText = "01:00:00"; // 1 hour
        }
        // The parts are joined without zero padding, for example "0:45:10", which the parser still
        // accepts.
        savedTimeText = hours + ":" + minutes + ":" + seconds;
        // A default SimpleDateFormat is lenient, so "24:00:00" parses as midnight of the following
        // day and the 24-hour subtraction still works. For example, 24:00:00 minus 5:30:00 shows
        // 18 : 30 : 0.
        dateFormat = new SimpleDateFormat("HH:mm:ss");
        try {
            savedDate = dateFormat.parse(savedTimeText);
            currentDate = dateFormat.parse(currentTimeText);
            // For a spin (type 3) with 0:45:10 elapsed, 02:00:00 minus 0:45:10 gives 4,490,000 ms,
            // shown as 1 : 14 : 50.
            elapsedMillis = currentDate.getTime() - savedDate.getTime();
            elapsedSeconds = elapsedMillis / 1000 % 60;
            elapsedMinutes = elapsedMillis / (60 * 1000) % 60;
            elapsedHours = elapsedMillis / (60 * 60 * 1000) % 24;
            if (rewardType == 1) {
                tv_timeleft_dialog_text.setText("Sorry! wait for next daily bonus\n" + elapsedHours + " : " + elapsedMinutes + " : " + elapsedSeconds);
            } else if (rewardType == 3) {
                tv_timeleft_dialog_text.setText("Sorry! wait for spin\n" + elapsedHours + " : " + elapsedMinutes + " : " + elapsedSeconds);
            } else if (rewardType == 4) {
                tv_timeleft_dialog_text.setText("Sorry! wait for next video\n" + elapsedHours + " : " + elapsedMinutes + " : " + elapsedSeconds);
            } else if (rewardType == 5) {
                tv_timeleft_dialog_text.setText("Sorry! wait for next scratch card\n" + elapsedHours + " : " + elapsedMinutes + " : " + elapsedSeconds);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        lv_timeleft_dialog_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the dialog also leaves the screen, so the user cannot stay on a reward
                // that is still cooling down.
                activity.finish();
                timeLeftDialog.dismiss();
            }
        });
    }

    /**
     * Shows a non-cancelable note whose single button hands the message, coin amount and balance
     * label to DailyBonusClickListener.
     */
    public static void showDailyBonusNote(final Activity activity, final String message, final int coins, final TextView coinsLabel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        @SuppressLint("InflateParams") View view = activity.getLayoutInflater().inflate(R.layout.dialog_dailybonus_note_screen, null);
        builder.setView(view);
        dailyBonusDialog = builder.create();
        dailyBonusDialog.setCancelable(false);
        dailyBonusDialog.show();
        LinearLayout lv_dailybonus_watch_video;
        lv_dailybonus_watch_video = view.findViewById(R.id.lv_dailybonus_watch_video);
        lv_dailybonus_watch_video.setOnClickListener(new DailyBonusClickListener(activity, message, coins, coinsLabel));
    }

    /**
     * Loads a rewarded video and, only when the video completes, opens showWinDialog with the
     * given reward type. A progress indicator covers the load.
     */
    public static void showRewardedVideo(final Activity activity, final String message, final int coins, final TextView coinsLabel, final int rewardType) {
        AdHelper.showProgress(activity);
        final StartAppAd startAppAd = new StartAppAd(activity);
        // The listener is attached before loading so that completion is caught however fast the ad
        // arrives. Closing the video early never reaches showWinDialog.
        startAppAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                showWinDialog(activity, message, coins, coinsLabel, rewardType);
            }
        });
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                // The ad is shown as soon as it arrives, and the progress indicator is hidden only
                // after showAd is called.
                startAppAd.showAd();
                AdHelper.hideProgress();
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                // On failure, only the progress indicator is removed; no dialog or message
                // follows.
                AdHelper.hideProgress();
            }
        });

    }

    /**
     * A non-cancelable failure dialog whose button only dismisses it. As in showSuccessDialog, the
     * lookup runs after show().
     */
    public static void showFailedDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        @SuppressLint("InflateParams") View view = activity.getLayoutInflater().inflate(R.layout.dialog_failed_screen, null);
        builder.setView(view);
        failedDialog = builder.create();
        failedDialog.setCancelable(false);
        failedDialog.show();
        LinearLayout lv_failed_dialog_done;
        lv_failed_dialog_done = failedDialog.findViewById(R.id.lv_failed_dialog_done);
        lv_failed_dialog_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                failedDialog.dismiss();
            }
        });
    }

    /**
     * Draws a prize by weight and spins the wheel image so it stops on that prize's segment. When
     * the spin ends, it shows the win dialog with SpinButtonListener on its Done button.
     */
    public static void spinWheel(final Activity activity, final TextView spinsLeftLabel, final TextView coinsLabel, ImageView wheelView, int rewardType) {
        final double randomValue = Math.random();
        // The first prize is the fallback when the loop never passes randomValue, for example if
        // the float weights add up to slightly less than the draw.
        selectedPrize = wheelPrizes.get(0);
        // Pick the prize by walking the cumulative probabilities
        double cumulativeProbability = 0.0;
        for (RewardManager prize : wheelPrizes) {
            double temp = prize.probability;
            cumulativeProbability += temp;
            // For randomValue 0.5 the running totals are 0.05, 0.45 and then 0.55, so the third
            // prize (120 coins) is chosen.
            if (randomValue < cumulativeProbability) {
                selectedPrize = prize;
                break;
            }
        }
        // Three full turns, ending on the chosen segment
        float newWheelRotation = -1 * (wheelPrizes.indexOf(selectedPrize) * 360 / wheelPrizes.size()) + 360 * 3 - 360 / wheelPrizes.size();
        // The wheel rotates about its own centre, from the previous resting angle to the new one.
        RotateAnimation rotateAnimation = new RotateAnimation(wheelRotation, newWheelRotation, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillEnabled(true);
        rotateAnimation.setFillBefore(true);
        // Fill after keeps the wheel at the final angle once the animation ends, instead of
        // snapping back.
        rotateAnimation.setFillAfter(true);
        // nextInt(5000) gives 0 to 4999, so a spin lasts from 1500 to 6499 ms.
        rotateAnimation.setDuration(random.nextInt(5000) + 1500);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // selectedPrize is read from the static field at the end of the animation, not
                // captured when the spin starts.
                String message = "You have earn " + selectedPrize.coinValue + " Coins";
                int coins = selectedPrize.coinValue;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                @SuppressLint("InflateParams") View view = activity.getLayoutInflater().inflate(R.layout.dialog_win_screen, null);
                builder.setView(view);
                winDialog = builder.create();
                winDialog.setCancelable(false);
                winDialog.show();
                TextView tv_win_dialog_text = view.findViewById(R.id.tv_win_dialog_text);
                LinearLayout lv_win_dialog_done = view.findViewById(R.id.lv_win_dialog_done);
                tv_win_dialog_text.setText(message);
                // SpinButtonListener receives the spins-left label, the coin amount and the
                // balance label.
                lv_win_dialog_done.setOnClickListener(new SpinButtonListener(activity, spinsLeftLabel, coins, coinsLabel));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        wheelView.startAnimation(rotateAnimation);
        // The animation has already captured its start and end angles, so updating the field here
        // is safe for it. 945 is stored as 225, the angle the wheel visually rests at.
        wheelRotation = newWheelRotation % 360;
    }
}
