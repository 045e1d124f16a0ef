/*
 * Builds the BBPS payment receipt from the string extras in the arguments bundle. onCreateView
 * creates the binding and view model first, then calls setInfo to fill the fields, then hideInfo
 * to hide the bill-info block for payments made without a fetched bill. The bundle must be
 * present, and hideInfo also needs a "fetchBill" entry. No onResume is overridden, so
 * HomeActivity's bars keep whatever state the previous screen left.
 */
package com.zalvetro.fragment.bbps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvetro.R;
import com.zalvetro.databinding.FragmentBbpsPaymentSuccessBinding;
import com.zalvetro.utility.SharedPrefUtil;
import com.zalvetro.viewmodel.bbps.BbpsPaymentSuccessViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class BbpsPaymentSuccessFragment extends Fragment implements View.OnClickListener {
    private FragmentBbpsPaymentSuccessBinding binding;
    private BbpsPaymentSuccessViewModel viewModel;
    private Bundle bundle;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bbps_payment_success, container, false);
        bundle = getArguments();

        viewModel = new BbpsPaymentSuccessViewModel(getActivity(), binding);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // Must run after the view model exists, because setInfo writes the transaction id into it.
        setInfo();
        hideInfo();

        return binding.getRoot();
    }

    /**
     * Fills the receipt in one try block, so the first failure stops everything after it. For
     * example, a null or non-numeric "amount" makes parseDouble throw, which leaves amount, total,
     * fees, channel and mode at their layout defaults while earlier fields stay filled.
     */
    public void setInfo() {
        try {
            // billParams is a JSON object string, and each of its keys becomes a label and value
            // row, in the order keys() returns them.
            JSONObject billParams = new JSONObject(bundle.getString("billParams"));
            Iterator<String> iter = billParams.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                // Inflating with a null parent means the row root's layout_ attributes are not
                // applied; addView gives it the container's default params.
                View view = getLayoutInflater().inflate(R.layout.view_bbps_payment_success, null);
                TextView tvLabel = view.findViewById(R.id.tv_label);
                TextView tvValue = view.findViewById(R.id.tv_value);
                tvLabel.setText(key);
                tvValue.setText(billParams.getString(key));
                binding.llBillerField.addView(view);
            }

            binding.tvCategory.setText(SharedPrefUtil.getCategory());
            binding.tvBbpsRefId.setText(bundle.getString("transactionId"));
            // The transaction id is also stored in the view model so the view model's own actions
            // can use it, not just the text view.
            viewModel.transactionId.setValue(bundle.getString("transactionId"));
            binding.tvBillerId.setText(bundle.getString("billerId"));
            binding.tvBillerName.setText(bundle.getString("billerName"));
            binding.tvCustomerName.setText(bundle.getString("customerName"));
            binding.tvBillDate.setText(bundle.getString("billDate"));
            binding.tvBillPeriod.setText(bundle.getString("billPeriod"));
            // A missing or empty bill number shows "NA" instead of a blank.
            if (bundle.getString("billNumber")!= null && bundle.getString("billNumber").length()>0) {
                binding.tvBillNumber.setText(bundle.getString("billNumber"));
            }
            else{
                binding.tvBillNumber.setText("NA");
            }
            binding.tvDueDate.setText(bundle.getString("dueDate"));
            binding.tvMobileNo.setText(bundle.getString("mobileNumber"));
            binding.tvTrnStatus.setText(bundle.getString("status"));
            binding.tvApprovalNumber.setText(bundle.getString("approvalNumber"));
            binding.tvTransactionsTime.setText(getTransactionTime());
            // Shown with two decimals, so an amount of "150" shows "150.00" and "150.5" shows
            // "150.50".
            String amount = String.format(Locale.US, "%.2f", Double.parseDouble(bundle.getString("amount")));
            binding.tvAmount.setText(amount);
            binding.tvTotalPayment.setText(amount);
            // Fee, channel and payment mode are fixed values here, not read from the bundle.
            binding.tvCustConveFees.setText("0");
            binding.tvInitiatingChannel.setText("Agent");
            binding.tvPaymentMode.setText("CASH");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getTransactionTime() {
        // Uses the default locale and a 24-hour clock, e.g. 14:05 shows "14:05:00" and 02:05
        // shows "02:05:00".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
        return simpleDateFormat.format(new Date());
    }

    /**
     * Only the exact value "No" hides the block; any other value, including "no", leaves it shown.
     */
    public void hideInfo() {
        if (bundle.getString("fetchBill").equals("No")) {
            binding.llBillInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
