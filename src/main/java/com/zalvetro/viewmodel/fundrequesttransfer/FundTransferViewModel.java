/*
 * The click handler passes this screen's fields to the static move(), which DebitViewModel also
 * calls with its own path. The two screens differ only in that path. move validates, posts the
 * member mobile, amount and remarks, and shows the balance from the reply.
 */
package com.zalvetro.viewmodel.fundrequesttransfer;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zalvetro.databinding.FragmentFundTransferBinding;
import com.zalvetro.utility.ApiClient;
import com.zalvetro.utility.ProjectUtils;

/**
 * Fund Transfer: moves wallet balance to a downline member.
 */
public class FundTransferViewModel {

    public FundTransferViewModel(FragmentActivity activity, FragmentFundTransferBinding binding) {
        binding.btnSubmit.setOnClickListener(v -> move(activity, "fund/transfer",
                binding.edtMobile, binding.edtAmount, binding.edtRemarks, binding.tvBalance));
    }

    /**
     * Sends member mobile, amount and remarks to path; shows the wallet balance the server returns.
     */
    static void move(FragmentActivity activity, String path, EditText edtMobile, EditText edtAmount,
                     EditText edtRemarks, TextView tvBalance) {
        // The single & runs both checks; remarks are not checked and may be empty.
        if (!(ProjectUtils.matches(edtMobile, "[0-9]{10}", "Enter a 10-digit mobile number")
                & ProjectUtils.validAmount(edtAmount))) {
            return;
        }
        ApiClient.post(activity, path, reply -> {
            // A reply balance of "750" shows as "Wallet balance: ₹750", followed by the server's
            // message as a toast.
            tvBalance.setText("Wallet balance: ₹" + reply.getJSONObject("data").getString("balance"));
            Toast.makeText(activity, reply.getString("message"), Toast.LENGTH_SHORT).show();
        }, "mobile", ProjectUtils.text(edtMobile), "amount", ProjectUtils.text(edtAmount),
                "remarks", ProjectUtils.text(edtRemarks));
    }
}
