package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.zalvetro.viewmodel.fundrequesttransfer.FundRequestViewModel;

/**
 * Binding of fragment_fund_request: its views, found under their ids.
 */
public class FragmentFundRequestBinding extends BaseBinding<FundRequestViewModel> {
    public Button btnReceipt, btnSubmit;
    public EditText edtAmount, edtBankReference, edtDate, edtRemarks;
    public ImageView ivReceiptPhoto;
    public Spinner spPaymentMode;

    public FragmentFundRequestBinding(View root) {
        super(root);
    }
}
