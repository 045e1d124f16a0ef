package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvetro.viewmodel.fundrequesttransfer.FundTransferViewModel;

/**
 * Binding of fragment_fund_transfer: its views, found under their ids.
 */
public class FragmentFundTransferBinding extends BaseBinding<FundTransferViewModel> {
    public Button btnSubmit;
    public EditText edtMobile, edtAmount, edtRemarks;
    public TextView tvBalance;

    public FragmentFundTransferBinding(View root) {
        super(root);
    }
}
