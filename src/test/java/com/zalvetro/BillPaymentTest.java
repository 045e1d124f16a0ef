/*
 * Pays bills through the home list: each test opens a category, picks a biller, fills its single
 * input and follows the screens that answer. It checks the UI together with the test server's
 * wallet and transaction records. One biller fetches the bill before payment, and another takes a
 * typed amount. The last test covers field checks and a consumer the server does not know. The
 * wallet starts at 25000, so each balance check is that sum minus what was paid.
 */
package com.zalvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalvetro.fragment.bbps.BbpsDynamicFieldFragment;
import com.zalvetro.fragment.bbps.BbpsFetchBillFragment;
import com.zalvetro.fragment.bbps.BbpsPaymentSuccessFragment;
import com.zalvetro.fragment.bbps.BbpsSubmitBillFragment;
import com.zalvetro.fragment.complaintdispute.RegisterComplainFragment;
import com.zalvetro.utility.SharedPrefUtil;

import org.junit.Test;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;

public class BillPaymentTest extends AppTest {

    /** Opens the category, picks the biller and types its one input. */
    private EditText billerInput(String category, int biller, String input) throws Exception {
        openEntry(category);
        tapRow(R.id.lvOperators, biller);
        waitForScreen(BbpsDynamicFieldFragment.class);
        EditText field = (EditText) ((LinearLayout) activity.findViewById(R.id.llFields)).getChildAt(0);
        field.setText(input);
        click(R.id.btnContinue);
        return field;
    }

    @Test
    public void fetchedBillIsPaidFromTheWalletAndReceipted() throws Exception {
        billerInput("Electricity", 0, "123456");
        assertEquals("Electricity", SharedPrefUtil.getCategory());
        waitForScreen(BbpsFetchBillFragment.class);
        assertEquals("Enter the consumer number printed on your bill", text(R.id.tvAlertMessage));
        // The name comes from the fetch call's answer, so the test waits for it.
        waitFor(() -> text(R.id.tvCustomerName).equals("Customer name: Asha Verma"));
        click(R.id.btnPay);
        waitForScreen(BbpsSubmitBillFragment.class);
        // Prefilled from the fetched bill.
        assertEquals("150.5", text(R.id.edtAmount));
        type(R.id.edtMobile, "9876543210");
        TimeZone zone = TimeZone.getDefault();
        // Sets the zone offset to 14 minus the UTC hour, so local time reads hour 14: at UTC hour
        // 9 the offset is +5. The receipt time is then 14 or 15 (if the hour turns mid-payment),
        // and the pattern below checks it in 24-hour form.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(14 - LocalTime.now(ZoneOffset.UTC).getHour())));
        click(R.id.btnPay);
        waitForScreen(BbpsPaymentSuccessFragment.class);
        // Restored before the assertions, so a failing one leaves no shifted zone for later tests.
        TimeZone.setDefault(zone);
        assertEquals(25000 - 150.5, server.wallet, 0.001);
        assertEquals("150.50", text(R.id.tvAmount));
        assertEquals("Asha Verma", text(R.id.tvCustomerName));
        assertEquals("EB-2026-1187", text(R.id.tvBillNumber));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llBillInfo).getVisibility());
        // The reference shown must be the id the server recorded for this payment.
        String transactionId = server.transactions.get(0).getString("transactionId");
        assertEquals(transactionId, text(R.id.tvBbpsRefId));
        assertTrue(text(R.id.tvTransactionsTime).matches("\\d\\d \\w+ \\d{4} 1[45]:\\d\\d:\\d\\d"));

        click(R.id.btnComplain);
        waitForScreen(RegisterComplainFragment.class);
        assertEquals(transactionId, text(R.id.edtRechargeId));
    }

    @Test
    public void billerWithoutFetchTakesATypedAmountAndHidesTheBillBlock() throws Exception {
        billerInput("Electricity", 1, "AC-77");
        waitForScreen(BbpsSubmitBillFragment.class);
        type(R.id.edtAmount, "150");
        type(R.id.edtMobile, "9876543210");
        click(R.id.btnPay);
        waitForScreen(BbpsPaymentSuccessFragment.class);
        assertEquals("150.00", text(R.id.tvTotalPayment));
        assertEquals("NA", text(R.id.tvBillNumber));
        assertEquals(View.GONE, activity.findViewById(R.id.llBillInfo).getVisibility());
        assertEquals(24850, server.wallet, 0);
    }

    @Test
    public void dynamicFieldsAreRequiredAndMatchedAndUnknownConsumersAreRefused() throws Exception {
        EditText field = billerInput("Water", 0, "");
        assertEquals("Required", field.getError());
        field.setText("12345");
        click(R.id.btnContinue);
        // 12345 fails the field check, so the screen stays where it is.
        assertEquals("Enter a valid Connection ID", field.getError());
        assertTrue(current() instanceof BbpsDynamicFieldFragment);

        // Passes the field check but matches no bill on the server, which answers with an error
        // dialog and leaves Pay disabled.
        field.setText("WB000000");
        click(R.id.btnContinue);
        assertEquals("No bill found for these details", errorMessage());
        assertFalse(activity.findViewById(R.id.btnPay).isEnabled());
    }
}
