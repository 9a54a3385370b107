/*
 * Reveals a scratch card's prize once at least half of it is visible, picking one entry of
 * RewardManager.allPrizes uniformly at random and passing its coins to the win dialog.
 */
package unnamed;

import com.norvatec.spin.earnmoney.CH1_Activity.ScratchCardActivity_Screen;

import in.myinnos.androidscratchcard.ScratchCard;

/** Once half of the card is scratched, shows what it won, a prize of the wheel's list. */
public final class ScratchListener implements ScratchCard.OnScratchListener {
    public final ScratchCardActivity_Screen activity;
    /**
     * onScratch fires again and again while scratching goes on; this flag limits each listener to
     * one win dialog.
     */
    public boolean revealed;

    public ScratchListener(ScratchCardActivity_Screen activity) {
        this.activity = activity;
    }

    @Override
    public void onScratch(ScratchCard scratchCard, float visiblePercent) {
        if (!revealed && visiblePercent >= 0.5f) {
            revealed = true;
            int coins = RewardManager.allPrizes.get(RewardManager.random.nextInt(RewardManager.allPrizes.size())).coinValue;
            RewardManager.showWinDialog(activity, "You won " + coins + " Coins",
                    coins, activity.tv_app_coins, 5);
        }
    }
}
