/*
 * Tests the ticket screen with the reader. A scanned code is looked up and its details fill the
 * form. The count is submitted by the button, by the Done key, or by itself after a delay, and
 * Cancel or an unknown code stops that automatic submit. The reader control buttons change the
 * reader's parameters.
 */
package com.calrivo.scangunapplication;

import android.barcode.BarCodeManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

public class ScanTest extends AppTest {

    private static final String COLA = "012345678905";

    /**
     * Logs in and taps the first ticket row, which opens MainActivity for that ticket.
     */
    private MainActivity openTicket() {
        logIn("jdoe", "pallet42");
        return (MainActivity) host.tap("ticket_number_text", 0);
    }

    @Test
    public void scanThenSubmitAddsTheLineAndTheNextLookupHasTheOtherFlag() {
        MainActivity ticket = openTicket();
        host.scan(COLA);
        assertShows("product_name_tv: Cola 12 oz cans, 24 pack");
        assertShows("count_tv: 23");
        assertShows("total_count_et: 1");
        // flagValue is read by reflection before submitting, so the next lookup of the same code
        // can be shown to carry a different flag.
        String flag = ReflectionHelpers.getField(ticket, "flagValue");
        host.tap("submit_details_bt");
        assertEquals("Successfully submitted", ShadowToast.getTextOfLatestToast());
        // After a submit, the form returns to its empty scan prompt.
        assertShows("Scan a pallet");

        host.scan(COLA);
        assertNotEquals(flag, ReflectionHelpers.getField(ticket, "flagValue"));
        int toasts = ShadowToast.shownToastCount();
        // Done on the count field submits just as the button does, which gives exactly one more
        // toast.
        host.done("total_count_et");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Successfully submitted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownCodeGivesNoDetails() {
        openTicket();
        host.scan("999999999999");
        assertEquals("Unable to get details", ShadowToast.getTextOfLatestToast());
        // An unknown code only toasts, and the scan prompt stays in place.
        assertShows("Scan a pallet");
    }

    @Test
    public void emptyEntrySendsNothing() {
        openTicket();
        host.scan(COLA);
        // Clearing the count before submitting must give the toast and keep the scanned product
        // shown.
        host.type("total_count_et", "");
        host.tap("submit_details_bt");
        assertEquals("Please enter count", ShadowToast.getTextOfLatestToast());
        assertShows("product_name_tv: Cola");
    }

    @Test
    public void timerSubmitsByItselfAndCancelStopsIt() {
        openTicket();
        host.scan(COLA);
        // Eight seconds with no action let the automatic submit run.
        host.waitFor(Duration.ofSeconds(8));
        assertEquals("Successfully submitted", ShadowToast.getTextOfLatestToast());

        host.scan(COLA);
        host.tap("cancel_bt");
        assertShows("Scan a pallet");
        int toasts = ShadowToast.shownToastCount();
        // Nine seconds after Cancel pass with no new toast, so Cancel stopped the pending submit.
        host.waitFor(Duration.ofSeconds(9));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void aNewScanRestartsTheAutoSubmitAndAnUnknownOneStopsIt() {
        openTicket();
        host.scan(COLA);
        host.waitFor(Duration.ofSeconds(4));
        // The second code arrives 4 s after the first. Five seconds later (9 s after the first)
        // its details still show, so the timer restarted at the second scan. Three seconds more, 8
        // s after that scan, it submits.
        host.scan("036000291452");
        host.waitFor(Duration.ofSeconds(5));
        assertShows("product_name_tv: Spring water");
        host.waitFor(Duration.ofSeconds(3));
        assertEquals("Successfully submitted", ShadowToast.getTextOfLatestToast());

        host.scan(COLA);
        host.waitFor(Duration.ofSeconds(2));
        // An unknown code arrives 2 s into a new timer. Seven seconds later, 9 s after the first
        // scan, no dialog shows, so the pending submit was stopped.
        host.scan("999999999999");
        host.waitFor(Duration.ofSeconds(7));
        assertNull(host.dialog());
    }

    @Test
    public void withoutNetworkAScanShowsInternetUnavailable() {
        openTicket();
        host.network(false);
        host.scan(COLA);
        assertShows("Internet Unavailable");
    }

    @Test
    public void readerControlsReachTheReader() {
        final List<String> calls = new ArrayList<>();
        // This reader subclass records trigger and focus-view calls. Host registers its reader on
        // activities built after it is set, so it must be set before openTicket.
        host.reader = new BarCodeManager() {
            @Override
            public void trigger(boolean on) {
                calls.add("trigger");
            }

            @Override
            public void setBarCodeToFocusView(String text) {
                calls.add(text);
            }
        };
        openTicket();
        // 0x2D is the AIM code id parameter in BarCodeManager; requestParameters answers it
        // followed by its current value.
        byte[] aimId = {0x2D};
        host.tap("btnEnable");
        assertArrayEquals(new byte[]{0x2D, 1}, host.reader.requestParameters(aimId));
        host.tap("btnDisable");
        assertArrayEquals(new byte[]{0x2D, 0}, host.reader.requestParameters(aimId));
        host.tap("btnEnable");
        // Factory default clears every parameter, so the AIM id reads 0 again after having been
        // enabled.
        host.tap("btnResetDefault");
        assertEquals("Set Factory Default successfully.", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new byte[]{0x2D, 0}, host.reader.requestParameters(aimId));

        host.tap("btnGetRevision");
        host.tap("btnSend");
        host.tap("btnSend2");
        host.tap("btnClear");
        // As asserted, the revision button passes the decoder revision to the focus view, the two
        // send buttons each pull the trigger, and Clear adds no reader call.
        assertEquals(Arrays.asList(host.reader.getDecoderRevision(), "trigger", "trigger"), calls);
    }
}
