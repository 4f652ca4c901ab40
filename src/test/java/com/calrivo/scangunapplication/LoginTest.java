/*
 * Drives the login screen end to end. A good login opens the ticket list and is remembered for the
 * next start. Empty fields and refused or inactive accounts keep the login screen with an alert.
 * No network shows the network dialog, and coming back from network settings logs in the default
 * account.
 */
package com.calrivo.scangunapplication;

import android.widget.EditText;

import com.calrivo.scangunapplication.ui.ListViewActivity;
import com.calrivo.scangunapplication.ui.SplashScreenActivity;
import com.calrivo.scangunapplication.utilies.SaveSharedPreference;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    @Test
    public void userLogsInAndTheNextStartSkipsTheLogin() {
        assertTrue(logIn("jdoe", "pallet42") instanceof ListViewActivity);
        assertShows("GT0001001");
        // A second start from the launcher skips the form because the login was stored.
        assertTrue(start() instanceof ListViewActivity);
    }

    @Test
    public void emptyNameOrPasswordShowsItsAlertAndSendsNothing() {
        start();
        host.tap("spinner_lyt");
        assertShows("Please enter user name");
        // done_btn closes the OK alert, so the next taps reach the form again, since a shown
        // dialog takes every tap.
        host.tap("done_btn");
        host.type("username_et", "jdoe");
        host.tap("spinner_lyt");
        assertShows("Please enter password");
        // An empty stored access token shows that no login reply was stored.
        assertEquals("", SaveSharedPreference.getUserAuthDetailsACC(app));
    }

    @Test
    public void refusedPasswordShowsAnAlertAndStays() {
        assertTrue(logIn("jdoe", "wrong") instanceof LoginActivity);
        assertShows(app.getString(R.string.sww));
    }

    @Test
    public void inactiveUserSeesTheServersMessageAndTheNameIsCleared() {
        assertTrue(logIn("asmith", "pallet43") instanceof LoginActivity);
        assertShows("User asmith is inactive");
        // host.current() is the login activity still shown, and its name field has been emptied.
        assertEquals("", ((EditText) host.current().findViewById(R.id.username_et)).getText().toString());
    }

    @Test
    public void withoutNetworkTheNetworkDialogShows() {
        start();
        host.network(false);
        host.type("username_et", "jdoe");
        host.type("password_et", "pallet42");
        host.tap("spinner_lyt");
        assertShows(app.getString(R.string.alert_nw_title));
        assertShows("Settings");
    }

    @Test
    public void backFromNetworkSettingsLogsInTheDefaultAccount() {
        // A stored user name lets the splash screen continue without the form. The settings
        // callback is then called directly, as when the user returns from network settings.
        SaveSharedPreference.setUserName(app, "Logged");
        ((SplashScreenActivity) host.start()).goToSettingsClicked("");
        host.waitFor(Duration.ofSeconds(1));
        assertShows("GT0001001");
    }
}
