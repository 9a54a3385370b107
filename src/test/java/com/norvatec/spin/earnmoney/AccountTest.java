/*
 * Screen tests for registration, login, the first-login referral dialog and the profile form,
 * built on ScreenTest helpers that start a screen, click views, read the last toast, dialog and
 * started screen, and read or write stored values. Each form test fills fields one at a time and
 * checks that the refusal toasts come in a fixed order, with nothing stored until the last check
 * passes. registerUser and logIn put an account straight into storage and sign in through the
 * login screen, so later tests start from a known account.
 */
package com.norvatec.spin.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.norvatec.spin.earnmoney.CH1_Activity.LoginActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.MainActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.ProfileActivity_Screen;
import com.norvatec.spin.earnmoney.CH1_Activity.RegisterActivity_Screen;

import org.junit.Test;

import unnamed.PrefsHelper;
import unnamed.RewardManager;

/** Register, log in, the referral code and the profile. */
public class AccountTest extends ScreenTest {

    /**
     * Sets the text directly, without key events or focus changes.
     */
    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Clicks the button with the form as it is, and gives the toast it shows. */
    static String submit(Activity activity, int button) {
        click(activity, button);
        return toast();
    }

    /**
     * Writes the account straight into storage with a hashed password, so tests can log in without
     * going through the register screen.
     */
    static void registerUser() {
        put("EmailAddress", "ann@example.com");
        put("Password", PrefsHelper.hashPassword("secret123"));
    }

    static LoginActivity_Screen logIn() {
        LoginActivity_Screen login = start(LoginActivity_Screen.class);
        // The capital letter differs from the stored address, yet tests expect "Login
        // Successfully", so the login screen compares addresses without regard to case.
        type(login, R.id.et_emailaddress, "Ann@example.com");
        type(login, R.id.et_password, "secret123");
        click(login, R.id.lv_login);
        return login;
    }

    @Test
    public void registerRefusesEachMistakeInOrderThenStoresTheUserAndOpensLogin() {
        Activity screen = start(RegisterActivity_Screen.class);
        assertEquals("Enter username", submit(screen, R.id.lv_register));
        type(screen, R.id.et_register_username, "ann");
        assertEquals("Enter email address", submit(screen, R.id.lv_register));
        type(screen, R.id.et_register_emailaddress, "ann@");
        assertEquals("Enter valid email address", submit(screen, R.id.lv_register));
        type(screen, R.id.et_register_emailaddress, "ann@example.com");
        assertEquals("Enter password", submit(screen, R.id.lv_register));
        type(screen, R.id.et_register_password, "secret1");
        // "secret1" has 7 characters and is refused; "secret123" with 9 passes the 8 to 10 length
        // rule.
        assertEquals("Enter password upto 8 to 10 character", submit(screen, R.id.lv_register));
        type(screen, R.id.et_register_password, "secret123");
        assertEquals("Enter confirm password", submit(screen, R.id.lv_register));
        type(screen, R.id.et_register_confirmpassword, "secret124");
        assertEquals("Password not match", submit(screen, R.id.lv_register));
        // Every refusal above leaves storage untouched; the username appears only after the last
        // check passes.
        assertEquals("", pref("Username"));

        type(screen, R.id.et_register_confirmpassword, "secret123");
        assertEquals("Register Successfully", submit(screen, R.id.lv_register));
        assertEquals("ann", pref("Username"));
        assertEquals("ann@example.com", pref("EmailAddress"));
        // Neither stored password field may hold the typed password as plain text.
        assertFalse(pref("Password").contains("secret123") || pref("ConfirmPassword").contains("secret123"));
        assertEquals(LoginActivity_Screen.class.getName(), nextScreen(screen));
        assertTrue(screen.isFinishing());
        // The stored hash must let the same password log in, showing registration and login agree
        // on the format.
        logIn();
        assertEquals("Login Successfully", toast());
    }

    @Test
    public void signInHereAndRegisterHereSwitchScreens() {
        Activity register = start(RegisterActivity_Screen.class);
        click(register, R.id.lv_sign_in_here);
        assertEquals(LoginActivity_Screen.class.getName(), nextScreen(register));
        Activity login = start(LoginActivity_Screen.class);
        click(login, R.id.lv_register_here);
        assertEquals(RegisterActivity_Screen.class.getName(), nextScreen(login));
    }

    @Test
    public void loginRefusesEachMistakeInOrder() {
        registerUser();
        Activity screen = start(LoginActivity_Screen.class);
        assertEquals("Enter email address", submit(screen, R.id.lv_login));
        type(screen, R.id.et_emailaddress, "ann.example.com");
        assertEquals("Enter valid email address", submit(screen, R.id.lv_login));
        type(screen, R.id.et_emailaddress, "bob@example.com");
        assertEquals("Enter password", submit(screen, R.id.lv_login));
        type(screen, R.id.et_password, "secret123");
        // The typed address is not the stored one, so the check against storage fails here even
        // with the right password.
        assertEquals("Email address not registered", submit(screen, R.id.lv_login));
        type(screen, R.id.et_emailaddress, "ann@example.com");
        // Only the password's case differs and it is refused, so passwords, unlike addresses, are
        // case-sensitive.
        type(screen, R.id.et_password, "Secret123");
        assertEquals("Enter correct password", submit(screen, R.id.lv_login));
        assertEquals("", pref("Login_Value"));
        // A refused login neither marks the user logged in nor opens the referral dialog.
        assertNull(dialog());
    }

    @Test
    public void firstLoginAsksForAReferralCodeAndRedeemAddsTheBonus() {
        registerUser();
        // Starting from 50 coins, the 600 referral bonus must give 650.
        put("Application_Coin", "50");
        LoginActivity_Screen login = logIn();
        assertEquals("Login Successfully", toast());
        assertEquals("1", pref("Login_Value"));
        assertTrue(dialog().isShowing());

        // Redeem with an empty code only shows a toast; the dialog stays and no screen opens.
        clickInDialog(R.id.tv_redeem);
        assertEquals("Enter referral code", toast());
        assertTrue(dialog().isShowing());
        assertNull(nextScreen(login));

        ((EditText) dialog().findViewById(R.id.et_referral_code)).setText("SP34qutW");
        clickInDialog(R.id.tv_redeem);
        assertEquals("650", pref("Application_Coin"));
        assertEquals("SP34qutW", pref(RewardManager.referralKey));
        assertFalse(dialog().isShowing());
        assertEquals(MainActivity_Screen.class.getName(), nextScreen(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void skippedReferralOpensMainAndIsNotAskedAgain() {
        registerUser();
        LoginActivity_Screen login = logIn();
        clickInDialog(R.id.tv_skip);
        assertEquals(MainActivity_Screen.class.getName(), nextScreen(login));
        // Skipping adds no bonus, so the coin total is still unset.
        assertEquals("", pref("Application_Coin"));

        LoginActivity_Screen again = logIn();
        assertEquals("Login Successfully", toast());
        // The second login finds the stored "skip", shows no referral dialog and starts no other
        // screen.
        assertFalse(dialog().isShowing());
        assertNull(nextScreen(again));
    }

    @Test
    public void profileShowsWhatIsStoredAndRefusesEachMistakeInOrder() {
        registerUser();
        put("FirstName", "Ann");
        Activity screen = start(ProfileActivity_Screen.class);
        assertEquals("Ann", text(screen.findViewById(R.id.et_first_name)));
        assertEquals("ann@example.com", text(screen.findViewById(R.id.et_profile_email)));
        // The password field is filled with the stored salt:hash string, not the typed password.
        assertEquals(pref("Password"), text(screen.findViewById(R.id.et_profile_password)));

        // A single space is refused as empty, so the screen trims before checking.
        type(screen, R.id.et_first_name, " ");
        assertEquals("Enter Firstname", submit(screen, R.id.lv_save_profile));
        type(screen, R.id.et_first_name, "Anna");
        assertEquals("Enter Lastname", submit(screen, R.id.lv_save_profile));
        type(screen, R.id.et_last_name, "Lee");
        type(screen, R.id.et_profile_email, "");
        assertEquals("Enter email address", submit(screen, R.id.lv_save_profile));
        type(screen, R.id.et_profile_email, "anna@");
        assertEquals("Enter valid email address", submit(screen, R.id.lv_save_profile));
        type(screen, R.id.et_profile_email, "anna@example.com");
        type(screen, R.id.et_profile_password, "");
        assertEquals("Enter password", submit(screen, R.id.lv_save_profile));
        type(screen, R.id.et_profile_password, "short");
        // "short" with 5 characters is refused; "newsecret1" with 10 is accepted at the top of the
        // range.
        assertEquals("Enter password upto 8 to 10 character", submit(screen, R.id.lv_save_profile));
        type(screen, R.id.et_profile_password, "newsecret1");
        assertEquals("Enter mobile number", submit(screen, R.id.lv_save_profile));
        type(screen, R.id.et_mobile_number, "5550100");
        assertEquals("Enter country name", submit(screen, R.id.lv_save_profile));
        // Refusals leave the earlier stored first name in place.
        assertEquals("Ann", pref("FirstName"));

        type(screen, R.id.et_country_name, "Canada");
        assertEquals("Profile Save Successfully", submit(screen, R.id.lv_save_profile));
        assertEquals("Anna", pref("FirstName"));
        assertEquals("Lee", pref("LastName"));
        assertEquals("anna@example.com", pref("EmailAddress"));
        // The new password is stored hashed and checks against the typed text.
        assertTrue(PrefsHelper.checkPassword("newsecret1", pref("Password")));
        assertEquals("5550100", pref("MobileNumber"));
        assertEquals("Canada", pref("Country"));
        // Saving a freshly opened profile untouched, with the hash shown in the password field,
        // must still leave newsecret1 as the valid password.
        click(start(ProfileActivity_Screen.class), R.id.lv_save_profile);
        assertTrue(PrefsHelper.checkPassword("newsecret1", pref("Password")));
    }

    @Test
    public void offlineFormsAskForTheInternetAndStoreNothing() {
        // With the network off, each form shows a dialog instead of a toast and writes nothing.
        offline();
        Activity register = start(RegisterActivity_Screen.class);
        type(register, R.id.et_register_username, "ann");
        type(register, R.id.et_register_emailaddress, "ann@example.com");
        type(register, R.id.et_register_password, "secret123");
        type(register, R.id.et_register_confirmpassword, "secret123");
        click(register, R.id.lv_register);
        assertTrue(dialog().isShowing());
        assertEquals("", pref("EmailAddress"));

        // The account is stored by hand so the login attempt reaches the network check, and the
        // previous dialog is dismissed so the next isShowing check is about the new one.
        registerUser();
        dialog().dismiss();
        logIn();
        assertTrue(dialog().isShowing());
        assertEquals("", pref("Login_Value"));

        dialog().dismiss();
        Activity profile = start(ProfileActivity_Screen.class);
        type(profile, R.id.et_first_name, "Ann");
        type(profile, R.id.et_last_name, "Lee");
        type(profile, R.id.et_mobile_number, "5550100");
        type(profile, R.id.et_country_name, "Canada");
        click(profile, R.id.lv_save_profile);
        assertTrue(dialog().isShowing());
        assertEquals("", pref("FirstName"));
    }
}
