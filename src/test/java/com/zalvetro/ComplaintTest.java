/*
 * Covers complaints, disputes, transaction search and complaint tracking against a bill payment
 * made before each test. The payment goes to the server directly, so every test starts with one
 * known transaction id. A test reaches the complaint screens either by searching for that id or by
 * typing it.
 */
package com.zalvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zalvetro.fragment.complaintdispute.BbpsMakeComplainFragment;
import com.zalvetro.fragment.complaintdispute.BbpsSearchTransactionListFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class ComplaintTest extends AppTest {
    private String transactionId;

    /**
     * JUnit runs the inherited setup first, so the server already exists when this call is made.
     */
    @Before
    public void payABill() throws Exception {
        transactionId = server.call("bbps/pay", Map.of("billerId", "ELEC02", "billParams", "{\"Account ID\":\"AC-1\"}",
                "amount", "99", "mobile", "9876543210"), Map.of()).getJSONObject("data").getString("transactionId");
    }

    @Test
    public void searchListComplainAndTrack() throws Exception {
        openEntry("Search Transaction");
        type(R.id.edtMobile, "9876543210");
        // A range wide enough to include the payment whatever day the test runs.
        type(R.id.edtFromDate, "2000-01-01");
        type(R.id.edtToDate, "2999-12-31");
        click(R.id.btnSearch);
        waitForScreen(BbpsSearchTransactionListFragment.class);
        tapRow(R.id.lvTransactions, 0);
        waitForScreen(BbpsMakeComplainFragment.class);
        // clId is hidden when the transaction was picked from the list.
        assertEquals(View.GONE, activity.findViewById(R.id.clId).getVisibility());
        assertTrue(text(R.id.tvTransaction).startsWith("Transaction " + transactionId));
        type(R.id.edtDescription, "Not posted");
        click(R.id.btnSubmit);
        waitFor(() -> text(R.id.tvComplaintId).startsWith("Complaint ID: CMP"));
        // Strips the 14-character prefix "Complaint ID: " to leave only the id.
        String complaintId = text(R.id.tvComplaintId).substring(14);

        // One up step for each of the three screens opened since home, so openEntry finds the home
        // list again.
        activity.onSupportNavigateUp();
        activity.onSupportNavigateUp();
        activity.onSupportNavigateUp();
        openEntry("Track Complaint");
        type(R.id.edtComplaintId, complaintId);
        click(R.id.btnTrack);
        waitFor(() -> text(R.id.tvStatus).equals("Status: Open"));
    }

    @Test
    public void typedIdsRaiseComplaintsDisputesAndRegistrationsListedInHistory() throws Exception {
        openEntry("Raise Complaint");
        // With the id typed by hand, llFirstView stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.llFirstView).getVisibility());
        type(R.id.edtTransactionId, transactionId);
        type(R.id.edtDescription, "Charged twice");
        click(R.id.btnSubmit);
        waitFor(() -> text(R.id.tvComplaintId).startsWith("Complaint ID: "));

        activity.onSupportNavigateUp();
        openEntry("Dispute");
        type(R.id.edtTransactionId, transactionId);
        type(R.id.edtDescription, "Wrong amount");
        click(R.id.btnSubmit);
        waitFor(() -> text(R.id.tvDisputeId).startsWith("Dispute ID: DSP"));

        activity.onSupportNavigateUp();
        openEntry("Register Complaint");
        type(R.id.edtRechargeId, "BBPS0");
        type(R.id.edtMessage, "Please check");
        click(R.id.btnSubmit);
        // An id the server does not know is refused in a dialog before the real id is tried.
        assertEquals("No transaction has id BBPS0", errorMessage());
        type(R.id.edtRechargeId, transactionId);
        click(R.id.btnSubmit);
        waitFor(() -> text(R.id.tvComplaintId).startsWith("Complaint ID: "));

        activity.onSupportNavigateUp();
        openEntry("Complaint History");
        // Three records were made above: a complaint, a dispute, then another complaint. The
        // dispute sits at index 1 whichever way the history is ordered.
        waitFor(() -> list(R.id.lvComplaints).getCount() == 3);
        assertTrue(list(R.id.lvComplaints).getItemAtPosition(1).toString().contains(" · Dispute · Open"));
    }

    @Test
    public void searchTakesAnIdAloneOrAMobileWithDatesAndSaysWhenNothingIsFound() throws Exception {
        openEntry("Search Transaction");
        click(R.id.btnSearch);
        // With nothing typed, both the mobile and the start date are reported.
        assertTrue(error(R.id.edtMobile).toString().startsWith("Enter a 10-digit"));
        assertEquals("Required", error(R.id.edtFromDate));

        // An id alone is enough to search: the mobile and dates stay empty, yet no field error
        // stops the search.
        type(R.id.edtTransactionId, "BBPS0");
        click(R.id.btnSearch);
        assertEquals("No transaction found", errorMessage());
        // Clears the latest dialog so a leftover one is not taken for a new one.
        ShadowDialog.reset();
        type(R.id.edtTransactionId, transactionId);
        click(R.id.btnSearch);
        waitForScreen(BbpsSearchTransactionListFragment.class);
        assertEquals(1, list(R.id.lvTransactions).getCount());
    }
}
