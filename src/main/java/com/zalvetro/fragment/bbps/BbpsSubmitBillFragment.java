package com.zalvetro.fragment.bbps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvetro.R;
import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentBbpsSubmitBillBinding;
import com.zalvetro.viewmodel.bbps.BbpsSubmitBillViewModel;

/**
 * Shows the BBPS submit-bill screen. It builds a view model from the activity, binding and
 * arguments bundle, then switches the window to resize for the soft keyboard so input stays
 * visible. Each resume hides HomeActivity's bottom bar and shows its back arrow.
 */
public class BbpsSubmitBillFragment extends Fragment {
    private FragmentBbpsSubmitBillBinding binding;
    private BbpsSubmitBillViewModel viewModel;
    private Bundle bundle;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bbps_submit_bill, container, false);
        // The bundle carries the earlier screen's data to the view model; without arguments it is
        // null.
        bundle = getArguments();

        viewModel = new BbpsSubmitBillViewModel(getActivity(), binding, bundle);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // Called before the view is returned, so the resize mode is active by the time the
        // keyboard can open.
        setAdjustScreen();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).hideBottomBar(true);
        ((HomeActivity) getActivity()).showBackArrow(true);
    }


    /**
     * The mode applies to the activity's window and is not reset when this fragment goes away, so
     * later screens inherit it.
     */
    protected void setAdjustScreen() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
