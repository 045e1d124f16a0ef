/*
 * Sends the biller id and the JSON of typed inputs from the bundle to "bbps/fetch", and keeps Pay
 * disabled until the reply arrives. Each bill key is shown with its label and copied into a copy
 * of the incoming bundle, marked "Yes" for fetched. Pay then opens the submit screen with that
 * bundle.
 */
package com.zalvetro.viewmodel.bbps;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentBbpsFetchBillBinding;
import com.zalvetro.fragment.bbps.BbpsSubmitBillFragment;
import com.zalvetro.model.BbpsOperatorResponse.BbpsOperatorItem;
import com.zalvetro.utility.ApiClient;

import org.json.JSONObject;

/**
 * Asks the server for the bill of the typed inputs and shows it; Pay goes on with the bill.
 */
public class BbpsFetchBillViewModel {
    /** The bill's keys, as the server sends them and as the next screens read them. */
    static final String[] BILL_KEYS = {"customerName", "billNumber", "billDate", "billPeriod", "dueDate", "amount"};
    /**
     * Parallel to BILL_KEYS and to the views array, so entry i of each describes the same value.
     */
    private static final String[] BILL_LABELS = {"Customer name", "Bill number", "Bill date", "Bill period", "Due date", "Amount"};

    public BbpsFetchBillViewModel(FragmentActivity activity, FragmentBbpsFetchBillBinding binding, Bundle bundle) {
        BbpsOperatorItem item = (BbpsOperatorItem) bundle.getSerializable("operatorItem");
        binding.tvAlertMessage.setText(item.note);
        binding.tvBillerName.setText(item.billerName);
        // Stays disabled if the fetch never succeeds, so payment cannot go on without a bill.
        binding.btnPay.setEnabled(false);
        // Listed in BILL_KEYS order, since the loop pairs them by index.
        TextView[] views = {binding.tvCustomerName, binding.tvBillNumber, binding.tvBillDate,
                binding.tvBillPeriod, binding.tvDueDate, binding.tvAmount};
        ApiClient.post(activity, "bbps/fetch", reply -> {
            JSONObject bill = reply.getJSONObject("data");
            // A copy, so operatorItem and billParams travel on next to the fetched bill.
            Bundle args = new Bundle(bundle);
            args.putString("fetchBill", "Yes");
            for (int i = 0; i < BILL_KEYS.length; i++) {
                views[i].setText(BILL_LABELS[i] + ": " + bill.getString(BILL_KEYS[i]));
                args.putString(BILL_KEYS[i], bill.getString(BILL_KEYS[i]));
            }
            binding.btnPay.setEnabled(true);
            // Set only here, once the bill's values are already in args.
            binding.btnPay.setOnClickListener(v ->
                    ((HomeActivity) activity).openFragment(new BbpsSubmitBillFragment(), args));
        }, "billerId", item.billerId, "billParams", bundle.getString("billParams"));
    }
}
