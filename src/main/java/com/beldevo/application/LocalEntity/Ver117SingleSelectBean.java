/*
 * Parcelable option for a single-choice list, carrying an int value, a string value and display
 * text, with no checked flag. The Parcel constructor and writeToParcel share one field order,
 * which forms the wire layout that CREATOR relies on.
 */
package com.beldevo.application.LocalEntity;

import android.os.Parcel;
import android.os.Parcelable;

public class Ver117SingleSelectBean implements Parcelable {

    /**
     * Android finds this CREATOR by name to rebuild instances from a Parcel, for example when they
     * are passed in an Intent.
     */
    public static final Creator<Ver117SingleSelectBean> CREATOR = new Creator<Ver117SingleSelectBean>() {
        @Override
        public Ver117SingleSelectBean createFromParcel(Parcel in) {
            return new Ver117SingleSelectBean(in);
        }

        @Override
        public Ver117SingleSelectBean[] newArray(int size) {
            return new Ver117SingleSelectBean[size];
        }
    };
    private int intValue;
    private String stringValue;
    private String text;

    /**
     * Must read int, string, string in the order writeToParcel writes them. A string written as
     * null comes back as null.
     */
    public Ver117SingleSelectBean(Parcel in) {
        intValue = in.readInt();
        stringValue = in.readString();
        text = in.readString();
    }

    public Ver117SingleSelectBean() {
    }

    public int getIntValue() {
        return intValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public String getText() {
        return text;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout the Parcel constructor mirrors, so both change together.
        dest.writeInt(intValue);
        dest.writeString(stringValue);
        dest.writeString(text);
    }

}
