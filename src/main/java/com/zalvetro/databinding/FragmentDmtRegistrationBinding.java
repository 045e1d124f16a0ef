/*
 * Binding for remitter registration: name and pincode inputs, a mobile label and a register
 * button, found by field name.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class FragmentDmtRegistrationBinding extends BaseBinding {
    public Button btnRegister;
    public EditText edtName, edtPincode;
    public TextView tvMobile;

    public FragmentDmtRegistrationBinding(View root) {
        super(root);
    }
}
