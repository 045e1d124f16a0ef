/*
 * When Submit is tapped, checks that the transaction id and description are filled and sends them
 * with the reason chosen in the spinner. It shows the disputeId from the reply's data object.
 */
package com.zalvetro.viewmodel.bbps;

import androidx.fragment.app.FragmentActivity;

import com.zalvetro.databinding.FragmentBbpsDisputeBinding;
import com.zalvetro.utility.ApiClient;
import com.zalvetro.utility.ProjectUtils;

/**
 * Raises a dispute about a transaction; the server answers with the dispute id.
 */
public class BbpsDisputeViewModel {

    public BbpsDisputeViewModel(FragmentActivity activity, FragmentBbpsDisputeBinding binding) {
        binding.btnSubmit.setOnClickListener(v -> {
            // Marks both fields when both are empty, and sends nothing.
            if (!ProjectUtils.required(binding.edtTransactionId, binding.edtDescription)) {
                return;
            }
            // The reason is the text of the spinner's selected entry, not a typed value.
            ApiClient.post(activity, "dispute",
                    reply -> binding.tvDisputeId.setText("Dispute ID: " + reply.getJSONObject("data").getString("disputeId")),
                    "transactionId", ProjectUtils.text(binding.edtTransactionId),
                    "reason", binding.spReason.getSelectedItem().toString(),
                    "description", ProjectUtils.text(binding.edtDescription));
        });
    }
}
