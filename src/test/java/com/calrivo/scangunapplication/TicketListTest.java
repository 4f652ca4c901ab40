/*
 * Tests the ticket list screen. It shows only open tickets and ends a gauge after a confirmation.
 * It shows an empty state and logs out. It recovers from a refused token, a missing reply or no
 * network, and it opens a ticket's own screen.
 */
package com.calrivo.scangunapplication;

import com.calrivo.scangunapplication.ui.ListViewActivity;
import com.calrivo.scangunapplication.utilies.ApplicationUrls;
import com.calrivo.scangunapplication.utilies.SaveSharedPreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TicketListTest extends AppTest {

    @Test
    public void listShowsTheOpenTicketsOnly() {
        logIn("jdoe", "pallet42");
        assertShows("ticket_number_text: GT0001001");
        assertShows("ticket_number_text: GT0001003");
        // A ticket number beyond the three open ones must not appear anywhere on screen.
        assertFalse(host.screen().contains("GT0001004"));
    }

    @Test
    public void endingAGaugeAsksFirstThenRemovesItsTicket() {
        logIn("jdoe", "pallet42");
        // Index 1 is the second row's button, so the confirmation names the second ticket.
        host.tap("end_gauge_btn", 1);
        assertShows("Are you sure want to end this GT0001002 ?");
        host.tap("cancel");
        assertNull(host.dialog());

        host.tap("end_gauge_btn", 1);
        host.tap("ok");
        assertEquals("Successfully gauge end", ShadowToast.getTextOfLatestToast());
        // Only the ended ticket leaves the list; the others stay.
        assertFalse(host.screen().contains("GT0001002"));
        assertShows("GT0001001");
    }

    @Test
    public void endingEveryGaugeLeavesTheEmptyState() {
        logIn("jdoe", "pallet42");
        // Ending row 0 three times removes the three open tickets one after another, because each
        // removal moves the next ticket up to the first row.
        for (int i = 0; i < 3; i++) {
            host.tap("end_gauge_btn", 0);
            host.tap("ok");
        }
        assertShows("No open tickets");
    }

    @Test
    public void logoutOpensTheLoginAndSoDoesTheNextStart() {
        logIn("jdoe", "pallet42");
        assertTrue(host.tap("logout_tv") instanceof LoginActivity);
        // Logout clears the stored user name, which the next start checks.
        assertEquals("", SaveSharedPreference.getUserName(app));
        assertTrue(start() instanceof LoginActivity);
    }

    @Test
    public void aRefusedTokenBringsTheDefaultLoginAndASwipeShowsTheList() throws Exception {
        SaveSharedPreference.setUserName(app, "Logged");
        // A token the server rejects makes the first load fail, so the list shows its empty state.
        // The swipe then loads the list again and finds the tickets.
        SaveSharedPreference.setUserAuthDetailsAcc(app, "a-token-the-server-never-issued");
        start();
        assertShows("No open tickets");
        host.swipe();
        assertShows("GT0001001");
    }

    @Test
    public void noReplyShowsTheAlertAndRetryShowsTheList() throws Exception {
        logIn("jdoe", "pallet42");
        // Nothing listens on port 1, so the refresh gets no reply and shows the alert. APIClient
        // reads BASE_URL on each getClient call, and setupBaseUrl restores the configured URL
        // before the retry.
        ApplicationUrls.BASE_URL = "http://localhost:1/";
        host.swipe();
        assertShows(app.getString(R.string.sww));
        ApplicationUrls.setupBaseUrl();
        host.tap("done_btn");
        host.tap("tss_retry_btn");
        assertShows("GT0001001");
    }

    @Test
    public void withoutNetworkARefreshShowsTheNetworkAlert() throws Exception {
        logIn("jdoe", "pallet42");
        host.network(false);
        host.swipe();
        assertShows(app.getString(R.string.alert_nw_msg));
    }

    @Test
    public void tappingARowOpensItsTicketAndBackReturns() {
        logIn("jdoe", "pallet42");
        MainActivity ticket = (MainActivity) host.tap("ticket_number_text", 2);
        assertShows("ticket_number_title: GT0001003");
        // The row's sys id reaches the ticket screen in the intent extra TicketSysId.
        assertEquals("t1003", ticket.getIntent().getStringExtra("TicketSysId"));
        assertTrue(host.tap("btn_gauge_back") instanceof ListViewActivity);
    }
}
