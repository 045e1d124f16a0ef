/*
 * Binding holding the complaint history list, found under the id lvComplaints.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.ListView;

public class FragmentComplaintHistoryMainBinding extends BaseBinding {
    public ListView lvComplaints;

    public FragmentComplaintHistoryMainBinding(View root) {
        super(root);
    }
}
