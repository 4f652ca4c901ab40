/*
 * Tests helpers outside the screens: the ticket list request through its listener, the role list
 * built for the spinner, and the text rules applied to edit fields.
 */
package com.calrivo.scangunapplication;

import android.widget.EditText;

import com.calrivo.scangunapplication.model.SecurityListOverViewData;
import com.calrivo.scangunapplication.security.GetSecurityItemListener;
import com.calrivo.scangunapplication.security.SecurityItemApiManager;
import com.calrivo.scangunapplication.utilies.PrefManager;
import com.calrivo.scangunapplication.utilies.SaveSharedPreference;
import com.calrivo.scangunapplication.utilies.TextUtilities;
import com.calrivo.scangunapplication.utilies.TinyDB;
import com.calrivo.scangunapplication.utilies.UserRoleData;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class LibraryTest extends AppTest {

    @Test
    public void securityItemsAreTheOpenTicketsOrAFailure() {
        final List<String> got = new ArrayList<>();
        GetSecurityItemListener listener = new GetSecurityItemListener() {
            @Override
            public void onDoneApiCall(List<SecurityListOverViewData> data) {
                for (SecurityListOverViewData ticket : data) {
                    got.add(ticket.getTicketNumber());
                }
            }

            @Override
            public void onFailApiCall() {
                got.add("failed");
            }
        };
        // The login stores an access token that the first request succeeds with. The second
        // request runs after that token is replaced by one the server does not accept, so it must
        // reach onFailApiCall.
        logIn("jdoe", "pallet42");
        SecurityItemApiManager.getSecurityItem(listener);
        // Duration.ZERO advances no clock time, but settle still waits until the request has been
        // answered.
        host.waitFor(Duration.ZERO);
        SaveSharedPreference.setUserAuthDetailsAcc(app, "a-token-the-server-never-issued");
        SecurityItemApiManager.getSecurityItem(listener);
        host.waitFor(Duration.ZERO);
        // Three open ticket numbers from the first request, then one failure marker from the
        // second; the order also shows each reply arrived before the next call.
        assertEquals(List.of("GT0001001", "GT0001002", "GT0001003", "failed"), got);
    }

    @Test
    public void spinnerRolesLeaveOutTheCurrentRoleAndSelectRole() {
        UserRoleData roles = new UserRoleData();
        // With no stored role list, only the fixed first and last entries remain.
        assertArrayEquals(new String[]{"Switch to", "Logout"}, roles.getSpinnerUserRoleData(app, "Admin"));
        // The list is stored one role a line. Select Role and the current role Admin are dropped,
        // leaving Driver between the fixed entries.
        new TinyDB(app).putString(PrefManager.USER_ROLE_SPINNER_DATA, "Select Role\nAdmin\nDriver");
        assertArrayEquals(new String[]{"Switch to", "Driver", "Logout"}, roles.getSpinnerUserRoleData(app, "Admin"));
    }

    @Test
    public void textRulesDropTheLastCharacterPastTheSizeAndEverySpace() {
        EditText text = new EditText(app);
        // As asserted, text exactly at the limit of 5 leaves the field empty, while text one past
        // the limit is cut to its first five characters.
        TextUtilities.restrictEditTextlength("abcde", text, 5);
        assertEquals("", text.getText().toString());
        TextUtilities.restrictEditTextlength("abcdef", text, 5);
        assertEquals("abcde", text.getText().toString());
        text.setText("a b  c");
        TextUtilities.restrictSpacesInEditText(text, text.getText());
        assertEquals("abc", text.getText().toString());
        // With every space removed, the cursor ends after the three remaining letters.
        assertEquals(3, text.getSelectionStart());
    }
}
