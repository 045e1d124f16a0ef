/*
 * Collects a transaction and a description and sends them with the spinner's reason to
 * "complaint/make", then shows the complaintId from the reply. A transaction picked through
 * setSearchTransactionItem takes the place of the typed id.
 */
package com.zalvetro.viewmodel.bbps;

import androidx.fragment.app.FragmentActivity;

import com.zalvetro.databinding.FragmentBbpsMakeComplainBinding;
import com.zalvetro.model.SearchTransactionItem;
import com.zalvetro.utility.ApiClient;
import com.zalvetro.utility.ProjectUtils;

/**
 * Raises a complaint about the transaction picked from a search, or about a typed transaction id.
 */
public class BbpsMakeComplainViewModel {
    private final FragmentActivity activity;
    private final FragmentBbpsMakeComplainBinding binding;
    /**
     * Null until setSearchTransactionItem is called; while null, the typed transaction id is
     * required.
     */
    private SearchTransactionItem searchTransactionItem;

    public BbpsMakeComplainViewModel(FragmentActivity activity, FragmentBbpsMakeComplainBinding binding) {
        this.activity = activity;
        this.binding = binding;
        binding.btnSubmit.setOnClickListener(v -> submit());
    }

    public void setSearchTransactionItem(SearchTransactionItem item) {
        searchTransactionItem = item;
        binding.tvTransaction.setText("Transaction " + item.transactionId + "\n" + item.billerName + " · ₹"
                + item.amount + "\n" + item.date + " · " + item.status);
    }

    private void submit() {
        boolean picked = searchTransactionItem != null;
        // || skips the typed-id check when an item was picked, and & still runs the description
        // check, so both missing fields get marked at once.
        if (!((picked || ProjectUtils.required(binding.edtTransactionId)) & ProjectUtils.required(binding.edtDescription))) {
            return;
        }
        ApiClient.post(activity, "complaint/make",
                reply -> binding.tvComplaintId.setText("Complaint ID: " + reply.getJSONObject("data").getString("complaintId")),
                "transactionId", picked ? searchTransactionItem.transactionId : ProjectUtils.text(binding.edtTransactionId),
                "reason", binding.spReason.getSelectedItem().toString(),
                "description", ProjectUtils.text(binding.edtDescription));
    }
}
