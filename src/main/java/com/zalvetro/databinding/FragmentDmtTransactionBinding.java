/*
 * Binding for the transfer form: an amount input, a mode spinner, a beneficiary label and a
 * transfer button, each found by field name.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class FragmentDmtTransactionBinding extends BaseBinding {
    public Button btnTransfer;
    public EditText edtAmount;
    public Spinner spMode;
    public TextView tvBeneficiary;

    public FragmentDmtTransactionBinding(View root) {
        super(root);
    }
}
