/*
 * Holds the transaction id of a finished payment, which is set from outside through transactionId.
 * Raise Complaint opens RegisterComplainFragment with that id under "rechargeId".
 */
package com.zalvetro.viewmodel.bbps;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentBbpsPaymentSuccessBinding;
import com.zalvetro.fragment.complaintdispute.RegisterComplainFragment;

/**
 * The receipt's transaction; Raise Complaint opens the complaint form with it filled in.
 */
public class BbpsPaymentSuccessViewModel {
    /**
     * Read only when the button is tapped; if nothing has set it by then, a null id is passed on.
     */
    public final MutableLiveData<String> transactionId = new MutableLiveData<>();

    public BbpsPaymentSuccessViewModel(FragmentActivity activity, FragmentBbpsPaymentSuccessBinding binding) {
        binding.btnComplain.setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putString("rechargeId", transactionId.getValue());
            ((HomeActivity) activity).openFragment(new RegisterComplainFragment(), args);
        });
    }
}
