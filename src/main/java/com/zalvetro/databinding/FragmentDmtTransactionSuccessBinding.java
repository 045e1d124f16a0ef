package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalvetro.viewmodel.dmt.DmtTransactionSuccessViewModel;

/**
 * Binding of fragment_dmt_transaction_success: its views, found under their ids.
 */
public class FragmentDmtTransactionSuccessBinding extends BaseBinding<DmtTransactionSuccessViewModel> {
    public Button btnSummary;
    public TextView tvStatus, tvAmount, tvBeneficiary, tvReference;

    public FragmentDmtTransactionSuccessBinding(View root) {
        super(root);
    }
}
