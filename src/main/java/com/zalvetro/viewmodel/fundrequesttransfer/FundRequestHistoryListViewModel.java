/*
 * One request at construction. Each element of data becomes a two-line row: amount, date and
 * status joined by middle dots, then payment mode and bank reference.
 */
package com.zalvetro.viewmodel.fundrequesttransfer;

import androidx.fragment.app.FragmentActivity;

import com.zalvetro.databinding.FragmentFundRequestHistoryListBinding;
import com.zalvetro.utility.ApiClient;
import com.zalvetro.utility.ProjectUtils;

/**
 * Lists the fund requests the server holds with amount, date and status.
 */
public class FundRequestHistoryListViewModel {

    public FundRequestHistoryListViewModel(FragmentActivity activity, FragmentFundRequestHistoryListBinding binding) {
        ApiClient.post(activity, "fund/requests", reply -> ProjectUtils.showList(binding.lvRequests,
                ProjectUtils.rows(reply.getJSONArray("data"), request -> "₹" + request.getString("amount") + " · "
                        + request.getString("date") + " · " + request.getString("status") + "\n"
                        + request.getString("paymentMode") + " " + request.getString("bankReference"))));
    }
}
