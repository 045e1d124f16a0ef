/*
 * Binding for the add-beneficiary form; the base constructor fills each view field from the id
 * matching its name.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class FragmentAddBeneficiaryBinding extends BaseBinding {
    public Button btnAdd;
    public EditText edtName, edtAccountNumber, edtIfsc, edtBankName;

    public FragmentAddBeneficiaryBinding(View root) {
        super(root);
    }
}
