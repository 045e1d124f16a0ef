package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvetro.viewmodel.bbps.BbpsSubmitBillViewModel;

/**
 * Binding of fragment_bbps_submit_bill: its views, found under their ids.
 */
public class FragmentBbpsSubmitBillBinding extends BaseBinding<BbpsSubmitBillViewModel> {
    public Button btnPay;
    public EditText edtAmount, edtMobile;
    public TextView tvBillerName, tvCustomerName;

    public FragmentBbpsSubmitBillBinding(View root) {
        super(root);
    }
}
