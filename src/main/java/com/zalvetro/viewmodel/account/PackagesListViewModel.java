/*
 * Asks ApiClient for "packages" as soon as it is built and shows each element of the reply's data
 * array as two lines: name with price, then the gives text.
 */
package com.zalvetro.viewmodel.account;

import androidx.fragment.app.FragmentActivity;

import com.zalvetro.databinding.FragmentPackagesListBinding;
import com.zalvetro.utility.ApiClient;
import com.zalvetro.utility.ProjectUtils;

/**
 * Lists the server's packages: name, price and what each gives.
 */
public class PackagesListViewModel {

    public PackagesListViewModel(FragmentActivity activity, FragmentPackagesListBinding binding) {
        ApiClient.post(activity, "packages", reply -> ProjectUtils.showList(binding.lvPackages,
                ProjectUtils.rows(reply.getJSONArray("data"), item ->
                        item.getString("name") + " - ₹" + item.getString("price") + "\n" + item.getString("gives"))));
    }
}
