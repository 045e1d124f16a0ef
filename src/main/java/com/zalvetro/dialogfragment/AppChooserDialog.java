/*
 * Lists the UPI apps from the KEY_APPS argument and, on a tap, sends the KEY_URI link to that
 * app's package with startActivityForResult. onActivityResult merges the reply's extras with the
 * key=value pairs of its response text. A SUCCESS or SUBMITTED status goes to the listener, and
 * any other OK result goes to an error dialog. The arguments and setListener must be supplied
 * before the dialog is shown.
 */
package com.zalvetro.dialogfragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zalvetro.model.UpiAppItem;
import com.zalvetro.utility.ProjectUtils;

import java.util.ArrayList;

/**
 * Lets the user pick one of several UPI apps (KEY_APPS), opens KEY_URI in it under
 * KEY_REQUEST_CODE and hands a successful result to the listener.
 */
public class AppChooserDialog extends DialogFragment {

    public interface OnPaymentResponse {
        void onPaymentResponse(String response, String approvalRefNo, String appName);
    }

    private OnPaymentResponse listener;
    /**
     * Name of the app last tapped, kept so onActivityResult can report which app handled the
     * payment.
     */
    private String appName;

    public void setListener(OnPaymentResponse listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayList<UpiAppItem> apps = (ArrayList<UpiAppItem>) requireArguments().getSerializable("KEY_APPS");
        ArrayList<String> names = new ArrayList<>();
        for (UpiAppItem app : apps) {
            names.add(app.getAppName());
        }
        // A list of its own, not setItems: a tap must not dismiss the dialog before the result.
        ListView listView = new ListView(requireActivity());
        ProjectUtils.showList(listView, names);
        listView.setOnItemClickListener((parent, view, position, id) -> pay(apps.get(position)));
        return new AlertDialog.Builder(requireActivity())
                .setTitle(requireArguments().getString("KEY_TITLE"))
                .setView(listView)
                .create();
    }

    private void pay(UpiAppItem app) {
        appName = app.getAppName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(requireArguments().getString("KEY_URI")));
        intent.setPackage(app.getAppPackage());
        startActivityForResult(intent, requireArguments().getInt("KEY_REQUEST_CODE"));
    }

    /**
     * Reads the result as AddMoneyFragment does: the Status extra, else the Status in the raw
     * response; the reference from ApprovalRefNo, else txnRef.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Another request code or a non-OK result returns without dismissing, so the list stays
        // open for another choice.
        if (requestCode != requireArguments().getInt("KEY_REQUEST_CODE") || resultCode != Activity.RESULT_OK) {
            return;
        }
        Bundle extras = data == null || data.getExtras() == null ? new Bundle() : data.getExtras();
        String response = extras.getString("response");
        // String.valueOf turns a missing response into "null", which has no '=', so nothing is
        // added. A key already among the extras keeps the extra's value, and n > 0 skips pairs
        // with an empty name.
        for (String pair : String.valueOf(response).split("&")) {
            int n = pair.indexOf("=");
            if (n > 0 && !extras.containsKey(pair.substring(0, n))) {
                extras.putString(pair.substring(0, n), pair.substring(n + 1));
            }
        }
        String status = extras.getString("Status");
        // Example: response "Status=SUCCESS&ApprovalRefNo=" with no extras gives status SUCCESS
        // and approvalRefNo "", because a present empty value does not fall back to txnRef.
        String approvalRefNo = extras.getString("ApprovalRefNo", extras.getString("txnRef", ""));
        // The status alone is not enough: the raw response must exist as well.
        if (response != null && ("SUCCESS".equalsIgnoreCase(status) || "SUBMITTED".equalsIgnoreCase(status))) {
            listener.onPaymentResponse(response, approvalRefNo, appName);
        } else {
            ProjectUtils.showError(requireActivity().getSupportFragmentManager(), "Error",
                    "Payment Failed!!!\nIf amount is deducted then please contact support.");
        }
        // Reached on both outcomes, so the dialog closes once a result is handled.
        dismiss();
    }
}
