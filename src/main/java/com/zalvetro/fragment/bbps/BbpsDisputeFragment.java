/*
 * Shows the BBPS dispute screen. It inflates the layout, binds a view model built from the host
 * activity and the binding, and on each resume hides HomeActivity's bottom bar and shows its back
 * arrow.
 */
package com.zalvetro.fragment.bbps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvetro.R;
import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentBbpsDisputeBinding;
import com.zalvetro.viewmodel.bbps.BbpsDisputeViewModel;

public class BbpsDisputeFragment extends Fragment {

    private FragmentBbpsDisputeBinding binding;
    private BbpsDisputeViewModel viewModel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bbps_dispute, container, false);
        binding.setLifecycleOwner(this);

        viewModel = new BbpsDisputeViewModel(getActivity(),binding);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // The casts assume the host is HomeActivity; any other host throws ClassCastException
        // here.
        super.onResume();
        ((HomeActivity) getActivity()).hideBottomBar(true);
        ((HomeActivity) getActivity()).showBackArrow(true);
    }
}
