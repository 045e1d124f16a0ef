/*
 * Binding for the operator screen: a list and a category label, found by field name.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

public class FragmentBbpsOperatorBinding extends BaseBinding {
    public ListView lvOperators;
    public TextView tvCategory;

    public FragmentBbpsOperatorBinding(View root) {
        super(root);
    }
}
