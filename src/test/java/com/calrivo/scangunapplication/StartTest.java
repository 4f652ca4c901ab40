/*
 * Checks the splash screen's choice. With no stored login, the launcher start ends on the login
 * screen under the PROD server config; once a user name is stored, it goes to the ticket list.
 */
package com.calrivo.scangunapplication;

import com.calrivo.scangunapplication.ui.ListViewActivity;
import com.calrivo.scangunapplication.utilies.ApplicationUrls;
import com.calrivo.scangunapplication.utilies.SaveSharedPreference;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void startOpensTheLoginUnlessALoginIsStored() {
        assertTrue(start() instanceof LoginActivity);
        assertEquals(ApplicationUrls.SERVERCONFIG.PROD, ApplicationUrls.serverConfig);

        SaveSharedPreference.setUserName(app, "Logged");
        assertTrue(start() instanceof ListViewActivity);
    }
}
