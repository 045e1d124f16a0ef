package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalvetro.viewmodel.dmt.AddBeneficiaryViewModel;

/**
 * Binding of fragment_add_beneficiary: its views, found under their ids.
 */
public class FragmentAddBeneficiaryBinding extends BaseBinding<AddBeneficiaryViewModel> {
    public Button btnAdd;
    public EditText edtName, edtAccountNumber, edtIfsc, edtBankName;

    public FragmentAddBeneficiaryBinding(View root) {
        super(root);
    }
}
