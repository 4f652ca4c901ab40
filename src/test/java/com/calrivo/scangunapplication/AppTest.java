/*
 * Base of the app's Robolectric tests. Each test gets a fresh Host, which starts the server and
 * marks the network connected. The helpers drive the app through that Host, from the launcher
 * start to the filled login form and a check on the visible screen text.
 */
package com.calrivo.scangunapplication;

import android.app.Activity;
import android.app.Application;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import host.Host;

import static org.junit.Assert.assertTrue;

/**
 * Runs the app from its start under the host, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final Application app = RuntimeEnvironment.getApplication();
    protected Host host;

    @Before
    public void startHost() throws Exception {
        host = new Host();
    }

    /** The launcher icon tapped, and the splash second passed. */
    protected Activity start() {
        host.start();
        // Runs one second of the main looper's clock, then returns whichever activity the app
        // settled on.
        return host.waitFor(Duration.ofSeconds(1));
    }

    protected Activity logIn(String user, String password) {
        start();
        host.type("username_et", user);
        host.type("password_et", password);
        // Tapping spinner_lyt submits the form, and the activity the app settles on is returned
        // for checks.
        return host.tap("spinner_lyt");
    }

    protected void assertShows(String text) {
        String screen = host.screen();
        assertTrue("expected \"" + text + "\" on\n" + screen, screen.contains(text));
    }
}
