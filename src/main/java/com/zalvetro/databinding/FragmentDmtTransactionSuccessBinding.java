/*
 * Binding for the transfer result: four labels and a summary button, each found by the id of its
 * name.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class FragmentDmtTransactionSuccessBinding extends BaseBinding {
    public Button btnSummary;
    public TextView tvStatus, tvAmount, tvBeneficiary, tvReference;

    public FragmentDmtTransactionSuccessBinding(View root) {
        super(root);
    }
}
