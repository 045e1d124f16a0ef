package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalvetro.viewmodel.bbps.BbpsDisputeViewModel;

/**
 * Binding of fragment_bbps_dispute: its views, found under their ids.
 */
public class FragmentBbpsDisputeBinding extends BaseBinding<BbpsDisputeViewModel> {
    public Button btnSubmit;
    public EditText edtTransactionId, edtDescription;
    public Spinner spReason;
    public TextView tvDisputeId;

    public FragmentBbpsDisputeBinding(View root) {
        super(root);
    }
}
