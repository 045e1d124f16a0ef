package com.zalvetro.viewmodel.fundrequesttransfer;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.zalvetro.databinding.FragmentAddMoneyBinding;
import com.zalvetro.model.UpiAppItem;
import com.zalvetro.utility.ApiClient;
import com.zalvetro.utility.ProjectUtils;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Add Money by UPI: the server gives the payee UPI id and a transaction number; the installed UPI
 * apps pay; the server credits the wallet once per transaction number.
 */
public class AddMoneyViewModel {
    public final ObservableField<String> upiString = new ObservableField<>("");
    public final ObservableField<String> txnNumber = new ObservableField<>("");
    public final ObservableField<String> amount = new ObservableField<>("");
    /**
     * Filled only in the constructor, so an app installed while this screen is open is not listed.
     */
    public final ArrayList<UpiAppItem> upiApps = new ArrayList<>();

    private final FragmentActivity activity;
    private final FragmentAddMoneyBinding binding;

    public AddMoneyViewModel(FragmentActivity activity, FragmentAddMoneyBinding binding) {
        this.activity = activity;
        this.binding = binding;
        PackageManager packageManager = activity.getPackageManager();
        Intent upiIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        // Flags 0 ask for no extra matching options; each resolved activity adds its label and
        // package name.
        for (ResolveInfo info : packageManager.queryIntentActivities(upiIntent, 0)) {
            upiApps.add(new UpiAppItem(info.loadLabel(packageManager).toString(), info.activityInfo.packageName));
        }
        loadPaymentDetails();
    }

    private void loadPaymentDetails() {
        ApiClient.post(activity, "upi/details", reply -> {
            JSONObject data = reply.getJSONObject("data");
            upiString.set(data.getString("upiId"));
            txnNumber.set(data.getString("txnNumber"));
        });
    }

    public boolean validation() {
        // Copied before the check, so amount holds the field's text even when validation fails.
        // hitAddMoneyUPI sends this stored value, not the field.
        amount.set(ProjectUtils.text(binding.edtAmount));
        if (!ProjectUtils.validAmount(binding.edtAmount)) {
            return false;
        }
        if (upiApps.isEmpty()) {
            ProjectUtils.showError(activity.getSupportFragmentManager(), "Error", "No UPI app is installed");
            return false;
        }
        return true;
    }

    public void hitAddMoneyUPI(String response, String approvalRefNo, String appName) {
        ApiClient.post(activity, "upi/credit", reply -> {
            binding.tvBalance.setText("Wallet balance: ₹" + reply.getJSONObject("data").getString("balance"));
            Toast.makeText(activity, reply.getString("message"), Toast.LENGTH_SHORT).show();
            binding.edtAmount.setText("");
            // Fetches a new transaction number, since the server credits each number only once;
            // without this, the next payment would reuse the old one.
            loadPaymentDetails();
        }, "txnNumber", txnNumber.get(), "amount", amount.get(), "response", response,
                "approvalRefNo", approvalRefNo, "appName", appName);
    }
}
