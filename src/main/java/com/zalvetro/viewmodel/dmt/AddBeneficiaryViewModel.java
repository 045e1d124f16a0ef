/*
 * The mobile comes from the bundle passed in by the beneficiary list, while the name, account,
 * IFSC and bank are read from the form at click time. On success the reply's message is toasted
 * and this screen is popped. A local broadcast with INTENT_DMT_ADD_BENEFICIARY is then sent for
 * any receiver registered for that action.
 */
package com.zalvetro.viewmodel.dmt;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalvetro.databinding.FragmentAddBeneficiaryBinding;
import com.zalvetro.utility.ApiClient;
import com.zalvetro.utility.Constant;
import com.zalvetro.utility.ProjectUtils;

/**
 * Adds a beneficiary to the remitter of the bundle's mobile, then goes back to the list and tells
 * it to reload.
 */
public class AddBeneficiaryViewModel {

    public AddBeneficiaryViewModel(FragmentActivity activity, FragmentAddBeneficiaryBinding binding, Bundle bundle) {
        binding.btnAdd.setOnClickListener(v -> {
            // The single & runs the IFSC check even when a required field is blank. The pattern
            // wants four capital letters, a zero and six letters or digits: "ABCD0123456" passes,
            // while lowercase or ten characters fail.
            if (!(ProjectUtils.required(binding.edtName, binding.edtAccountNumber, binding.edtBankName)
                    & ProjectUtils.matches(binding.edtIfsc, "[A-Z]{4}0[A-Z0-9]{6}", "Enter the 11-character IFSC"))) {
                return;
            }
            ApiClient.post(activity, "dmt/add-beneficiary", reply -> {
                Toast.makeText(activity, reply.getString("message"), Toast.LENGTH_SHORT).show();
                // The pop finishes synchronously, so the list screen is back on top before the
                // broadcast goes out.
                activity.getSupportFragmentManager().popBackStackImmediate();
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(Constant.IntentFilters.INTENT_DMT_ADD_BENEFICIARY));
            }, "mobile", bundle.getString("mobile"), "name", ProjectUtils.text(binding.edtName),
                    "account", ProjectUtils.text(binding.edtAccountNumber), "ifsc", ProjectUtils.text(binding.edtIfsc),
                    "bank", ProjectUtils.text(binding.edtBankName));
        });
    }
}
