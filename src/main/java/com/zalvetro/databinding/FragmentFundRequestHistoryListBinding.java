package com.zalvetro.databinding;

import android.view.View;
import android.widget.ListView;

import com.zalvetro.viewmodel.fundrequesttransfer.FundRequestHistoryListViewModel;

/**
 * Binding of fragment_fund_request_history_list: its views, found under their ids.
 */
public class FragmentFundRequestHistoryListBinding extends BaseBinding<FundRequestHistoryListViewModel> {
    public ListView lvRequests;

    public FragmentFundRequestHistoryListBinding(View root) {
        super(root);
    }
}
