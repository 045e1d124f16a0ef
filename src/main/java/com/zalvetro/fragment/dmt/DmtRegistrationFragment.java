/*
 * Hosts the dmt registration form. onCreateView inflates the data-bound layout and passes the
 * activity, binding and whole arguments bundle to DmtRegistrationViewModel, which the layout binds
 * as viewModel; the view model reads the bundle. onResume hides HomeActivity's bottom bar and
 * shows the back arrow, so the host must be HomeActivity.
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
import com.zalvetro.databinding.FragmentDmtRegistrationBinding;
import com.zalvetro.viewmodel.dmt.DmtRegistrationViewModel;

public class DmtRegistrationFragment extends Fragment {

    private FragmentDmtRegistrationBinding binding;
    private DmtRegistrationViewModel viewModel;
    private Bundle bundle;

    public DmtRegistrationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dmt_registration, container, false);
        binding.setLifecycleOwner(this);
        // Read before the view model is built because it is a constructor argument. It is null
        // when no arguments were set.
        bundle = this.getArguments();
        viewModel = new DmtRegistrationViewModel(getActivity(), binding, bundle);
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
