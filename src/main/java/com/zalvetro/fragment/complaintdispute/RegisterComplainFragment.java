/*
 * Shows the complaint registration form, optionally prefilled with a recharge id. onCreateView
 * builds RegisterComplainViewModel around the binding. When the arguments carry a "rechargeId"
 * string, it writes that string into the view model's rechargeID value so the bound form starts
 * with it. onResume hides the HomeActivity bottom bar and shows the back arrow.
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
import com.zalvetro.databinding.FragmentRegisterComplainBinding;
import com.zalvetro.viewmodel.complaintdispute.RegisterComplainViewModel;

public class RegisterComplainFragment extends Fragment {

    private FragmentRegisterComplainBinding binding;
    private RegisterComplainViewModel viewModel;
    private Bundle bundle;

    public RegisterComplainFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_complain, container, false);
        binding.setLifecycleOwner(this);
        viewModel = new RegisterComplainViewModel(getActivity(), binding);
        binding.setViewModel(viewModel);
        bundle = this.getArguments();
        // The arguments bundle must be non-null. A missing or null "rechargeId" leaves rechargeID
        // as the view model set it.
        if (bundle.getString("rechargeId") != null) {
            viewModel.rechargeID.setValue(bundle.getString("rechargeId"));
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).hideBottomBar(true);
        ((HomeActivity) getActivity()).showBackArrow(true);
    }
}
