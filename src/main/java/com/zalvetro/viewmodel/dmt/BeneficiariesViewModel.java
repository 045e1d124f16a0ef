/*
 * The constructor keeps the remitter mobile from the bundle and loads the list at once.
 * getBeneficiaryList is public, so it can be called again to reload, and each call replaces both
 * the rows and the item-click listener. The rows and the click handler share one JSONArray, so a
 * tapped position picks the matching beneficiary object. Both the Add button and a tap forward the
 * mobile, so the next screen works for the same remitter.
 */
package com.zalvetro.viewmodel.dmt;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentDmtBeneficiariesBinding;
import com.zalvetro.fragment.dmt.AddBeneficiaryFragment;
import com.zalvetro.fragment.dmt.DmtTransactionFragment;
import com.zalvetro.utility.ApiClient;
import com.zalvetro.utility.ProjectUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The remitter's beneficiaries; a tap opens the transfer to that one, Add opens the form.
 */
public class BeneficiariesViewModel {
    private final FragmentActivity activity;
    private final FragmentDmtBeneficiariesBinding binding;
    private final String mobile;

    public BeneficiariesViewModel(FragmentActivity activity, FragmentDmtBeneficiariesBinding binding, Bundle bundle) {
        this.activity = activity;
        this.binding = binding;
        mobile = bundle.getString("mobile");
        binding.btnAdd.setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putString("mobile", mobile);
            ((HomeActivity) activity).openFragment(new AddBeneficiaryFragment(), args);
        });
        getBeneficiaryList();
    }

    /**
     * Each call posts the stored mobile again and redraws the list from the new reply.
     */
    public void getBeneficiaryList() {
        ApiClient.post(activity, "dmt/beneficiaries", reply -> {
            JSONArray beneficiaries = reply.getJSONArray("data");
            ProjectUtils.showList(binding.lvBeneficiaries, ProjectUtils.rows(beneficiaries, beneficiary ->
                    beneficiary.getString("name") + "\n" + beneficiary.getString("bank") + " "
                            + beneficiary.getString("account") + " (" + beneficiary.getString("ifsc") + ")"));
            // Set inside the reply so that it closes over this load's array. A tapped position
            // maps to the right beneficiary only while rows keeps the array's order.
            binding.lvBeneficiaries.setOnItemClickListener((parent, view, position, id) -> {
                // optJSONObject and optString do not throw: a missing field is passed on as an
                // empty string.
                JSONObject beneficiary = beneficiaries.optJSONObject(position);
                Bundle args = new Bundle();
                args.putString("mobile", mobile);
                args.putString("beneficiaryId", beneficiary.optString("id"));
                args.putString("beneficiaryName", beneficiary.optString("name"));
                args.putString("account", beneficiary.optString("account"));
                ((HomeActivity) activity).openFragment(new DmtTransactionFragment(), args);
            });
        }, "mobile", mobile);
    }
}
