/*
 * The request goes out once, when the view model is built, so later changes on the server show
 * only when the screen is created again. Each element of the reply's data array becomes one
 * two-line row: id, type and status joined by middle dots, then "Transaction " and the transaction
 * id.
 */
package com.zalvetro.viewmodel.complaintdispute;

import androidx.fragment.app.FragmentActivity;

import com.zalvetro.databinding.FragmentComplaintHistoryMainBinding;
import com.zalvetro.utility.ApiClient;
import com.zalvetro.utility.ProjectUtils;

/**
 * Lists every complaint and dispute the server holds with id, type and status.
 */
public class ComplainHistoryMainViewModel {

    public ComplainHistoryMainViewModel(FragmentActivity activity, FragmentComplaintHistoryMainBinding binding) {
        ApiClient.post(activity, "complaint/history", reply -> ProjectUtils.showList(binding.lvComplaints,
                ProjectUtils.rows(reply.getJSONArray("data"), complaint -> complaint.getString("complaintId") + " · "
                        + complaint.getString("type") + " · " + complaint.getString("status")
                        + "\nTransaction " + complaint.getString("transactionId"))));
    }
}
