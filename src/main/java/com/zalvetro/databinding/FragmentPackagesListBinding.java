/*
 * Binding holding the package list, found under the id lvPackages.
 */
package com.zalvetro.databinding;

import android.view.View;
import android.widget.ListView;

public class FragmentPackagesListBinding extends BaseBinding {
    public ListView lvPackages;

    public FragmentPackagesListBinding(View root) {
        super(root);
    }
}
