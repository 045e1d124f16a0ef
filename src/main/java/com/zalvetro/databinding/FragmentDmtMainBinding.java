package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvetro.viewmodel.dmt.DmtMainViewModel;

/**
 * Binding of fragment_dmt_main: its views, found under their ids.
 */
public class FragmentDmtMainBinding extends BaseBinding<DmtMainViewModel> {
    public Button btnSearch, btnBeneficiaries;
    public EditText edtMobile;
    public TextView tvRemitterName, tvLimit;

    public FragmentDmtMainBinding(View root) {
        super(root);
    }
}
