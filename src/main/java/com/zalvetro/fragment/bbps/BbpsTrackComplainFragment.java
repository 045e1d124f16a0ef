package com.zalvetro.fragment.bbps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvetro.R;
import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentBbpsTrackComplainBinding;
import com.zalvetro.viewmodel.bbps.BbpsTrackComplainViewModel;

/**
 * Shows the BBPS complaint-tracking screen. It inflates the layout, binds a view model built from
 * the host activity and the binding, and on each resume hides HomeActivity's bottom bar and shows
 * its back arrow.
 */
public class BbpsTrackComplainFragment extends Fragment {

    private FragmentBbpsTrackComplainBinding binding;
    private BbpsTrackComplainViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bbps_track_complain, container, false);
        // With the fragment as lifecycle owner, LiveData used in the layout refreshes the views
        // automatically.
        binding.setLifecycleOwner(this);

        viewModel = new BbpsTrackComplainViewModel(getActivity(), binding);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // The casts require the host to be HomeActivity; any other host throws ClassCastException.
        super.onResume();
        ((HomeActivity) getActivity()).hideBottomBar(true);
        ((HomeActivity) getActivity()).showBackArrow(true);
    }
}
