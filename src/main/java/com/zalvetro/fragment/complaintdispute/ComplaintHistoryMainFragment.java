/*
 * Shows the complaint history screen. onCreateView inflates the data-bound layout, binds a
 * ComplainHistoryMainViewModel built from the activity and the binding, and returns the root view.
 * onResume hides the HomeActivity bottom bar and shows its back arrow.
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
import com.zalvetro.databinding.FragmentComplaintHistoryMainBinding;
import com.zalvetro.viewmodel.complaintdispute.ComplainHistoryMainViewModel;

/**
 * No constructor is declared, so the implicit public no-argument one is used when the framework
 * recreates this fragment.
 */
public class ComplaintHistoryMainFragment extends Fragment {

    private FragmentComplaintHistoryMainBinding binding;
    private ComplainHistoryMainViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_complaint_history_main, container, false);
        viewModel = new ComplainHistoryMainViewModel(getActivity(), binding);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).hideBottomBar(true);
        ((HomeActivity) getActivity()).showBackArrow(true);
    }

}
