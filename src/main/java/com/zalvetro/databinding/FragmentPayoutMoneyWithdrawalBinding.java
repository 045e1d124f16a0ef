/*
 * Binding for the payout form: two buttons, four inputs, an account spinner and a balance label,
 * each found under the id of its name.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class FragmentPayoutMoneyWithdrawalBinding extends BaseBinding {
    public Button btnWithdraw, btnAddAccount;
    public EditText edtAmount, edtAccountName, edtAccountNumber, edtIfsc;
    public Spinner spAccounts;
    public TextView tvBalance;

    public FragmentPayoutMoneyWithdrawalBinding(View root) {
        super(root);
    }
}
