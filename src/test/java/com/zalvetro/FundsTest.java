/*
 * Exercises the wallet screens: adding money through UPI apps registered with the shadow package
 * manager, fund requests with a photographed receipt, transfers to and debits from downline
 * members, and payouts to bank accounts. A UPI payment is played by catching the intent the screen
 * starts for a result and handing back the extras a UPI app would return. The test server's
 * wallet, member balances and record maps then show what was credited or moved. Each test starts
 * from a wallet of 25000.
 */
package com.zalvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalvetro.fragment.account.PackagesListFragment;
import com.zalvetro.fragment.aeps.PayoutMoneyWithdrawalFragment;
import com.zalvetro.fragment.fundrequesttransfer.AddMoneyFragment;
import com.zalvetro.fragment.fundrequesttransfer.FundRequestFragment;
import com.zalvetro.utility.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public class FundsTest extends AppTest {

    private void installUpiApp(String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example." + name.toLowerCase();
        info.activityInfo.name = "PayActivity";
        info.nonLocalizedLabel = name;
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), info);
    }

    /**
     * Depth-first search of a view tree for the first ListView; returns null when there is none.
     * Used to reach the chooser's rows through the dialog's decor view.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types the amount, taps Add Money and answers as the UPI app would. */
    private void pay(String amount, Intent upiResult) throws Exception {
        type(R.id.edtAmount, amount);
        click(R.id.btnAddMoney);
        Intent upi = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The UPI intent must carry the typed amount as its am query parameter.
        assertEquals(amount, upi.getData().getQueryParameter("am"));
        shadowOf(activity).receiveResult(upi, Activity.RESULT_OK, upiResult);
        idle();
    }

    @Test
    public void addMoneyWithOneUpiAppCreditsTheWalletOnce() throws Exception {
        installUpiApp("Pay");
        openEntry("Add Money");
        waitForScreen(AddMoneyFragment.class);
        // Lets the calls the screen makes on opening answer before the payment starts.
        waitForAnswers();
        pay("100", new Intent().putExtra("Status", "SUCCESS").putExtra("ApprovalRefNo", "AR1")
                .putExtra("response", "txnId=1&Status=SUCCESS"));
        // The starting 25000 plus the 100 paid.
        waitFor(() -> text(R.id.tvBalance).equals("Wallet balance: ₹25100.00"));
        assertTrue(server.upiTransactions.containsValue("AR1"));
    }

    @Test
    public void upiResultIsReadFromTheRawResponseWhenStatusIsMissingAndFailuresCreditNothing() throws Exception {
        installUpiApp("Pay");
        openEntry("Add Money");
        waitForAnswers();
        // With no Status extra, the outcome is read from the raw response string. SUBMITTED there
        // is credited like a success, and the txnRef value is what the server records.
        pay("50", new Intent().putExtra("response", "txnId=2&txnRef=T9&Status=SUBMITTED"));
        waitFor(() -> server.wallet == 25050);
        assertTrue(server.upiTransactions.containsValue("T9"));

        // A Status extra without a raw response is refused as invalid.
        pay("70", new Intent().putExtra("Status", "SUCCESS"));
        assertTrue(errorMessage().contains("Invalid response received"));
        // Each reset clears the last dialog, so errorMessage waits for the next one instead of
        // reading the old message.
        ShadowDialog.reset();
        pay("70", new Intent().putExtra("response", "txnId=3&Status=FAILURE"));
        assertTrue(errorMessage().contains("Payment Failed"));
        ShadowDialog.reset();
        // An empty result counts as a failure too.
        pay("70", new Intent());
        assertTrue(errorMessage().contains("Payment Failed"));
        // None of the three refused results changed the wallet.
        assertEquals(25050, server.wallet, 0);
    }

    @Test
    public void addMoneyNeedsAnAmountAndAnApp() throws Exception {
        openEntry("Add Money");
        click(R.id.btnAddMoney);
        // An empty amount is refused on the field before any app is looked for.
        assertEquals("Enter a valid amount", error(R.id.edtAmount));
        // Once an amount is given, the missing UPI app is what stops the payment, since this test
        // registers none.
        type(R.id.edtAmount, "10");
        click(R.id.btnAddMoney);
        assertEquals("No UPI app is installed", errorMessage());
    }

    @Test
    public void severalUpiAppsArePickedInTheChooser() throws Exception {
        installUpiApp("Pay");
        installUpiApp("Wallet");
        openEntry("Add Money");
        waitForAnswers();
        type(R.id.edtAmount, "200");
        click(R.id.btnAddMoney);
        // With two apps a chooser dialog lists them; tapping row 1 starts the UPI intent addressed
        // to the second app's package.
        findList(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 1, 1);
        idle();
        Intent upi = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.example.wallet", upi.getPackage());
        shadowOf(activity).receiveResult(upi, Activity.RESULT_OK,
                new Intent().putExtra("response", "txnId=4&Status=SUCCESS&ApprovalRefNo=W1"));
        waitFor(() -> server.wallet == 25200);
        assertTrue(server.upiTransactions.containsValue("W1"));
    }

    @Test
    public void fundRequestUploadsTheReceiptAndShowsInHistory() throws Exception {
        openEntry("Fund Request");
        waitForScreen(FundRequestFragment.class);
        type(R.id.edtAmount, "5000");
        type(R.id.edtBankReference, "UTR778899");
        type(R.id.edtDate, "2026-12-17");
        click(R.id.btnReceipt);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        takePhotoAndCrop();
        click(R.id.btnSubmit);
        waitFor(() -> server.fundRequests.size() == 1);
        assertTrue(server.fundRequests.get(0).getString("receipt").startsWith("payment_receipt"));

        // Back to home so the history entry can be opened.
        activity.onSupportNavigateUp();
        openEntry("Fund Request History");
        waitFor(() -> list(R.id.lvRequests).getItemAtPosition(0).toString().startsWith("₹5000.00 · 2026-12-17 · Pending"));
    }

    @Test
    public void fundTransferAndDebitMoveBalanceWithTheMember() throws Exception {
        openEntry("Fund Transfer");
        type(R.id.edtMobile, "9000000001");
        type(R.id.edtAmount, "300");
        click(R.id.btnSubmit);
        waitFor(() -> text(R.id.tvBalance).equals("Wallet balance: ₹24700.00"));
        // The member rose to 800 from the 300 sent, so it held 500 before; the wallet fell by the
        // same 300.
        assertEquals(800, server.members.get("9000000001"), 0);

        activity.onSupportNavigateUp();
        openEntry("Debit");
        type(R.id.edtMobile, "9000000001");
        type(R.id.edtAmount, "800");
        click(R.id.btnSubmit);
        // Debiting all 800 takes the wallet from 24700 to 25500 and empties the member.
        waitFor(() -> server.wallet == 25500);
        assertEquals(0, server.members.get("9000000001"), 0);
    }

    @Test
    public void memberMovesRefuseBadInputUnknownMembersAndShortBalances() throws Exception {
        openEntry("Debit");
        type(R.id.edtMobile, "90000");
        click(R.id.btnSubmit);
        assertEquals("Enter a 10-digit mobile number", error(R.id.edtMobile));
        type(R.id.edtMobile, "9000000002");
        // 9000000002 holds 250, so 251 is refused with that balance in the message.
        type(R.id.edtAmount, "251");
        click(R.id.btnSubmit);
        assertTrue(errorMessage().contains("only ₹250.00"));
        ShadowDialog.reset();
        // The amount 251 stays typed, so only the unknown mobile is under test here.
        type(R.id.edtMobile, "9111111111");
        click(R.id.btnSubmit);
        assertTrue(errorMessage().contains("No downline member"));
        // None of the refusals touched the wallet.
        assertEquals(25000, server.wallet, 0);
    }

    @Test
    public void payoutWithdrawsToAnAccountAndReloadsAccountsWhenOneIsAdded() throws Exception {
        openEntry("Payout");
        waitForScreen(PayoutMoneyWithdrawalFragment.class);
        // Opens another screen over Payout and comes back up, so Payout goes through leaving and
        // returning before the checks.
        activity.openFragment(new PackagesListFragment(), new Bundle());
        idle();
        activity.onSupportNavigateUp();
        idle();
        // Reads LocalBroadcastManager's private action map: exactly one receiver must be
        // registered for the account-added action after Payout has come back, not one per showing.
        Field receivers = LocalBroadcastManager.class.getDeclaredField("mActions");
        receivers.setAccessible(true);
        assertEquals(1, ((Map<String, List<?>>) receivers.get(LocalBroadcastManager.getInstance(activity)))
                .get(Constant.IntentFilters.INTENT_PAYOUT_ACCOUNT_ADDED).size());
        waitFor(() -> text(R.id.tvBalance).equals("Wallet balance: ₹25000.00"));
        Spinner accounts = activity.findViewById(R.id.spAccounts);
        // The spinner starts with one saved account.
        waitFor(() -> accounts.getCount() == 1);
        type(R.id.edtAmount, "1000");
        click(R.id.btnWithdraw);
        waitFor(() -> text(R.id.tvBalance).equals("Wallet balance: ₹24000.00"));

        type(R.id.edtAccountName, "Shop Account");
        type(R.id.edtAccountNumber, "55566677788");
        type(R.id.edtIfsc, "SBIN0004321");
        click(R.id.btnAddAccount);
        // Adding an account reloads the list, bringing the spinner to two with the new account
        // second.
        waitFor(() -> accounts.getCount() == 2);
        assertTrue(accounts.getItemAtPosition(1).toString().startsWith("Shop Account"));
    }
}
