/*
 * Lists the transactions found by a bill-payment search. onCreateView reads an ArrayList of
 * SearchTransactionItem parcelables from the arguments and passes it, with the activity and
 * binding, to BbpsSearchTransactionListViewModel, which the layout binds as viewModel. onResume
 * asks the host HomeActivity to hide the bottom bar and show the back arrow.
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
import com.zalvetro.databinding.FragmentBbpsSearchTransactionListBinding;
import com.zalvetro.model.SearchTransactionItem;
import com.zalvetro.viewmodel.bbps.BbpsSearchTransactionListViewModel;

import java.util.ArrayList;

public class BbpsSearchTransactionListFragment extends Fragment implements View.OnClickListener {
    private FragmentBbpsSearchTransactionListBinding binding;
    private BbpsSearchTransactionListViewModel viewModel;
    private Bundle bundle;
    /**
     * Holds the list read from the arguments, the same reference handed to the view model's
     * constructor.
     */
    ArrayList<SearchTransactionItem> searchTransactionItems;

    public BbpsSearchTransactionListFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bbps_search_transaction_list, container, false);
        binding.setLifecycleOwner(this);
        bundle = this.getArguments();
        // The arguments must be set. The list is read before the view model is built because it is
        // a constructor argument. If "transactionItem" is absent, getParcelableArrayList returns
        // null and the view model receives null.
        searchTransactionItems = bundle.getParcelableArrayList("transactionItem");
        viewModel = new BbpsSearchTransactionListViewModel(getActivity(), binding, searchTransactionItems);
        binding.setViewModel(viewModel);
        bundle = this.getArguments();
        initView();
        return binding.getRoot();
    }

    private void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).hideBottomBar(true);
        ((HomeActivity) getActivity()).showBackArrow(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
