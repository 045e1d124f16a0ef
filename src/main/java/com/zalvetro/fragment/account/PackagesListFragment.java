/*
 * Shows the packages list screen: the data-bound layout is inflated, and the binding and host
 * activity are handed to a PackagesListViewModel that fills it. On each resume the host's bottom
 * bar is hidden and its back arrow shown.
 */
package com.zalvetro.fragment.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvetro.R;
import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentPackagesListBinding;
import com.zalvetro.viewmodel.account.PackagesListViewModel;

public class PackagesListFragment extends Fragment {

    private PackagesListViewModel viewModel;
    private FragmentPackagesListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_packages_list, container, false);
        // Lets LiveData-backed expressions in the layout follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);

        viewModel = new PackagesListViewModel(getActivity(), binding);
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // The host must be a HomeActivity, or these casts throw.
        super.onResume();
        ((HomeActivity) getActivity()).hideBottomBar(true);
        ((HomeActivity) getActivity()).showBackArrow(true);
    }
}
