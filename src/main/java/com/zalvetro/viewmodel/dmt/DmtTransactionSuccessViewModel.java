/*
 * Reads the whole-transfer DmtSummaryItem stored under "summaryData" and shows its four fields.
 * Summary opens the summary screen with a copy of this bundle, so the transfer and its parts list
 * travel on under the same keys.
 */
package com.zalvetro.viewmodel.dmt;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentDmtTransactionSuccessBinding;
import com.zalvetro.fragment.dmt.DmtSummaryFragment;
import com.zalvetro.model.DmtSummaryItem;

/**
 * Shows the transfer's status, amount, beneficiary and reference; Summary shows its parts.
 */
public class DmtTransactionSuccessViewModel {

    public DmtTransactionSuccessViewModel(FragmentActivity activity, FragmentDmtTransactionSuccessBinding binding, Bundle bundle) {
        // A bundle without this key gives null here, and the next line then throws.
        DmtSummaryItem transfer = bundle.getParcelable("summaryData");
        binding.tvStatus.setText("Status: " + transfer.status);
        binding.tvAmount.setText("Amount: ₹" + transfer.amount);
        binding.tvBeneficiary.setText("Beneficiary: " + transfer.name);
        binding.tvReference.setText("Reference: " + transfer.reference);
        binding.btnSummary.setOnClickListener(v ->
                ((HomeActivity) activity).openFragment(new DmtSummaryFragment(), new Bundle(bundle)));
    }
}
