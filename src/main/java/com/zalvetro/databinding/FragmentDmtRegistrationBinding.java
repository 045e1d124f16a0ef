package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvetro.viewmodel.dmt.DmtRegistrationViewModel;

/**
 * Binding of fragment_dmt_registration: its views, found under their ids.
 */
public class FragmentDmtRegistrationBinding extends BaseBinding<DmtRegistrationViewModel> {
    public Button btnRegister;
    public EditText edtName, edtPincode;
    public TextView tvMobile;

    public FragmentDmtRegistrationBinding(View root) {
        super(root);
    }
}
