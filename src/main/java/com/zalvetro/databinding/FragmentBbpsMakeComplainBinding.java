package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalvetro.viewmodel.bbps.BbpsMakeComplainViewModel;

/**
 * Binding of fragment_bbps_make_complain: its views, found under their ids.
 */
public class FragmentBbpsMakeComplainBinding extends BaseBinding<BbpsMakeComplainViewModel> {
    public Button btnSubmit;
    public EditText edtTransactionId, edtDescription;
    public LinearLayout llFirstView, clId;
    public Spinner spReason;
    public TextView tvTransaction, tvComplaintId;

    public FragmentBbpsMakeComplainBinding(View root) {
        super(root);
    }
}
