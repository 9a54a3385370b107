/*
 * Every read and write goes through one private SharedPreferences file holding strings, so numbers
 * such as coin counts are kept as decimal text and parsed by callers. The class also holds the
 * preference keys, the fixed reward amounts and the parallel arrays behind the menu grid and the
 * gift-card list. Passwords are never kept as typed: hashPassword makes a salted PBKDF2 string,
 * and checkPassword re-derives it from the stored salt to compare.
 */
package unnamed;

import android.content.Context;

import com.norvatec.spin.earnmoney.R;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The app's stored values, all kept as text in one SharedPreferences file, with their keys and the
 * app's fixed lists.
 */
public final class PrefsHelper {
    public static final String PREFS_NAME = "spin_earn_money";

    /**
     * Renaming any of these keys leaves values already stored under the old name unread.
     */
    public static final String pendingAdKey = "Pending_Ad";
    public static final String dailyBonusValueKey = "Daily_Bonus_Value";
    public static final String dailyBonusTimeKey = "Daily_Bonus_Time";
    public static final String spinLeftKey = "Spin_Left";
    public static final String spinValueKey = "Spin_Value";
    public static final String spinTimeKey = "Spin_Time";
    public static final String videoValueKey = "Super_Video_Value";
    public static final String videoTimeKey = "Super_Video_Time";
    public static final String interstitialCountKey = "Interstitial_Count";
    public static final String startAppCountKey = "StartApp_Count";
    public static final String spinAdCountKey = "Spin_Ad_Count";

    public static final int hotVideoReward = 60;
    public static final int dailyBonusReward = 200;
    public static final int dailyBonus2xReward = 400;
    public static final int superVideoReward = 200;

    /**
     * menuNames and menuIcons are parallel: entry i of each belongs to the same cell, so both must
     * change together.
     */
    public static final String[] menuNames = {"Daily Bonus", "Lucky Spin", "Scratch Card", "Super Video",
            "Hot Video", "Follow Insta Page", "Profile", "Hot Offer"};
    public static final int[] menuIcons = {R.drawable.ic_menu_daily_bonus, R.drawable.ic_menu_lucky_spin,
            R.drawable.ic_menu_scratch_card, R.drawable.ic_menu_super_video, R.drawable.ic_menu_hot_video,
            R.drawable.ic_menu_follow_insta, R.drawable.ic_menu_profile, R.drawable.ic_menu_hot_offer};

    /**
     * The four gift-card arrays are parallel by index; prices are text because GiftCardAdapter
     * shows them as given, "5000" becoming "5000 Coins".
     */
    public static final String[] giftCardTitles = {"Paypal", "Amazon", "Google Play", "Spotify"};
    public static final int[] giftCardImages = {R.drawable.ic_gift_paypal, R.drawable.ic_gift_amazon,
            R.drawable.ic_gift_google_play, R.drawable.ic_gift_spotify};
    public static final String[] giftCardDetails = {"$5 Paypal cash", "$10 Amazon gift card",
            "$10 Google Play gift card", "1 month Spotify Premium"};
    public static final String[] giftCardPrices = {"5000", "10000", "10000", "8000"};

    public static String getString(Context context, String key, String defaultValue) {
        // Returns defaultValue when the key has never been written.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values now and writes the file in the background, so a
        // getString right after already sees the new value.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** How a password is stored: "salt:hash", a new random salt and the PBKDF2 hash, both in hex. */
    public static String hashPassword(String password) {
        // 16 random bytes become a hex salt; BigInteger drops leading zero bytes, so the salt text
        // can be shorter than 32 characters, which checkPassword handles by reading whatever
        // precedes the colon.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return hashPassword(password, new BigInteger(1, salt).toString(16));
    }

    public static boolean checkPassword(String password, String stored) {
        // stored must be in salt:hash form; hashing the candidate with the same salt text
        // reproduces the stored string exactly only when the password matches.
        return stored.equals(hashPassword(password, stored.split(":")[0]));
    }

    static String hashPassword(String password, String salt) {
        try {
            // The salt's hex text, not the bytes it encodes, feeds PBKDF2 with 10000 iterations
            // and a 256-bit key, so both overloads must pass the same text.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(
                    new PBEKeySpec(password.toCharArray(), salt.getBytes(), 10000, 256)).getEncoded();
            return salt + ":" + new BigInteger(1, hash).toString(16);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
