/*
 * receiptFile is public and stays null until other code sets it to the chosen receipt image;
 * submit sends nothing while it is null. Submit validates, then posts the amount, the spinner's
 * payment mode, bank reference, date, remarks and the file itself in one request, and toasts the
 * server's message.
 */
package com.zalvetro.viewmodel.fundrequesttransfer;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zalvetro.databinding.FragmentFundRequestBinding;
import com.zalvetro.utility.ApiClient;
import com.zalvetro.utility.ProjectUtils;

import java.io.File;

/**
 * Fund Request: the deposit's details and its receipt image go to the server as a pending request.
 */
public class FundRequestViewModel {
    public File receiptFile;

    private final FragmentActivity activity;
    private final FragmentFundRequestBinding binding;

    public FundRequestViewModel(FragmentActivity activity, FragmentFundRequestBinding binding) {
        this.activity = activity;
        this.binding = binding;
        binding.btnSubmit.setOnClickListener(v -> submit());
    }

    private boolean validation() {
        // The single & runs the required-field check even when the amount fails. Remarks are not
        // checked, so they may be sent empty.
        boolean valid = ProjectUtils.validAmount(binding.edtAmount)
                & ProjectUtils.required(binding.edtBankReference, binding.edtDate);
        // Checked after the fields, so their checks still run when the receipt is missing; a
        // missing receipt fails whatever valid holds.
        if (receiptFile == null) {
            ProjectUtils.showError(activity.getSupportFragmentManager(), "Error", "Add the payment receipt");
            return false;
        }
        return valid;
    }

    private void submit() {
        if (!validation()) {
            return;
        }
        ApiClient.post(activity, "fund/request",
                reply -> Toast.makeText(activity, reply.getString("message"), Toast.LENGTH_SHORT).show(),
                "amount", ProjectUtils.text(binding.edtAmount),
                "paymentMode", binding.spPaymentMode.getSelectedItem().toString(),
                "bankReference", ProjectUtils.text(binding.edtBankReference),
                "date", ProjectUtils.text(binding.edtDate),
                "remarks", ProjectUtils.text(binding.edtRemarks),
                "receipt", receiptFile);
    }
}
