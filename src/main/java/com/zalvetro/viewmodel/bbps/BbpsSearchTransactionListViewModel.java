/*
 * Shows one two-line row per found transaction. A tap opens BbpsMakeComplainFragment with that
 * item under "transactionItem" and FROM set to "Search", so the complaint screen can tell where it
 * was opened from.
 */
package com.zalvetro.viewmodel.bbps;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentBbpsSearchTransactionListBinding;
import com.zalvetro.fragment.complaintdispute.BbpsMakeComplainFragment;
import com.zalvetro.model.SearchTransactionItem;
import com.zalvetro.utility.Constant;
import com.zalvetro.utility.ProjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the found transactions; a tap raises a complaint about that one.
 */
public class BbpsSearchTransactionListViewModel {

    public BbpsSearchTransactionListViewModel(FragmentActivity activity, FragmentBbpsSearchTransactionListBinding binding,
                                              ArrayList<SearchTransactionItem> items) {
        // Built in the items' order, so a row's position indexes straight into items.
        List<String> rows = new ArrayList<>();
        for (SearchTransactionItem item : items) {
            rows.add(item.transactionId + " · " + item.billerName + " · ₹" + item.amount + "\n" + item.date + " · " + item.status);
        }
        ProjectUtils.showList(binding.lvTransactions, rows);
        // position comes from the same order as rows, so items.get(position) is the tapped
        // transaction.
        binding.lvTransactions.setOnItemClickListener((parent, view, position, id) -> {
            Bundle args = new Bundle();
            args.putString(Constant.FROM, "Search");
            args.putParcelable("transactionItem", items.get(position));
            ((HomeActivity) activity).openFragment(new BbpsMakeComplainFragment(), args);
        });
    }
}
