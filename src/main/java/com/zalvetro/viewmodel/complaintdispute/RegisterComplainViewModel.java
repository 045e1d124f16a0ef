/*
 * rechargeID is public, so code outside this class can push a recharge id into the form. The
 * constructor observes it with the binding's lifecycle owner. Submit checks that both fields are
 * filled, posts them, and writes the server's new complaint id into a label.
 */
package com.zalvetro.viewmodel.complaintdispute;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.zalvetro.databinding.FragmentRegisterComplainBinding;
import com.zalvetro.utility.ApiClient;
import com.zalvetro.utility.ProjectUtils;

/**
 * Registers a complaint about a recharge or payment; the server refuses an id it has no
 * transaction for.
 */
public class RegisterComplainViewModel {
    /**
     * Each value set here replaces whatever is in the recharge id field, including text the user
     * typed.
     */
    public final MutableLiveData<String> rechargeID = new MutableLiveData<>();

    public RegisterComplainViewModel(FragmentActivity activity, FragmentRegisterComplainBinding binding) {
        rechargeID.observe(binding.getLifecycleOwner(), binding.edtRechargeId::setText);
        binding.btnSubmit.setOnClickListener(v -> {
            // Both fields are passed in one call; a blank in either stops the request.
            if (!ProjectUtils.required(binding.edtRechargeId, binding.edtMessage)) {
                return;
            }
            ApiClient.post(activity, "complaint/register",
                    reply -> binding.tvComplaintId.setText("Complaint ID: " + reply.getJSONObject("data").getString("complaintId")),
                    "rechargeId", ProjectUtils.text(binding.edtRechargeId), "message", ProjectUtils.text(binding.edtMessage));
        });
    }
}
