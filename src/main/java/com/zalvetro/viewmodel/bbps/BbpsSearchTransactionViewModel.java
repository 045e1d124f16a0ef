/*
 * Checks the search form, sends all four fields to "bbps/search", and turns each element of the
 * reply's data array into a SearchTransactionItem. An empty result shows a "No transaction found"
 * dialog and stays on this screen. Otherwise the list goes to BbpsSearchTransactionListFragment
 * under "transactionItem".
 */
package com.zalvetro.viewmodel.bbps;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentBbpsSearchTransactionBinding;
import com.zalvetro.fragment.complaintdispute.BbpsSearchTransactionListFragment;
import com.zalvetro.model.SearchTransactionItem;
import com.zalvetro.utility.ApiClient;
import com.zalvetro.utility.ProjectUtils;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Searches bill payments by transaction id, or else by mobile number within a date range.
 */
public class BbpsSearchTransactionViewModel {
    private final FragmentActivity activity;
    private final FragmentBbpsSearchTransactionBinding binding;

    public BbpsSearchTransactionViewModel(FragmentActivity activity, FragmentBbpsSearchTransactionBinding binding) {
        this.activity = activity;
        this.binding = binding;
        binding.btnSearch.setOnClickListener(v -> search());
    }

    /**
     * A transaction id alone is enough; without one, a 10-digit mobile and both dates are needed.
     */
    boolean validation() {
        // With an id typed, the mobile and dates are neither checked nor marked, but they are
        // still sent as typed.
        if (!ProjectUtils.text(binding.edtTransactionId).isEmpty()) {
            return true;
        }
        // & runs both checks, so a blank id with mobile "98765" and no dates marks the mobile and
        // both date fields together.
        return ProjectUtils.matches(binding.edtMobile, "[0-9]{10}", "Enter a 10-digit mobile number or a transaction ID")
                & ProjectUtils.required(binding.edtFromDate, binding.edtToDate);
    }

    private void search() {
        if (!validation()) {
            return;
        }
        ApiClient.post(activity, "bbps/search", reply -> {
            JSONArray found = reply.getJSONArray("data");
            // The empty case returns before any fragment opens.
            if (found.length() == 0) {
                ProjectUtils.showError(activity.getSupportFragmentManager(), "Search", "No transaction found");
                return;
            }
            ArrayList<SearchTransactionItem> items = new ArrayList<>();
            for (int i = 0; i < found.length(); i++) {
                items.add(new SearchTransactionItem(found.getJSONObject(i)));
            }
            Bundle args = new Bundle();
            // The same key name is used for the whole list here and for a single item in the list
            // screen's arguments.
            args.putParcelableArrayList("transactionItem", items);
            ((HomeActivity) activity).openFragment(new BbpsSearchTransactionListFragment(), args);
        }, "transactionId", ProjectUtils.text(binding.edtTransactionId), "mobile", ProjectUtils.text(binding.edtMobile),
                "fromDate", ProjectUtils.text(binding.edtFromDate), "toDate", ProjectUtils.text(binding.edtToDate));
    }
}
