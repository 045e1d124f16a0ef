/*
 * Binding for the make-complaint screen; renaming any field means renaming its layout id too,
 * because BaseBinding looks each id up by field name.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

public class FragmentBbpsMakeComplainBinding extends BaseBinding {
    public Button btnSubmit;
    public EditText edtTransactionId, edtDescription;
    public LinearLayout llFirstView, clId;
    public Spinner spReason;
    public TextView tvTransaction, tvComplaintId;

    public FragmentBbpsMakeComplainBinding(View root) {
        super(root);
    }
}
