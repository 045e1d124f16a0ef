/*
 * Binding for the fetched-bill screen: eight text views and a pay button, each filled from the id
 * matching its name.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class FragmentBbpsFetchBillBinding extends BaseBinding {
    public Button btnPay;
    public TextView tvAlertMessage, tvBillerName, tvCustomerName, tvBillNumber, tvBillDate, tvBillPeriod, tvDueDate, tvAmount;

    public FragmentBbpsFetchBillBinding(View root) {
        super(root);
    }
}
