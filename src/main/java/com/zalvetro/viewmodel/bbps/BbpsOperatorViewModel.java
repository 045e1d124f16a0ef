/*
 * Reads the category from the bundle and requests its billers from "bbps/billers". The reply's
 * data array becomes a BbpsOperatorResponse, and its biller names are listed. Tapping row i opens
 * the dynamic-field screen with biller i under "operatorItem".
 */
package com.zalvetro.viewmodel.bbps;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zalvetro.activity.HomeActivity;
import com.zalvetro.databinding.FragmentBbpsOperatorBinding;
import com.zalvetro.fragment.bbps.BbpsDynamicFieldFragment;
import com.zalvetro.model.BbpsOperatorResponse;
import com.zalvetro.utility.ApiClient;
import com.zalvetro.utility.ProjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the billers of the category in the bundle; a tap opens the biller's input form.
 */
public class BbpsOperatorViewModel {

    public BbpsOperatorViewModel(FragmentActivity activity, FragmentBbpsOperatorBinding binding, Bundle bundle) {
        String category = bundle.getString("category");
        binding.tvCategory.setText(category);
        ApiClient.post(activity, "bbps/billers", reply -> {
            BbpsOperatorResponse response = new BbpsOperatorResponse(reply.getJSONArray("data"));
            // Built in response.data order, so list position equals the biller's index.
            List<String> names = new ArrayList<>();
            for (BbpsOperatorResponse.BbpsOperatorItem item : response.data) {
                names.add(item.billerName);
            }
            ProjectUtils.showList(binding.lvOperators, names);
            binding.lvOperators.setOnItemClickListener((parent, view, position, id) -> {
                Bundle args = new Bundle();
                // The dynamic-field screen casts this key back to BbpsOperatorItem.
                args.putSerializable("operatorItem", response.data.get(position));
                ((HomeActivity) activity).openFragment(new BbpsDynamicFieldFragment(), args);
            });
        }, "category", category);
    }
}
