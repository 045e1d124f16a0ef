/*
 * Binding for the beneficiary list screen: an add button and the list, found by field name.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

public class FragmentDmtBeneficiariesBinding extends BaseBinding {
    public Button btnAdd;
    public ListView lvBeneficiaries;

    public FragmentDmtBeneficiariesBinding(View root) {
        super(root);
    }
}
