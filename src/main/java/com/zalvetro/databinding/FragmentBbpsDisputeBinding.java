/*
 * Binding for the dispute form: two inputs, a reason spinner, a dispute id label and a submit
 * button, each found by field name.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class FragmentBbpsDisputeBinding extends BaseBinding {
    public Button btnSubmit;
    public EditText edtTransactionId, edtDescription;
    public Spinner spReason;
    public TextView tvDisputeId;

    public FragmentBbpsDisputeBinding(View root) {
        super(root);
    }
}
