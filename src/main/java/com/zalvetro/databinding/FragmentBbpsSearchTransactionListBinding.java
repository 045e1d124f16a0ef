/*
 * Binding holding the one list of found transactions, looked up under the id lvTransactions.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.ListView;

public class FragmentBbpsSearchTransactionListBinding extends BaseBinding {
    public ListView lvTransactions;

    public FragmentBbpsSearchTransactionListBinding(View root) {
        super(root);
    }
}
