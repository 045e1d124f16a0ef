package com.zalvetro.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvetro.viewmodel.bbps.BbpsOperatorViewModel;

/**
 * Binding of fragment_bbps_operator: its views, found under their ids.
 */
public class FragmentBbpsOperatorBinding extends BaseBinding<BbpsOperatorViewModel> {
    public ListView lvOperators;
    public TextView tvCategory;

    public FragmentBbpsOperatorBinding(View root) {
        super(root);
    }
}
