/*
 * Shows the fund transfer screen: it inflates fragment_fund_transfer and binds a
 * FundTransferViewModel built from the host activity and the binding, leaving all behaviour to
 * that view model, while its own click handler does nothing.
 */
package com.zalvetro.fragment.fundrequesttransfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvetro.R;
import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentFundTransferBinding;
import com.zalvetro.viewmodel.fundrequesttransfer.FundTransferViewModel;

public class FundTransferFragment extends Fragment implements View.OnClickListener {
    private FundTransferViewModel viewModel;
    private FragmentFundTransferBinding binding;


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fund_transfer, container, false);
        binding.setLifecycleOwner(this);
        viewModel = new FundTransferViewModel(getActivity(), binding);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    /**
     * Each resume makes the host HomeActivity hide the bottom bar and show the back arrow; the
     * host must be a HomeActivity, or the cast fails.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).hideBottomBar(true);
        ((HomeActivity) getActivity()).showBackArrow(true);
    }

    @Override
    public void onClick(View v) {

    }
}
