/*
 * Entry screen of the dmt flow, built around DmtMainViewModel, which receives the activity,
 * binding and arguments. While the view exists, a local broadcast receiver for
 * Constant.IntentFilters.INTENT_DMT_REGISTRATION is registered in onViewCreated and removed in
 * onDestroyView. Each such broadcast makes the view model call hitSearchRemitterDetails again.
 * onResume hides the HomeActivity bottom bar and shows the back arrow.
 */
package com.zalvetro.fragment.dmt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalvetro.R;
import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentDmtMainBinding;
import com.zalvetro.utility.Constant;
import com.zalvetro.viewmodel.dmt.DmtMainViewModel;

public class DmtMainFragment extends Fragment {

    private FragmentDmtMainBinding binding;
    private DmtMainViewModel viewModel;
    private Bundle bundle;

    // Searches the remitter again once a registration broadcast arrives
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        // The intent's content is ignored; only its arrival matters. An exception from the search
        // is caught and its stack trace printed, so it does not propagate out of the receiver.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                viewModel.hitSearchRemitterDetails();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public DmtMainFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dmt_main, container, false);
        binding.setLifecycleOwner(this);
        bundle = this.getArguments();
        viewModel = new DmtMainViewModel(getActivity(), binding, bundle);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered once per created view and paired with the unregister in onDestroyView.
        // Broadcasts arrive on the main thread through LocalBroadcastManager.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter(Constant.IntentFilters.INTENT_DMT_REGISTRATION));
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super.onDestroyView, so no search is triggered for a view that is
        // being torn down.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).hideBottomBar(true);
        ((HomeActivity) getActivity()).showBackArrow(true);
    }
}
