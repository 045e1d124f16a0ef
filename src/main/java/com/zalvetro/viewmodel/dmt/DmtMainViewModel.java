/*
 * The Beneficiaries button starts hidden and is shown only after a search finds a registered
 * remitter. For an unregistered remitter, the registration screen opens instead. Both next screens
 * get the mobile through open(), which reads the field when it is called.
 */
package com.zalvetro.viewmodel.dmt;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentDmtMainBinding;
import com.zalvetro.fragment.dmt.BeneficiaryListFragment;
import com.zalvetro.fragment.dmt.DmtRegistrationFragment;
import com.zalvetro.utility.ApiClient;
import com.zalvetro.utility.ProjectUtils;

import org.json.JSONObject;

/**
 * Money transfer start: finds the remitter by mobile; a registered one shows name and limit left
 * and leads on to the beneficiaries, an unregistered one goes to registration.
 */
public class DmtMainViewModel {
    private final FragmentActivity activity;
    private final FragmentDmtMainBinding binding;

    public DmtMainViewModel(FragmentActivity activity, FragmentDmtMainBinding binding, Bundle bundle) {
        this.activity = activity;
        this.binding = binding;
        // Hidden until a search reports a registered remitter.
        binding.btnBeneficiaries.setVisibility(View.GONE);
        binding.btnSearch.setOnClickListener(v -> hitSearchRemitterDetails());
        binding.btnBeneficiaries.setOnClickListener(v -> open(new BeneficiaryListFragment()));
    }

    /**
     * Public, so it can be run again; each call validates the field and searches afresh.
     */
    public void hitSearchRemitterDetails() {
        if (!ProjectUtils.matches(binding.edtMobile, "[0-9]{10}", "Enter a 10-digit mobile number")) {
            return;
        }
        ApiClient.post(activity, "dmt/remitter", reply -> {
            JSONObject remitter = reply.getJSONObject("data");
            // With registered true, the name and limitLeft are shown; for example, a limitLeft of
            // "2500" shows as "Monthly limit left: ₹2500".
            if (remitter.getBoolean("registered")) {
                binding.tvRemitterName.setText("Remitter: " + remitter.getString("name"));
                binding.tvLimit.setText("Monthly limit left: ₹" + remitter.getString("limitLeft"));
                binding.btnBeneficiaries.setVisibility(View.VISIBLE);
            } else {
                open(new DmtRegistrationFragment());
            }
        }, "mobile", ProjectUtils.text(binding.edtMobile));
    }

    private void open(Fragment fragment) {
        Bundle args = new Bundle();
        // The mobile is read from the field at call time, so if the field is edited after a
        // search, the edited number is the one passed on.
        args.putString("mobile", ProjectUtils.text(binding.edtMobile));
        ((HomeActivity) activity).openFragment(fragment, args);
    }
}
