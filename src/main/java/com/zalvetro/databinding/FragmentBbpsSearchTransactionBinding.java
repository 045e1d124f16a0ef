/*
 * Binding for the transaction search form: four text inputs and a search button, each found by the
 * id of its name.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class FragmentBbpsSearchTransactionBinding extends BaseBinding {
    public Button btnSearch;
    public EditText edtMobile, edtFromDate, edtToDate, edtTransactionId;

    public FragmentBbpsSearchTransactionBinding(View root) {
        super(root);
    }
}
