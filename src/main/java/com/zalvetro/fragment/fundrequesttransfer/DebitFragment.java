/*
 * Shows the debit screen: it inflates fragment_debit and binds a DebitViewModel built from the
 * host activity and the binding, leaving all behaviour to that view model, while its own click
 * handler does nothing.
 */
package com.zalvetro.fragment.fundrequesttransfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvetro.R;
import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentDebitBinding;
import com.zalvetro.viewmodel.fundrequesttransfer.DebitViewModel;

public class DebitFragment extends Fragment implements View.OnClickListener {
    private DebitViewModel viewModel;
    private FragmentDebitBinding binding;


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_debit, container, false);
        binding.setLifecycleOwner(this);
        viewModel = new DebitViewModel(getActivity(), binding);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    /**
     * On every resume the host HomeActivity hides the bottom bar and shows the back arrow; the
     * host must be a HomeActivity, or the cast fails.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).hideBottomBar(true);
        ((HomeActivity) getActivity()).showBackArrow(true);
    }

    @Override
    public void onClick(View v) {

    }
}
