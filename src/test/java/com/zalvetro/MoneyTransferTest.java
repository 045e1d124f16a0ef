/*
 * Walks money transfer from remitter search to a split transfer, then checks the refusals along
 * the way. A mobile the server does not know leads to registration, and a registered one leads to
 * the main screen. Beneficiaries are added and picked from a list. The transfer screen is checked
 * for amount, monthly limit and wallet balance. The second test seeds the remitter and beneficiary
 * through direct server calls so it can go straight to the checks.
 */
package com.zalvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalvetro.fragment.dmt.AddBeneficiaryFragment;
import com.zalvetro.fragment.dmt.BeneficiaryListFragment;
import com.zalvetro.fragment.dmt.DmtMainFragment;
import com.zalvetro.fragment.dmt.DmtRegistrationFragment;
import com.zalvetro.fragment.dmt.DmtSummaryFragment;
import com.zalvetro.fragment.dmt.DmtTransactionFragment;
import com.zalvetro.fragment.dmt.DmtTransactionSuccessFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class MoneyTransferTest extends AppTest {

    /**
     * click idles the looper but does not wait for the server's answer, so callers wait for the
     * next screen themselves.
     */
    private void searchRemitter(String mobile) {
        openEntry("Money Transfer");
        type(R.id.edtMobile, mobile);
        click(R.id.btnSearch);
    }

    @Test
    public void registerAddBeneficiaryAndSendInParts() throws Exception {
        searchRemitter("9123456780");
        waitForScreen(DmtRegistrationFragment.class);
        type(R.id.edtName, "Kiran Rao");
        type(R.id.edtPincode, "560001");
        click(R.id.btnRegister);
        waitForScreen(DmtMainFragment.class);
        waitFor(() -> text(R.id.tvRemitterName).equals("Remitter: Kiran Rao"));
        // A new remitter starts with a 25000 monthly limit.
        assertEquals("Monthly limit left: ₹25000.00", text(R.id.tvLimit));
        click(R.id.btnBeneficiaries);
        waitForScreen(BeneficiaryListFragment.class);
        click(R.id.btnAdd);
        waitForScreen(AddBeneficiaryFragment.class);
        type(R.id.edtName, "Meera Rao");
        type(R.id.edtAccountNumber, "001122334455");
        type(R.id.edtIfsc, "ICIC0000123");
        type(R.id.edtBankName, "ICICI Bank");
        click(R.id.btnAdd);
        waitForScreen(BeneficiaryListFragment.class);
        tapRow(R.id.lvBeneficiaries, 0);
        waitForScreen(DmtTransactionFragment.class);
        type(R.id.edtAmount, "12000");
        click(R.id.btnTransfer);
        waitForScreen(DmtTransactionSuccessFragment.class);
        assertEquals("Amount: ₹12000.00", text(R.id.tvAmount));
        assertEquals("Beneficiary: Meera Rao", text(R.id.tvBeneficiary));
        click(R.id.btnSummary);
        waitForScreen(DmtSummaryFragment.class);
        // The 12000 is sent in three parts, the last of 2000 by IMPS.
        assertEquals(3, list(R.id.lvParts).getCount());
        assertTrue(list(R.id.lvParts).getItemAtPosition(2).toString().startsWith("₹2000.00 · IMPS"));
        // The wallet drops by exactly the 12000 sent.
        assertEquals(13000, server.wallet, 0);
    }

    @Test
    public void checksMobileIfscAndAmountAndRefusesOverLimitOrShortWallet() throws Exception {
        searchRemitter("91234");
        assertEquals("Enter a 10-digit mobile number", error(R.id.edtMobile));
        // Registers the remitter and a beneficiary straight on the server, so the checks below
        // need no form filling.
        server.call("dmt/register", Map.of("mobile", "9123456780", "name", "Kiran", "pincode", "560001"), Map.of());
        server.call("dmt/add-beneficiary", Map.of("mobile", "9123456780", "name", "Meera", "account", "1",
                "ifsc", "ICIC0000123", "bank", "ICICI"), Map.of());
        type(R.id.edtMobile, "9123456780");
        click(R.id.btnSearch);
        // btnBeneficiaries showing means the main screen for the registered remitter is up.
        waitFor(() -> activity.findViewById(R.id.btnBeneficiaries).isShown());
        click(R.id.btnBeneficiaries);
        click(R.id.btnAdd);
        type(R.id.edtIfsc, "ICIC123");
        click(R.id.btnAdd);
        // A 7-character IFSC is refused on the field.
        assertEquals("Enter the 11-character IFSC", error(R.id.edtIfsc));

        // Back to the beneficiary list without adding one.
        activity.onSupportNavigateUp();
        tapRow(R.id.lvBeneficiaries, 0);
        type(R.id.edtAmount, "0");
        click(R.id.btnTransfer);
        assertEquals("Enter a valid amount", error(R.id.edtAmount));
        type(R.id.edtAmount, "25001");
        click(R.id.btnTransfer);
        // 25001 is one over the 25000 monthly limit.
        assertTrue(errorMessage().startsWith("Over the remitter's monthly limit"));
        ShadowDialog.reset();
        // Setting the server's wallet directly makes 101 one more than the balance.
        server.wallet = 100;
        type(R.id.edtAmount, "101");
        click(R.id.btnTransfer);
        assertTrue(errorMessage().startsWith("Insufficient wallet balance"));
        assertEquals(100, server.wallet, 0);
    }
}
