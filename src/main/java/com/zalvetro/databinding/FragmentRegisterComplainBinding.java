/*
 * Binding for the register-complaint form: two inputs, a complaint id label and a submit button,
 * found by field name.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class FragmentRegisterComplainBinding extends BaseBinding {
    public Button btnSubmit;
    public EditText edtRechargeId, edtMessage;
    public TextView tvComplaintId;

    public FragmentRegisterComplainBinding(View root) {
        super(root);
    }
}
