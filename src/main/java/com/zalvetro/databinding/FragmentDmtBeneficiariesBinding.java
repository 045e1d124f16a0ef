package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.zalvetro.viewmodel.dmt.BeneficiariesViewModel;

/**
 * Binding of fragment_dmt_beneficiaries: its views, found under their ids.
 */
public class FragmentDmtBeneficiariesBinding extends BaseBinding<BeneficiariesViewModel> {
    public Button btnAdd;
    public ListView lvBeneficiaries;

    public FragmentDmtBeneficiariesBinding(View root) {
        super(root);
    }
}
