/*
 * Shows the BBPS fetch-bill screen. It builds a view model from the activity, binding and
 * arguments bundle, switches the activity window to resize for the soft keyboard, and starts the
 * alert text's selected state. Each resume hides HomeActivity's bottom bar and shows its back
 * arrow.
 */
package com.zalvetro.fragment.bbps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvetro.R;
import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentBbpsFetchBillBinding;
import com.zalvetro.viewmodel.bbps.BbpsFetchBillViewModel;

public class BbpsFetchBillFragment extends Fragment {
    private FragmentBbpsFetchBillBinding binding;
    private BbpsFetchBillViewModel viewModel;
    private Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bbps_fetch_bill, container, false);
        bundle = getArguments();

        viewModel = new BbpsFetchBillViewModel(getActivity(), binding, bundle);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // Resizing keeps the input fields visible above the keyboard instead of letting it cover
        // them.
        setAdjustScreen();
        // The selected state is what lets a marquee-ellipsized TextView scroll.
        binding.tvAlertMessage.setSelected(true);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).hideBottomBar(true);
        ((HomeActivity) getActivity()).showBackArrow(true);
    }


    /**
     * Changes the whole activity window, not just this fragment, and nothing here restores the old
     * mode, so it stays in effect on later screens.
     */
    protected void setAdjustScreen() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
