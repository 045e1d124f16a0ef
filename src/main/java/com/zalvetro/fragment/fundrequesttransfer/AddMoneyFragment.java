package com.zalvetro.fragment.fundrequesttransfer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvetro.R;
import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentAddMoneyBinding;
import com.zalvetro.dialogfragment.AppChooserDialog;
import com.zalvetro.utility.BetterActivityResult;
import com.zalvetro.utility.ProjectUtils;
import com.zalvetro.viewmodel.fundrequesttransfer.AddMoneyViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

public class AddMoneyFragment extends Fragment implements View.OnClickListener {
    private AddMoneyViewModel viewModel;
    private FragmentAddMoneyBinding binding;
    /**
     * Created in onCreate and used only by the single-app path in startUpiPayment, which launches
     * the payment app and receives its result in a callback.
     */
    public BetterActivityResult<Intent, ActivityResult> activityLauncher;
    /**
     * Read from the "showDrawer" argument and false when that argument is absent; when true the
     * screen shows the bottom bar and hides the back arrow, otherwise the reverse.
     */
    boolean showDrawer = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per fragment instance, before any view exists, so the launcher is ready
        // by the time the user can tap add money.
        activityLauncher = BetterActivityResult.registerActivityForResult(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_money, container, false);
        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        // Arguments are optional: a missing key leaves showDrawer false, and any exception is only
        // logged.
        try {
            Bundle bundle = getArguments();
            if (bundle != null && bundle.containsKey("showDrawer")) {
                showDrawer = bundle.getBoolean("showDrawer", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Built anew with each view from the activity and the binding; it must be set before
        // onTapAddMoney runs, since that method reads its fields.
        viewModel = new AddMoneyViewModel(getActivity(), binding);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, so the bars are set again when the user returns from the
        // payment app or from another screen.
        if(showDrawer) {
            ((HomeActivity) requireActivity()).hideBottomBar(false);
            ((HomeActivity) requireActivity()).showBackArrow(false);
        } else {
            ((HomeActivity) getActivity()).hideBottomBar(true);
            ((HomeActivity) getActivity()).showBackArrow(true);
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void onTapAddMoney(View view){
        // When validation() returns false, no payment is started.
        if(viewModel.validation()){
            startUpiPayment();
        }
    }

    private void startUpiPayment() {
        // For example, amount "100" and txnNumber "T1" give a URI ending in
        // tn=T1&tr=T1&am=100&mc=5411&cu=INR. The transaction number is sent as both tn and tr, and
        // appendQueryParameter encodes each value.
        Uri uri = Uri.parse("upi://pay").buildUpon()
                .appendQueryParameter("pa", viewModel.upiString.get())
                .appendQueryParameter("pn", getString(R.string.app_name))
                .appendQueryParameter("tn", viewModel.txnNumber.get())
                .appendQueryParameter("tr", viewModel.txnNumber.get())
                .appendQueryParameter("am", viewModel.amount.get())
                .appendQueryParameter("mc", "5411")
                .appendQueryParameter("cu", "INR")
                .build();

        // With an empty app list nothing is launched and no message is shown.
        if (viewModel.upiApps.size() > 0) {
            if (viewModel.upiApps.size() == 1) {
                // Captured here so the result callback can pass this app's name to hitAddMoneyUPI.
                final String appName = viewModel.upiApps.get(0).getAppName();
                Intent upiPayIntent = new Intent();
                upiPayIntent.setData(uri);
                // Setting the package sends the view intent to that one app instead of letting the
                // system choose one.
                upiPayIntent.setPackage(viewModel.upiApps.get(0).getAppPackage());
                upiPayIntent.setAction(Intent.ACTION_VIEW);
                activityLauncher.launch(upiPayIntent, result -> {
                    // Any result other than RESULT_OK, such as the user backing out, is ignored
                    // and shows no message.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Handle the Intent
                        Intent intent = result.getData();
                        if (intent != null) {
                            StringBuilder approvalRefNo = new StringBuilder();
                            //Code to handle successful transaction here.
                            Bundle bundle = intent.getExtras() != null ? intent.getExtras() : new Bundle();
                            // This path runs when the app returned a "Status" extra; "Success" or
                            // "SUBMITTED" in any letter case counts as paid. The reference is
                            // taken from "ApprovalRefNo", else from "txnRef", and otherwise stays
                            // empty.
                            if (bundle.getString("Status") != null && (bundle.getString("Status").equalsIgnoreCase("Success") ||
                                    bundle.getString("Status").equalsIgnoreCase("SUBMITTED"))) {
                                if (bundle.getString("ApprovalRefNo") != null) {
                                    approvalRefNo.append(bundle.getString("ApprovalRefNo"));
                                } else if (bundle.getString("txnRef") != null) {
                                    approvalRefNo.append(bundle.getString("txnRef"));
                                }
                                final String response = intent.getStringExtra("response");
                                if (response != null) {
                                    viewModel.hitAddMoneyUPI(response, approvalRefNo.toString(), appName);
                                } else {
                                    ProjectUtils.showError(getChildFragmentManager(), "Error", "Payment Failed!!!\n3. Invalid response received.");
                                }
                            } else {
                                //No successful 'Status' extra, so fall back to parsing the raw response
                                final String response = intent.getStringExtra("response");
                                // This match is case-sensitive, so a response containing
                                // "Status=success" fails and shows the support message.
                                if (response != null
                                        && (response.contains("Status=SUCCESS")
                                        || response.contains("Status=SUBMITTED"))) {
                                    // Splits the query-style response into an ordered map,
                                    // breaking each pair at its first '='. For example,
                                    // "a=1&Status=SUCCESS&txnRef=X9" yields {a=1, Status=SUCCESS,
                                    // txnRef=X9}, and approvalRefNo becomes "X9". A pair with no
                                    // '=' makes substring(0, -1) throw, which stops parsing but
                                    // keeps the pairs already read.
                                    Map<String, String> resultMap = new LinkedHashMap<>();
                                    try {
                                        String[] stringArray = response.split("&");
                                        for (String string : stringArray) {
                                            int n = string.indexOf("=");
                                            String key = string.substring(0, n);
                                            String value = string.substring(n + 1);
                                            resultMap.put(key, value);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (resultMap.get("ApprovalRefNo") != null) {
                                        approvalRefNo.append(resultMap.get("ApprovalRefNo"));
                                    } else if (resultMap.get("txnRef") != null) {
                                        approvalRefNo.append(resultMap.get("txnRef"));
                                    }
                                    viewModel.hitAddMoneyUPI(response, approvalRefNo.toString(), appName);
                                } else {
                                    ProjectUtils.showError(getChildFragmentManager(), "Error", "Payment Failed!!!\nIf amount is deducted then please contact support.");
                                }
                            }
                        } else {
                            ProjectUtils.showError(getChildFragmentManager(), "Error", "Payment Failed!!!\nIf amount is deducted then please contact support.");
                        }
                    }
                });
            } else {
                // With several apps, the dialog receives the app list, a title, the URI as a
                // string and request code 123 as arguments, and it handles launching and parsing
                // itself.
                AppChooserDialog appChooserDialog = new AppChooserDialog();
                Bundle args = new Bundle();
                args.putSerializable("KEY_APPS", viewModel.upiApps);
                args.putString("KEY_TITLE", "Select app to pay");
                args.putString("KEY_URI", uri.toString());
                args.putInt("KEY_REQUEST_CODE", 123);
                appChooserDialog.setArguments(args);
                appChooserDialog.show(getChildFragmentManager(), "AppChooserDialog");
                // The dialog's callback already carries the parsed reference and the app name, so
                // they are forwarded to the view model unchanged.
                appChooserDialog.setListener(new AppChooserDialog.OnPaymentResponse() {
                    @Override
                    public void onPaymentResponse(String response, String approvalRefNo, String appName) {
                        viewModel.hitAddMoneyUPI(response, approvalRefNo, appName);
                    }
                });
            }
        }
    }
}
