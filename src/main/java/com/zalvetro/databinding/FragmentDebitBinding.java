/*
 * Binding for the debit form: three inputs, a balance label and a submit button, each found by
 * field name.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class FragmentDebitBinding extends BaseBinding {
    public Button btnSubmit;
    public EditText edtMobile, edtAmount, edtRemarks;
    public TextView tvBalance;

    public FragmentDebitBinding(View root) {
        super(root);
    }
}
