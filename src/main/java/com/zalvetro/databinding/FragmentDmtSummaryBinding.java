package com.zalvetro.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvetro.viewmodel.dmt.DmtSummaryViewModel;

/**
 * Binding of fragment_dmt_summary: its views, found under their ids.
 */
public class FragmentDmtSummaryBinding extends BaseBinding<DmtSummaryViewModel> {
    public ListView lvParts;
    public TextView tvBeneficiary, tvTotalAmount, tvStatus;

    public FragmentDmtSummaryBinding(View root) {
        super(root);
    }
}
