/*
 * The constructor reads the operator from the bundle. When a bill was fetched it fills the amount
 * and disables the field, so the fetched figure is what gets paid. pay() validates the amount and
 * mobile, then posts them with the biller id, bill parameters and customer name. The reply
 * callback builds a fresh bundle that carries the incoming bill fields forward and adds the
 * server's transaction id, approval number and status, then opens the receipt screen with it.
 */
package com.zalvetro.viewmodel.bbps;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentBbpsSubmitBillBinding;
import com.zalvetro.fragment.bbps.BbpsPaymentSuccessFragment;
import com.zalvetro.model.BbpsOperatorResponse.BbpsOperatorItem;
import com.zalvetro.utility.ApiClient;
import com.zalvetro.utility.ProjectUtils;

import org.json.JSONObject;

/**
 * Pays the bill from the wallet: the fetched amount, or the typed one when nothing was fetched,
 * then opens the receipt with every detail it shows.
 */
public class BbpsSubmitBillViewModel {
    private final FragmentActivity activity;
    private final FragmentBbpsSubmitBillBinding binding;
    private final Bundle bundle;
    /**
     * Read from the "operatorItem" entry once; its billerId and billerName go into both the
     * request and the receipt bundle.
     */
    private final BbpsOperatorItem item;

    public BbpsSubmitBillViewModel(FragmentActivity activity, FragmentBbpsSubmitBillBinding binding, Bundle bundle) {
        this.activity = activity;
        this.binding = binding;
        this.bundle = bundle;
        item = (BbpsOperatorItem) bundle.getSerializable("operatorItem");
        binding.tvBillerName.setText(item.billerName);
        // Comparing from the literal side means a missing flag gives false rather than an
        // exception, and the amount then stays editable.
        if ("Yes".equals(bundle.getString("fetchBill"))) {
            binding.tvCustomerName.setText("Customer name: " + bundle.getString("customerName"));
            binding.edtAmount.setText(bundle.getString("amount"));
            binding.edtAmount.setEnabled(false);
        }
        binding.btnPay.setOnClickListener(v -> pay());
    }

    private void pay() {
        // The single & evaluates both checks, so the mobile check still runs when the amount check
        // fails.
        if (!(ProjectUtils.validAmount(binding.edtAmount)
                & ProjectUtils.matches(binding.edtMobile, "[0-9]{10}", "Enter a 10-digit mobile number"))) {
            return;
        }
        // Read once before the post, so the receipt shows exactly the values that were sent even
        // if the fields change while the reply is awaited.
        String amount = ProjectUtils.text(binding.edtAmount);
        String mobile = ProjectUtils.text(binding.edtMobile);
        ApiClient.post(activity, "bbps/pay", reply -> {
            JSONObject data = reply.getJSONObject("data");
            Bundle args = new Bundle();
            // Copies each key named in BbpsFetchBillViewModel.BILL_KEYS from the incoming bundle;
            // a key absent there is copied as null.
            for (String key : BbpsFetchBillViewModel.BILL_KEYS) {
                args.putString(key, bundle.getString(key));
            }
            args.putString("billParams", bundle.getString("billParams"));
            args.putString("fetchBill", bundle.getString("fetchBill"));
            args.putString("billerId", item.billerId);
            args.putString("billerName", item.billerName);
            // Taken from the field rather than the bundle; for a fetched bill both are the same,
            // because the field was filled and locked in the constructor.
            args.putString("amount", amount);
            args.putString("mobileNumber", mobile);
            args.putString("transactionId", data.getString("transactionId"));
            args.putString("approvalNumber", data.getString("approvalNumber"));
            args.putString("status", data.getString("status"));
            ((HomeActivity) activity).openFragment(new BbpsPaymentSuccessFragment(), args);
        }, "billerId", item.billerId, "billParams", bundle.getString("billParams"), "amount", amount,
                "mobile", mobile, "customerName", bundle.getString("customerName"));
    }
}
