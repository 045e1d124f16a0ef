package com.zalvetro.databinding;

import android.view.View;
import android.widget.ListView;

import com.zalvetro.viewmodel.account.PackagesListViewModel;

/**
 * Binding of fragment_packages_list: its views, found under their ids.
 */
public class FragmentPackagesListBinding extends BaseBinding<PackagesListViewModel> {
    public ListView lvPackages;

    public FragmentPackagesListBinding(View root) {
        super(root);
    }
}
