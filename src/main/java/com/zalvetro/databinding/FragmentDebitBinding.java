package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvetro.viewmodel.fundrequesttransfer.DebitViewModel;

/**
 * Binding of fragment_debit: its views, found under their ids.
 */
public class FragmentDebitBinding extends BaseBinding<DebitViewModel> {
    public Button btnSubmit;
    public EditText edtMobile, edtAmount, edtRemarks;
    public TextView tvBalance;

    public FragmentDebitBinding(View root) {
        super(root);
    }
}
