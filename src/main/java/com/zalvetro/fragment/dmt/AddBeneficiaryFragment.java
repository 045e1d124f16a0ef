/*
 * Hosts the screen for adding a beneficiary. onCreateView inflates the data-bound layout and
 * passes the activity, binding and the whole arguments bundle to AddBeneficiaryViewModel, which is
 * bound as the layout's viewModel. Reading the bundle is left to the view model. onResume hides
 * HomeActivity's bottom bar and shows the back arrow, so the host must be HomeActivity.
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
import com.zalvetro.databinding.FragmentAddBeneficiaryBinding;
import com.zalvetro.viewmodel.dmt.AddBeneficiaryViewModel;

public class AddBeneficiaryFragment extends Fragment {
    private FragmentAddBeneficiaryBinding binding;
    private AddBeneficiaryViewModel viewModel;
    private Bundle bundle;

    public AddBeneficiaryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_beneficiary, container, false);
        binding.setLifecycleOwner(this);
        // Fetched before the view model because it is a constructor argument. It is null when no
        // arguments were set.
        bundle = this.getArguments();
        viewModel = new AddBeneficiaryViewModel(getActivity(), binding, bundle);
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
