package com.zalvetro.databinding;

import android.view.View;
import android.widget.ListView;

import com.zalvetro.viewmodel.complaintdispute.ComplainHistoryMainViewModel;

/**
 * Binding of fragment_complaint_history_main: its views, found under their ids.
 */
public class FragmentComplaintHistoryMainBinding extends BaseBinding<ComplainHistoryMainViewModel> {
    public ListView lvComplaints;

    public FragmentComplaintHistoryMainBinding(View root) {
        super(root);
    }
}
