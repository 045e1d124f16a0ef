/*
 * The beneficiary name, account and id, and the remitter mobile, all come from the bundle built by
 * the list screen. Transfer validates the amount and posts it with the mode chosen in the spinner.
 * The reply holds the whole transfer and a parts array. Each part and the whole transfer become
 * DmtSummaryItem objects, stored under "transactionsArrayList" and "summaryData", the keys the
 * success and summary screens read.
 */
package com.zalvetro.viewmodel.dmt;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentDmtTransactionBinding;
import com.zalvetro.fragment.dmt.DmtTransactionSuccessFragment;
import com.zalvetro.model.DmtSummaryItem;
import com.zalvetro.utility.ApiClient;
import com.zalvetro.utility.ProjectUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Sends money to the chosen beneficiary; the server splits it into parts and the success screen
 * gets the whole transfer and each part.
 */
public class DmtTransactionViewModel {

    public DmtTransactionViewModel(FragmentActivity activity, FragmentDmtTransactionBinding binding, Bundle bundle) {
        String name = bundle.getString("beneficiaryName");
        binding.tvBeneficiary.setText("To: " + name + " (" + bundle.getString("account") + ")");
        binding.btnTransfer.setOnClickListener(v -> {
            if (!ProjectUtils.validAmount(binding.edtAmount)) {
                return;
            }
            ApiClient.post(activity, "dmt/transfer", reply -> {
                JSONObject transfer = reply.getJSONObject("data");
                // An empty parts array gives an empty list, and the success screen still opens
                // with the whole transfer.
                JSONArray parts = transfer.getJSONArray("parts");
                ArrayList<DmtSummaryItem> items = new ArrayList<>();
                for (int i = 0; i < parts.length(); i++) {
                    JSONObject part = parts.getJSONObject(i);
                    // Parts carry no name of their own, so each one gets the beneficiary name from
                    // the bundle.
                    items.add(new DmtSummaryItem(name, part.getString("amount"), part.getString("reference"), part.getString("status")));
                }
                Bundle args = new Bundle();
                args.putParcelable("summaryData", new DmtSummaryItem(name, transfer.getString("amount"),
                        transfer.getString("reference"), transfer.getString("status")));
                args.putParcelableArrayList("transactionsArrayList", items);
                ((HomeActivity) activity).openFragment(new DmtTransactionSuccessFragment(), args);
            }, "mobile", bundle.getString("mobile"), "beneficiaryId", bundle.getString("beneficiaryId"),
                    "amount", ProjectUtils.text(binding.edtAmount), "mode", binding.spMode.getSelectedItem().toString());
        });
    }
}
