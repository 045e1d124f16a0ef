/*
 * The mobile is taken from the bundle once, shown as a label, and sent with the typed name and
 * pincode; it cannot be edited here. On success the server's message is toasted and this screen
 * pops immediately. INTENT_DMT_REGISTRATION is then broadcast locally so receivers for that action
 * can react.
 */
package com.zalvetro.viewmodel.dmt;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalvetro.databinding.FragmentDmtRegistrationBinding;
import com.zalvetro.utility.ApiClient;
import com.zalvetro.utility.Constant;
import com.zalvetro.utility.ProjectUtils;

/**
 * Registers the remitter of the bundle's mobile, then goes back to the money transfer screen and
 * tells it to search again.
 */
public class DmtRegistrationViewModel {

    public DmtRegistrationViewModel(FragmentActivity activity, FragmentDmtRegistrationBinding binding, Bundle bundle) {
        String mobile = bundle.getString("mobile");
        binding.tvMobile.setText("Mobile: " + mobile);
        binding.btnRegister.setOnClickListener(v -> {
            // The single & also runs the pincode check when the name is blank; "411001" passes,
            // while five digits or any letter fail.
            if (!(ProjectUtils.required(binding.edtName)
                    & ProjectUtils.matches(binding.edtPincode, "[0-9]{6}", "Enter a 6-digit pincode"))) {
                return;
            }
            ApiClient.post(activity, "dmt/register", reply -> {
                Toast.makeText(activity, reply.getString("message"), Toast.LENGTH_SHORT).show();
                // The pop completes before the broadcast, so the previous screen is showing when
                // it is told to react.
                activity.getSupportFragmentManager().popBackStackImmediate();
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(Constant.IntentFilters.INTENT_DMT_REGISTRATION));
            }, "mobile", mobile, "name", ProjectUtils.text(binding.edtName), "pincode", ProjectUtils.text(binding.edtPincode));
        });
    }
}
