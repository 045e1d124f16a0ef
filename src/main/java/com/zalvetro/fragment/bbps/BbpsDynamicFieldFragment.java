/*
 * Shows the BBPS screen whose input fields come from the fragment arguments. onCreateView passes
 * the arguments bundle to a view model along with the activity and binding, then starts the alert
 * text's selected state. On each resume, HomeActivity's bottom bar is hidden and its back arrow
 * shown.
 */
package com.zalvetro.fragment.bbps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvetro.R;
import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentBbpsDynamicFieldBinding;
import com.zalvetro.model.BbpsOperatorResponse;
import com.zalvetro.viewmodel.bbps.BbpsDynamicFieldViewModel;

public class BbpsDynamicFieldFragment extends Fragment {

    private FragmentBbpsDynamicFieldBinding binding;
    private BbpsDynamicFieldViewModel viewModel;
    private BbpsOperatorResponse.BbpsOperatorItem bbpsOperatorItem;
    private Bundle bundle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bbps_dynamic_field, container, false);
        // getArguments returns null when none were set, and that null goes on to the view model
        // unchanged.
        bundle = getArguments();

        viewModel = new BbpsDynamicFieldViewModel(getActivity(), binding, bundle);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // Selecting the alert text lets it scroll if the layout gives it marquee ellipsizing,
        // since TextView only animates a marquee for a selected or focused view.
        binding.tvAlertMessage.setSelected(true);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).hideBottomBar(true);
        ((HomeActivity) requireActivity()).showBackArrow(true);
    }
}
