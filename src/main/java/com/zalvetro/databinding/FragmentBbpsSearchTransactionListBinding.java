package com.zalvetro.databinding;

import android.view.View;
import android.widget.ListView;

import com.zalvetro.viewmodel.bbps.BbpsSearchTransactionListViewModel;

/**
 * Binding of fragment_bbps_search_transaction_list: its views, found under their ids.
 */
public class FragmentBbpsSearchTransactionListBinding extends BaseBinding<BbpsSearchTransactionListViewModel> {
    public ListView lvTransactions;

    public FragmentBbpsSearchTransactionListBinding(View root) {
        super(root);
    }
}
