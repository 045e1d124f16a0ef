package com.zalvetro.viewmodel.fundrequesttransfer;

import androidx.fragment.app.FragmentActivity;

import com.zalvetro.databinding.FragmentDebitBinding;

/**
 * Debit: moves balance back from a downline member to the wallet.
 */
public class DebitViewModel {

    public DebitViewModel(FragmentActivity activity, FragmentDebitBinding binding) {
        binding.btnSubmit.setOnClickListener(v -> FundTransferViewModel.move(activity, "fund/debit",
                binding.edtMobile, binding.edtAmount, binding.edtRemarks, binding.tvBalance));
    }
}
