/*
 * Binding holding the fund request history list, found under the id lvRequests.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.ListView;

public class FragmentFundRequestHistoryListBinding extends BaseBinding {
    public ListView lvRequests;

    public FragmentFundRequestHistoryListBinding(View root) {
        super(root);
    }
}
