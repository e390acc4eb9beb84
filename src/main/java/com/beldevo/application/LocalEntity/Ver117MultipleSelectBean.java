/*
 * Parcelable option for a multiple-choice list, carrying an int value, a string value, display
 * text and a checked flag. writeToParcel and the Parcel constructor read and write the fields in
 * the same order, and CREATOR lets Android rebuild instances from a Parcel through that
 * constructor.
 */
package com.beldevo.application.LocalEntity;

import android.os.Parcel;
import android.os.Parcelable;

public class Ver117MultipleSelectBean implements Parcelable {

    /**
     * Android looks up this public static CREATOR field when unparcelling, so renaming or removing
     * it breaks reading the bean back from an Intent or Bundle.
     */
    public static final Creator<Ver117MultipleSelectBean> CREATOR = new Creator<Ver117MultipleSelectBean>() {
        @Override
        public Ver117MultipleSelectBean createFromParcel(Parcel in) {
            return new Ver117MultipleSelectBean(in);
        }

        @Override
        public Ver117MultipleSelectBean[] newArray(int size) {
            // Only allocates the array, so every slot starts as null.
            return new Ver117MultipleSelectBean[size];
        }
    };
    private int intValue;
    private String stringValue;
    private String text;
    private boolean isCheck;

    public Ver117MultipleSelectBean() {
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

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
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
        // Returning 0 declares that no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(intValue);
        dest.writeString(stringValue);
        dest.writeString(text);
        // The boolean travels as one byte, 1 for true and 0 for false, and the constructor turns
        // it back with != 0.
        dest.writeByte(isCheck ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads int, string, string, byte in exactly the order writeToParcel wrote them. A new field
     * must be added to both at the same position, or later reads pick up the wrong data.
     */
    public Ver117MultipleSelectBean(Parcel in) {
        intValue = in.readInt();
        stringValue = in.readString();
        text = in.readString();
        isCheck = in.readByte() != 0;
    }
}
