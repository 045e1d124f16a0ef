/*
 * Parcelable record of four strings, so a transfer or one of its parts can travel in a Bundle.
 */
package com.zalvetro.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A money transfer, or one part of it: beneficiary name, amount, bank reference, status.
 */
public class DmtSummaryItem implements Parcelable {
    public final String name, amount, reference, status;

    public DmtSummaryItem(String name, String amount, String reference, String status) {
        this.name = name;
        this.amount = amount;
        this.reference = reference;
        this.status = status;
    }

    private DmtSummaryItem(Parcel in) {
        // Java evaluates arguments left to right, so the four reads follow writeToParcel's order;
        // reordering either side breaks the mapping.
        this(in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(amount);
        dest.writeString(reference);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        // 0: the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild items and arrays of them from a
     * parcel.
     */
    public static final Creator<DmtSummaryItem> CREATOR = new Creator<DmtSummaryItem>() {
        @Override
        public DmtSummaryItem createFromParcel(Parcel in) {
            return new DmtSummaryItem(in);
        }

        @Override
        public DmtSummaryItem[] newArray(int size) {
            return new DmtSummaryItem[size];
        }
    };
}
