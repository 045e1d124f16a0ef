/*
 * A single click listener checks that an id was typed, posts it, and writes the reply's status and
 * remarks into two labels. Nothing is kept between taps, so each tap's result replaces the last.
 */
package com.zalvetro.viewmodel.bbps;

import androidx.fragment.app.FragmentActivity;

import com.zalvetro.databinding.FragmentBbpsTrackComplainBinding;
import com.zalvetro.utility.ApiClient;
import com.zalvetro.utility.ProjectUtils;

import org.json.JSONObject;

/**
 * Shows the status and remarks of a complaint by its id.
 */
public class BbpsTrackComplainViewModel {

    public BbpsTrackComplainViewModel(FragmentActivity activity, FragmentBbpsTrackComplainBinding binding) {
        binding.btnTrack.setOnClickListener(v -> {
            // An empty id returns here, before any request is made.
            if (!ProjectUtils.required(binding.edtComplaintId)) {
                return;
            }
            ApiClient.post(activity, "complaint/track", reply -> {
                JSONObject complaint = reply.getJSONObject("data");
                binding.tvStatus.setText("Status: " + complaint.getString("status"));
                binding.tvRemarks.setText("Remarks: " + complaint.getString("remarks"));
            }, "complaintId", ProjectUtils.text(binding.edtComplaintId));
        });
    }
}
