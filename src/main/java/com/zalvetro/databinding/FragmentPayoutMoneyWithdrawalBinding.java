package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalvetro.viewmodel.aeps.PayoutMoneyWithdrawalViewModel;

/**
 * Binding of fragment_payout_money_withdrawal: its views, found under their ids.
 */
public class FragmentPayoutMoneyWithdrawalBinding extends BaseBinding<PayoutMoneyWithdrawalViewModel> {
    public Button btnWithdraw, btnAddAccount;
    public EditText edtAmount, edtAccountName, edtAccountNumber, edtIfsc;
    public Spinner spAccounts;
    public TextView tvBalance;

    public FragmentPayoutMoneyWithdrawalBinding(View root) {
        super(root);
    }
}
