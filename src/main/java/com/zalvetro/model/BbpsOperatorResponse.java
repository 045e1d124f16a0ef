package com.zalvetro.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The billers of one category as the server lists them.
 */
public class BbpsOperatorResponse {
    public final ArrayList<BbpsOperatorItem> data = new ArrayList<>();

    public BbpsOperatorResponse(JSONArray billers) throws JSONException {
        for (int i = 0; i < billers.length(); i++) {
            data.add(new BbpsOperatorItem(billers.getJSONObject(i)));
        }
    }

    /**
     * One biller: whether it fetches bills, its note to the payer, and the inputs it needs, each
     * with its pattern ("" when any text will do).
     */
    public static class BbpsOperatorItem implements Serializable {
        public final String billerId, billerName, note;
        public final boolean fetchBill;
        public final ArrayList<String> fieldNames = new ArrayList<>(), fieldPatterns = new ArrayList<>();

        public BbpsOperatorItem(JSONObject biller) throws JSONException {
            billerId = biller.getString("billerId");
            billerName = biller.getString("billerName");
            fetchBill = biller.getBoolean("fetchBill");
            note = biller.optString("note");
            JSONArray fields = biller.getJSONArray("fields");
            for (int i = 0; i < fields.length(); i++) {
                fieldNames.add(fields.getJSONObject(i).getString("name"));
                fieldPatterns.add(fields.getJSONObject(i).optString("pattern"));
            }
        }
    }
}
