package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalvetro.viewmodel.bbps.BbpsFetchBillViewModel;

/**
 * Binding of fragment_bbps_fetch_bill: its views, found under their ids.
 */
public class FragmentBbpsFetchBillBinding extends BaseBinding<BbpsFetchBillViewModel> {
    public Button btnPay;
    public TextView tvAlertMessage, tvBillerName, tvCustomerName, tvBillNumber, tvBillDate, tvBillPeriod, tvDueDate, tvAmount;

    public FragmentBbpsFetchBillBinding(View root) {
        super(root);
    }
}
