/*
 * Loads the payout accounts into a spinner as soon as it is built. Withdraw checks the amount and
 * sends the chosen account's id and the amount. It then shows the server's message and refreshes
 * the balance. Add account checks the name, number and IFSC, sends them, and sends a local
 * broadcast. accountIds runs parallel to the spinner rows.
 */
package com.zalvetro.viewmodel.aeps;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalvetro.databinding.FragmentPayoutMoneyWithdrawalBinding;
import com.zalvetro.utility.ApiClient;
import com.zalvetro.utility.Constant;
import com.zalvetro.utility.ProjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Payout: withdraws wallet balance to one of the payout accounts, and adds payout accounts.
 */
public class PayoutMoneyWithdrawalViewModel {
    private final FragmentActivity activity;
    private final FragmentPayoutMoneyWithdrawalBinding binding;
    /**
     * Index i holds the id of spinner row i, and both are filled by the same pass in
     * hitBankAccountsApi.
     */
    private final List<String> accountIds = new ArrayList<>();

    public PayoutMoneyWithdrawalViewModel(FragmentActivity activity, FragmentPayoutMoneyWithdrawalBinding binding) {
        this.activity = activity;
        this.binding = binding;
        binding.btnWithdraw.setOnClickListener(v -> withdraw());
        binding.btnAddAccount.setOnClickListener(v -> addAccount());
        // Only the account list is requested here; the balance is loaded only when hitGetBalance
        // is called.
        hitBankAccountsApi();
    }

    public void hitGetBalance() {
        ApiClient.post(activity, "balance", reply ->
                binding.tvBalance.setText("Wallet balance: ₹" + reply.getJSONObject("data").getString("balance")));
    }

    public void hitBankAccountsApi() {
        ApiClient.post(activity, "payout/accounts", reply -> {
            // Cleared before refilling so that a repeated load cannot shift the ids out of line
            // with the new rows.
            accountIds.clear();
            List<String> rows = ProjectUtils.rows(reply.getJSONArray("data"), account -> {
                // The id is recorded inside the row callback, in the same order the rows are
                // built.
                accountIds.add(account.getString("id"));
                return account.getString("name") + " - " + account.getString("number") + " (" + account.getString("ifsc") + ")";
            });
            binding.spAccounts.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, rows));
        });
    }

    private void withdraw() {
        if (!ProjectUtils.validAmount(binding.edtAmount)) {
            return;
        }
        // The spinner reports -1 when it has no rows, which is the case before any account exists.
        int position = binding.spAccounts.getSelectedItemPosition();
        if (position < 0) {
            ProjectUtils.showError(activity.getSupportFragmentManager(), "Error", "Add a payout account first");
            return;
        }
        ApiClient.post(activity, "payout/withdraw", reply -> {
            Toast.makeText(activity, reply.getString("message"), Toast.LENGTH_SHORT).show();
            // The balance is reloaded only after the server answers, so it reflects the
            // withdrawal.
            hitGetBalance();
        }, "accountId", accountIds.get(position), "amount", ProjectUtils.text(binding.edtAmount));
    }

    private void addAccount() {
        // The non-short-circuit & runs the IFSC check even when a required field is empty, so all
        // failing fields get marked. "ABCD0123456" passes; a lowercase code fails because the text
        // is not upper-cased.
        if (!(ProjectUtils.required(binding.edtAccountName, binding.edtAccountNumber)
                & ProjectUtils.matches(binding.edtIfsc, "[A-Z]{4}0[A-Z0-9]{6}", "Enter the 11-character IFSC"))) {
            return;
        }
        ApiClient.post(activity, "payout/add-account", reply -> {
            Toast.makeText(activity, reply.getString("message"), Toast.LENGTH_SHORT).show();
            // Sends the broadcast so that any receiver registered for this action can react; this
            // class does not reload its own account list here.
            LocalBroadcastManager.getInstance(activity)
                    .sendBroadcast(new Intent(Constant.IntentFilters.INTENT_PAYOUT_ACCOUNT_ADDED));
        }, "name", ProjectUtils.text(binding.edtAccountName), "number", ProjectUtils.text(binding.edtAccountNumber),
                "ifsc", ProjectUtils.text(binding.edtIfsc));
    }
}
