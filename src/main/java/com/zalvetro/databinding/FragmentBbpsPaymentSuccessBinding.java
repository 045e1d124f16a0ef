/*
 * Binding for the payment receipt: two TableLayouts, eighteen text views and a complain button.
 * Each name must exist in R.id, or the base constructor throws IllegalStateException.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

public class FragmentBbpsPaymentSuccessBinding extends BaseBinding {
    public Button btnComplain;
    public TableLayout llBillerField, llBillInfo;
    public TextView tvCategory, tvBbpsRefId, tvBillerId, tvBillerName, tvCustomerName, tvBillDate, tvBillPeriod,
            tvBillNumber, tvDueDate, tvMobileNo, tvTrnStatus, tvApprovalNumber, tvTransactionsTime, tvAmount,
            tvCustConveFees, tvTotalPayment, tvInitiatingChannel, tvPaymentMode;

    public FragmentBbpsPaymentSuccessBinding(View root) {
        super(root);
    }
}
