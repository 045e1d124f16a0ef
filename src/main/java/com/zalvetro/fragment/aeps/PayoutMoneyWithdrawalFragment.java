/*
 * Shows the payout withdrawal screen and keeps its balance and bank-account data current.
 * onCreateView inflates the layout and builds a view model from the host activity and the binding.
 * Each onResume sets up HomeActivity's bars and asks the view model to reload the balance. From
 * onViewCreated to onDestroyView, a local broadcast receiver listens for payout-account-added
 * intents and tells the view model to reload the bank accounts.
 */
package com.zalvetro.fragment.aeps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalvetro.R;
import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentPayoutMoneyWithdrawalBinding;
import com.zalvetro.utility.Constant;
import com.zalvetro.viewmodel.aeps.PayoutMoneyWithdrawalViewModel;

public class PayoutMoneyWithdrawalFragment extends Fragment {

    private FragmentPayoutMoneyWithdrawalBinding binding;
    private PayoutMoneyWithdrawalViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payout_money_withdrawal, container, false);
        // Making this fragment the lifecycle owner lets LiveData values used in the layout update
        // the views while the fragment is active.
        binding.setLifecycleOwner(this);

        // A new view model is built for each new view, so any state it holds does not survive a
        // view being recreated.
        viewModel = new PayoutMoneyWithdrawalViewModel(getActivity(), binding);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).hideBottomBar(true);
        ((HomeActivity) getActivity()).showBackArrow(true);
        // The balance is requested again on every resume, including each return from another
        // screen, not just on first display.
        if (viewModel != null) {
            viewModel.hitGetBalance();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered once per created view and unregistered in onDestroyView, so a recreated view
        // never leaves two receivers running.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mMessageReceiver, new IntentFilter(Constant.IntentFilters.INTENT_PAYOUT_ACCOUNT_ADDED));
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView stops a broadcast from reaching a view model
        // whose binding is being torn down.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    // Reloads the bank accounts when a payout account has been added
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any failure while reloading is printed and swallowed, so a bad reload cannot crash
            // the broadcast dispatch.
            try {
                viewModel.hitBankAccountsApi();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
