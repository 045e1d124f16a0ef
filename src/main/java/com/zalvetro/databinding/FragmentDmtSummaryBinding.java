/*
 * Binding for the transfer summary: a list of parts and three labels, each found by field name.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

public class FragmentDmtSummaryBinding extends BaseBinding {
    public ListView lvParts;
    public TextView tvBeneficiary, tvTotalAmount, tvStatus;

    public FragmentDmtSummaryBinding(View root) {
        super(root);
    }
}
