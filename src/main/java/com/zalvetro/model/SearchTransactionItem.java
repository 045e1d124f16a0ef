/*
 * Row for one bill payment, built from one JSON object of the search reply and made Parcelable so
 * it can be carried in a Bundle.
 */
package com.zalvetro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A bill payment found by the transaction search.
 */
public class SearchTransactionItem implements Parcelable {
    public final String transactionId, billerName, amount, date, status;

    /**
     * optString gives "" for a missing key and turns other values into text, so a numeric amount
     * 150 becomes "150"; none of the fields is null when built this way.
     */
    public SearchTransactionItem(JSONObject transaction) {
        transactionId = transaction.optString("transactionId");
        billerName = transaction.optString("billerName");
        amount = transaction.optString("amount");
        date = transaction.optString("date");
        status = transaction.optString("status");
    }

    /**
     * Reads in exactly the order writeToParcel writes; the two methods must change together when a
     * field is added.
     */
    private SearchTransactionItem(Parcel in) {
        transactionId = in.readString();
        billerName = in.readString();
        amount = in.readString();
        date = in.readString();
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionId);
        dest.writeString(billerName);
        dest.writeString(amount);
        dest.writeString(date);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable to rebuild the item, and arrays of it, from a parcel.
     */
    public static final Creator<SearchTransactionItem> CREATOR = new Creator<SearchTransactionItem>() {
        @Override
        public SearchTransactionItem createFromParcel(Parcel in) {
            return new SearchTransactionItem(in);
        }

        @Override
        public SearchTransactionItem[] newArray(int size) {
            return new SearchTransactionItem[size];
        }
    };
}
