/*
 * Shows the result of a dmt transaction. onCreateView inflates the data-bound layout, passes the
 * activity, binding and arguments bundle to DmtTransactionSuccessViewModel and binds it as the
 * layout's viewModel. No onResume override exists, so the HomeActivity bottom bar and back arrow
 * stay as the previous screen left them.
 */
package com.zalvetro.fragment.dmt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvetro.R;
import com.zalvetro.databinding.FragmentDmtTransactionSuccessBinding;
import com.zalvetro.viewmodel.dmt.DmtTransactionSuccessViewModel;

public class DmtTransactionSuccessFragment extends Fragment implements View.OnClickListener {

    private FragmentDmtTransactionSuccessBinding binding;
    private DmtTransactionSuccessViewModel viewModel;
    private Bundle bundle;

    public DmtTransactionSuccessFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dmt_transaction_success, container, false);
        // Read before the view model is built because the bundle is a constructor argument. It is
        // null when no arguments were set.
        bundle = this.getArguments();
        viewModel = new DmtTransactionSuccessViewModel(getActivity(), binding, bundle);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {}
    }
}
