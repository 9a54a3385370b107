package unnamed;

import java.util.List;

/** Builds the app's texts, and adds the prizes of the spin wheel. */
public final class TextBuilder {

    public static StringBuilder from(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder of(String text) {
        return from(text);
    }

    public static StringBuilder start(String text) {
        return from(text);
    }

    public static void addPrize(int coins, float probability, List<RewardManager> prizes) {
        prizes.add(new RewardManager(coins, probability));
    }
}
