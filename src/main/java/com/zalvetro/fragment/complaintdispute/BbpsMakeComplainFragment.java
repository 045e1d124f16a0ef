/*
 * Shows the complaint form for a bill-payment transaction in one of two layouts, chosen by where
 * the user came from. onCreateView inflates the data-bound layout, builds
 * BbpsMakeComplainViewModel around the binding and keeps the arguments bundle. onResume asks the
 * host HomeActivity to hide its bottom bar and show a back arrow, then calls setInformation, which
 * reads that saved bundle.
 */
package com.zalvetro.fragment.complaintdispute;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvetro.R;
import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentBbpsMakeComplainBinding;
import com.zalvetro.utility.Constant;
import com.zalvetro.viewmodel.bbps.BbpsMakeComplainViewModel;

public class BbpsMakeComplainFragment extends Fragment {

    private FragmentBbpsMakeComplainBinding binding;
    private BbpsMakeComplainViewModel viewModel;
    private Bundle bundle;

    public BbpsMakeComplainFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bbps_make_complain, container, false);
        binding.setLifecycleOwner(this);
        viewModel = new BbpsMakeComplainViewModel(getActivity(), binding);
        binding.setViewModel(viewModel);
        bundle = this.getArguments();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).hideBottomBar(true);
        ((HomeActivity) getActivity()).showBackArrow(true);
        setInformation();
    }

    /**
     * Runs on every resume, so the layout choice and the transaction item are applied again each
     * time the fragment returns. The arguments must hold a Constant.FROM string. When it equals
     * "Search" (any case), the parcelable under "transactionItem" goes to the view model,
     * llFirstView is shown and clId hidden; any other value hides llFirstView and shows clId.
     */
    public void setInformation() {
        if (bundle.getString(Constant.FROM).equalsIgnoreCase("Search")) {
            viewModel.setSearchTransactionItem(bundle.getParcelable("transactionItem"));
            binding.llFirstView.setVisibility(View.VISIBLE);
            binding.clId.setVisibility(View.GONE);
        } else {
            binding.llFirstView.setVisibility(View.GONE);
            binding.clId.setVisibility(View.VISIBLE);
        }
    }
}
