/*
 * Binding for the add-money screen; its views are found by field name, and setFragment routes the
 * button's clicks to the fragment.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvetro.fragment.fundrequesttransfer.AddMoneyFragment;

public class FragmentAddMoneyBinding extends BaseBinding {
    public Button btnAddMoney;
    public EditText edtAmount;
    public TextView tvBalance;

    public FragmentAddMoneyBinding(View root) {
        super(root);
    }

    /** Wires the Add Money button to the fragment's handler. */
    public void setFragment(AddMoneyFragment fragment) {
        // btnAddMoney is already set here, since BaseBinding assigns it inside super(root).
        btnAddMoney.setOnClickListener(fragment::onTapAddMoney);
    }
}
