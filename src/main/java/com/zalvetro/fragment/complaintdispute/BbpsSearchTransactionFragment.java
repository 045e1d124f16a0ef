/*
 * Hosts the bill-payment search-transaction screen. onCreateView inflates the data-bound layout
 * and hands the activity and binding to a new BbpsSearchTransactionViewModel, which the layout
 * reads as its viewModel variable. onResume asks the host HomeActivity to hide the bottom bar and
 * show the back arrow.
 */
package com.zalvetro.fragment.complaintdispute;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvetro.R;
import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentBbpsSearchTransactionBinding;
import com.zalvetro.viewmodel.bbps.BbpsSearchTransactionViewModel;

public class BbpsSearchTransactionFragment extends Fragment implements View.OnClickListener {
    private FragmentBbpsSearchTransactionBinding binding;
    private BbpsSearchTransactionViewModel viewModel;
    private Bundle bundle;

    public BbpsSearchTransactionFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bbps_search_transaction, container, false);
        // With a lifecycle owner set, LiveData bound in the layout updates the views only while
        // this fragment is active.
        binding.setLifecycleOwner(this);
        viewModel = new BbpsSearchTransactionViewModel(getActivity(), binding);
        binding.setViewModel(viewModel);
        bundle = this.getArguments();
        initView();
        return binding.getRoot();
    }

    private void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).hideBottomBar(true);
        ((HomeActivity) getActivity()).showBackArrow(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
