/*
 * Takes the biller from the bundle's operatorItem and builds one EditText per declared field name,
 * in order. On Continue, every input is checked and the values are collected into a JSON string
 * keyed by field name. The biller, that JSON and a fetch flag are then handed to the fetch-bill
 * screen or, for billers that do not fetch bills, to the submit screen.
 */
package com.zalvetro.viewmodel.bbps;

import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentBbpsDynamicFieldBinding;
import com.zalvetro.fragment.bbps.BbpsFetchBillFragment;
import com.zalvetro.fragment.bbps.BbpsSubmitBillFragment;
import com.zalvetro.model.BbpsOperatorResponse.BbpsOperatorItem;
import com.zalvetro.utility.ProjectUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One input per field the biller declares, each required and matched against its pattern.
 * Continue fetches the bill when the biller fetches bills, else goes straight to payment.
 */
public class BbpsDynamicFieldViewModel {
    private final FragmentActivity activity;
    private final BbpsOperatorItem item;
    /**
     * Index i matches item.fieldNames and item.fieldPatterns at i, because inputs are added in
     * field-name order.
     */
    private final List<EditText> inputs = new ArrayList<>();

    public BbpsDynamicFieldViewModel(FragmentActivity activity, FragmentBbpsDynamicFieldBinding binding, Bundle bundle) {
        this.activity = activity;
        // The bundle must hold a BbpsOperatorItem under "operatorItem"; anything else fails the
        // cast.
        item = (BbpsOperatorItem) bundle.getSerializable("operatorItem");
        binding.tvBillerName.setText(item.billerName);
        binding.tvAlertMessage.setText(item.note);
        for (String name : item.fieldNames) {
            EditText input = new EditText(activity);
            input.setHint(name);
            binding.llFields.addView(input);
            inputs.add(input);
        }
        binding.btnContinue.setOnClickListener(v -> onContinue());
    }

    private void onContinue() {
        boolean valid = true;
        Map<String, String> billParams = new LinkedHashMap<>();
        for (int i = 0; i < inputs.size(); i++) {
            EditText input = inputs.get(i);
            String pattern = item.fieldPatterns.get(i);
            // &= keeps checking every input after a failure. The && runs the pattern only on a
            // filled field, and an empty pattern means no format check, so a filled field passes
            // on "Required" alone.
            valid &= ProjectUtils.required(input)
                    && (pattern.isEmpty() || ProjectUtils.matches(input, pattern, "Enter a valid " + item.fieldNames.get(i)));
            // Two fields with the same name share one key, so the later value wins.
            billParams.put(item.fieldNames.get(i), ProjectUtils.text(input));
        }
        if (!valid) {
            return;
        }
        Bundle args = new Bundle();
        args.putSerializable("operatorItem", item);
        // The values travel as one JSON string, which the fetch screen sends on as billParams.
        args.putString("billParams", new JSONObject(billParams).toString());
        if (item.fetchBill) {
            ((HomeActivity) activity).openFragment(new BbpsFetchBillFragment(), args);
        } else {
            // Marks that no bill was fetched, the counterpart of the "Yes" set by
            // BbpsFetchBillViewModel.
            args.putString("fetchBill", "No");
            ((HomeActivity) activity).openFragment(new BbpsSubmitBillFragment(), args);
        }
    }
}
