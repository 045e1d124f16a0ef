package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvetro.viewmodel.bbps.BbpsDynamicFieldViewModel;

/**
 * Binding of fragment_bbps_dynamic_field: its views, found under their ids.
 */
public class FragmentBbpsDynamicFieldBinding extends BaseBinding<BbpsDynamicFieldViewModel> {
    public Button btnContinue;
    public LinearLayout llFields;
    public TextView tvBillerName, tvAlertMessage;

    public FragmentBbpsDynamicFieldBinding(View root) {
        super(root);
    }
}
