/*
 * Hosts the dmt transaction screen. onCreateView inflates the data-bound layout and passes the
 * activity, binding and arguments bundle to DmtTransactionViewModel, which the layout binds as
 * viewModel; the view model reads the bundle. onResume hides HomeActivity's bottom bar and shows
 * the back arrow, so the host must be HomeActivity.
 */
package com.zalvetro.fragment.dmt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvetro.R;
import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentDmtTransactionBinding;
import com.zalvetro.viewmodel.dmt.DmtTransactionViewModel;

public class DmtTransactionFragment extends Fragment {

    private FragmentDmtTransactionBinding binding;
    private DmtTransactionViewModel viewModel;
    private Bundle bundle;

    public DmtTransactionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dmt_transaction, container, false);
        binding.setLifecycleOwner(this);
        // Read before the view model is built because it is a constructor argument. It is null
        // when no arguments were set.
        bundle = this.getArguments();
        viewModel = new DmtTransactionViewModel(getActivity(), binding, bundle);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).hideBottomBar(true);
        ((HomeActivity) getActivity()).showBackArrow(true);
    }
}
