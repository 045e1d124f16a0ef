/*
 * Binding for the fund request form: two buttons, four inputs, a receipt image and a payment-mode
 * spinner, each found under the id named like the field.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

public class FragmentFundRequestBinding extends BaseBinding {
    public Button btnReceipt, btnSubmit;
    public EditText edtAmount, edtBankReference, edtDate, edtRemarks;
    public ImageView ivReceiptPhoto;
    public Spinner spPaymentMode;

    public FragmentFundRequestBinding(View root) {
        super(root);
    }
}
