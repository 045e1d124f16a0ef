/*
 * The caller fills both public fields and then calls setData. setData shows the totals from
 * summaryData and turns each entry of transactionsArrayList into one list row. Calling it while
 * summaryData is still null throws a NullPointerException at the first label.
 */
package com.zalvetro.viewmodel.dmt;

import androidx.fragment.app.FragmentActivity;

import com.zalvetro.databinding.FragmentDmtSummaryBinding;
import com.zalvetro.model.DmtSummaryItem;
import com.zalvetro.utility.ProjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The transfer's totals and each part it was sent in.
 */
public class DmtSummaryViewModel {
    public ArrayList<DmtSummaryItem> transactionsArrayList = new ArrayList<>();
    public DmtSummaryItem summaryData;

    private final FragmentDmtSummaryBinding binding;

    public DmtSummaryViewModel(FragmentActivity activity, FragmentDmtSummaryBinding binding) {
        this.binding = binding;
    }

    public void setData() {
        binding.tvBeneficiary.setText("Beneficiary: " + summaryData.name);
        binding.tvTotalAmount.setText("Total: ₹" + summaryData.amount);
        binding.tvStatus.setText("Status: " + summaryData.status);
        List<String> rows = new ArrayList<>();
        for (DmtSummaryItem part : transactionsArrayList) {
            // Each part becomes a row such as "₹5000 · R1 · SUCCESS"; an empty list gives an empty
            // view.
            rows.add("₹" + part.amount + " · " + part.reference + " · " + part.status);
        }
        ProjectUtils.showList(binding.lvParts, rows);
    }
}
