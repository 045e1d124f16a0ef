package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalvetro.viewmodel.bbps.BbpsSearchTransactionViewModel;

/**
 * Binding of fragment_bbps_search_transaction: its views, found under their ids.
 */
public class FragmentBbpsSearchTransactionBinding extends BaseBinding<BbpsSearchTransactionViewModel> {
    public Button btnSearch;
    public EditText edtMobile, edtFromDate, edtToDate, edtTransactionId;

    public FragmentBbpsSearchTransactionBinding(View root) {
        super(root);
    }
}
