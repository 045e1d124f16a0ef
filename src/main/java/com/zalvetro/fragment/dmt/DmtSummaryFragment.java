/*
 * Shows a dmt summary. onCreateView builds DmtSummaryViewModel from the activity and binding, then
 * setInfo copies the optional "transactionsArrayList" and "summaryData" entries from the arguments
 * into the view model's public fields and calls its setData. There is no onResume override, so the
 * HomeActivity bars are left as the previous screen set them.
 */
package com.zalvetro.fragment.dmt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvetro.R;
import com.zalvetro.databinding.FragmentDmtSummaryBinding;
import com.zalvetro.viewmodel.dmt.DmtSummaryViewModel;

public class DmtSummaryFragment extends Fragment implements View.OnClickListener {

    private FragmentDmtSummaryBinding binding;
    private DmtSummaryViewModel viewModel;
    private Bundle bundle;

    public DmtSummaryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dmt_summary, container, false);
        bundle = this.getArguments();
        viewModel = new DmtSummaryViewModel(getActivity(), binding);
        binding.setViewModel(viewModel);
        setInfo();
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    /**
     * Each field is assigned only when its key is present; otherwise the view model keeps its own
     * value. setData runs either way. Any exception, including one from a null arguments bundle,
     * is caught and its stack trace printed, so the view is still returned.
     */
    public void setInfo() {
        try {
            if (bundle.containsKey("transactionsArrayList"))
                viewModel.transactionsArrayList = bundle.getParcelableArrayList("transactionsArrayList");
            if (bundle.containsKey("summaryData"))
                viewModel.summaryData = bundle.getParcelable("summaryData");
            viewModel.setData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {}
    }
}
