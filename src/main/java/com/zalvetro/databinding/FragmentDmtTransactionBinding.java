package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalvetro.viewmodel.dmt.DmtTransactionViewModel;

/**
 * Binding of fragment_dmt_transaction: its views, found under their ids.
 */
public class FragmentDmtTransactionBinding extends BaseBinding<DmtTransactionViewModel> {
    public Button btnTransfer;
    public EditText edtAmount;
    public Spinner spMode;
    public TextView tvBeneficiary;

    public FragmentDmtTransactionBinding(View root) {
        super(root);
    }
}
