/*
 * Binding for the money-transfer start screen: a mobile input, two buttons and two labels, each
 * found by the id of its name.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class FragmentDmtMainBinding extends BaseBinding {
    public Button btnSearch, btnBeneficiaries;
    public EditText edtMobile;
    public TextView tvRemitterName, tvLimit;

    public FragmentDmtMainBinding(View root) {
        super(root);
    }
}
