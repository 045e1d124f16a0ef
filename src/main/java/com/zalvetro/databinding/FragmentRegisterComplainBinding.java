package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvetro.viewmodel.complaintdispute.RegisterComplainViewModel;

/**
 * Binding of fragment_register_complain: its views, found under their ids.
 */
public class FragmentRegisterComplainBinding extends BaseBinding<RegisterComplainViewModel> {
    public Button btnSubmit;
    public EditText edtRechargeId, edtMessage;
    public TextView tvComplaintId;

    public FragmentRegisterComplainBinding(View root) {
        super(root);
    }
}
