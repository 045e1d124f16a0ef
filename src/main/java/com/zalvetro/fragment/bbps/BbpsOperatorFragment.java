/*
 * Shows the BBPS operator screen. It passes the activity, binding and arguments bundle to a view
 * model, which gets whatever the previous screen supplied. Each resume hides HomeActivity's bottom
 * bar and shows its back arrow.
 */
package com.zalvetro.fragment.bbps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvetro.R;
import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentBbpsOperatorBinding;
import com.zalvetro.viewmodel.bbps.BbpsOperatorViewModel;

public class BbpsOperatorFragment extends Fragment {

    private FragmentBbpsOperatorBinding binding;
    private BbpsOperatorViewModel viewModel;
    private Bundle bundle;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bbps_operator, container, false);
        // A missing arguments bundle reaches the view model as null.
        bundle = getArguments();

        viewModel = new BbpsOperatorViewModel(getActivity(), binding, bundle);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // This runs on every return to the screen, so the bars are reset even if another screen
        // changed them.
        super.onResume();
        ((HomeActivity) getActivity()).hideBottomBar(true);
        ((HomeActivity) getActivity()).showBackArrow(true);
    }

}
