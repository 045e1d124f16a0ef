/*
 * Shows the beneficiary list and reloads it while its view exists. onCreateView builds
 * BeneficiariesViewModel from the activity, binding and arguments. onViewCreated registers a local
 * broadcast receiver for Constant.IntentFilters.INTENT_DMT_ADD_BENEFICIARY and onDestroyView
 * removes it, so each such broadcast between those two calls makes the view model fetch the list
 * again. onResume hides the HomeActivity bottom bar and shows the back arrow.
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
import com.zalvetro.databinding.FragmentDmtBeneficiariesBinding;
import com.zalvetro.utility.Constant;
import com.zalvetro.viewmodel.dmt.BeneficiariesViewModel;

public class BeneficiaryListFragment extends Fragment {

    private FragmentDmtBeneficiariesBinding binding;
    private BeneficiariesViewModel viewModel;
    private Bundle bundle;

    // Reloads the beneficiary list when a beneficiary has been added
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        // The intent's content is ignored; the broadcast acts only as a signal. Any exception
        // thrown by the reload is caught and its stack trace printed, so it does not propagate out
        // of the receiver.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                viewModel.getBeneficiaryList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public BeneficiaryListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dmt_beneficiaries, container, false);
        binding.setLifecycleOwner(this);
        bundle = this.getArguments();
        viewModel = new BeneficiariesViewModel(getActivity(), binding, bundle);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registration follows the view's lifetime, not the fragment's. Each view created here is
        // paired with the unregister in onDestroyView, so a recreated view registers the receiver
        // once again. LocalBroadcastManager delivers on the main thread.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter(Constant.IntentFilters.INTENT_DMT_ADD_BENEFICIARY));
    }

    /**
     * requireActivity throws if the fragment is already detached here.
     */
    @Override
    public void onDestroyView() {
        // The counterpart of the registration in onViewCreated. After this call, broadcasts no
        // longer reach a view model whose binding belongs to the view being destroyed.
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
