/*
 * Binding for the fund transfer form: three inputs, a balance label and a submit button, found by
 * field name.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class FragmentFundTransferBinding extends BaseBinding {
    public Button btnSubmit;
    public EditText edtMobile, edtAmount, edtRemarks;
    public TextView tvBalance;

    public FragmentFundTransferBinding(View root) {
        super(root);
    }
}
