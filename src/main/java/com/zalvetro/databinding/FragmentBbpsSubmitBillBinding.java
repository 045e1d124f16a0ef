/*
 * Binding for the bill-submit form: amount and mobile inputs, two labels and a pay button, all
 * found by field name.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class FragmentBbpsSubmitBillBinding extends BaseBinding {
    public Button btnPay;
    public EditText edtAmount, edtMobile;
    public TextView tvBillerName, tvCustomerName;

    public FragmentBbpsSubmitBillBinding(View root) {
        super(root);
    }
}
