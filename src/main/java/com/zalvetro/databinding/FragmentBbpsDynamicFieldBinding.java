/*
 * Binding for the dynamic-field screen; BaseBinding fills every field from the view whose id
 * equals the field's name.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentBbpsDynamicFieldBinding extends BaseBinding {
    public Button btnContinue;
    public LinearLayout llFields;
    public TextView tvBillerName, tvAlertMessage;

    public FragmentBbpsDynamicFieldBinding(View root) {
        super(root);
    }
}
