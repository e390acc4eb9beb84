/*
 * Represents one media list item, either a still identified by its path or a video with a
 * thumbnail Bitmap, with flags for selection and edit mode. It implements MultiItemEntity so that
 * library's list adapters can pick a layout by getItemType, and Parcelable so items can be passed
 * between Android components. The parcel carries isCheck, isEdit, path, videoBitmap and video,
 * written and read back in that exact order.
 */
package com.IxraVia.TsCustomplay;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Ver117MultiMediaBean implements Parcelable, MultiItemEntity {
    private boolean isCheck;//是否选择
    private boolean isEdit;//是否编辑
    private String path;

    private String date1;
    private Bitmap videoBitmap;
    private boolean video;
    private int itemType;
    private String date;

    /**
     * Required by Parcelable: Android calls createFromParcel to rebuild an item and newArray to
     * allocate arrays of items.
     */
    public static final Creator<Ver117MultiMediaBean> CREATOR = new Creator<Ver117MultiMediaBean>() {
        @Override
        public Ver117MultiMediaBean createFromParcel(Parcel in) {
            return new Ver117MultiMediaBean(in);
        }

        @Override
        public Ver117MultiMediaBean[] newArray(int size) {
            return new Ver117MultiMediaBean[size];
        }
    };

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDate1(String date1) {
        this.date1 = date1;
    }

    public Ver117MultiMediaBean(String path) {
        this.path = path;
    }

    /**
     * Marks the item as a video whenever this constructor is used, even if the Bitmap passed is
     * null.
     */
    public Ver117MultiMediaBean(String path, Bitmap videoBitmap) {
        this.path = path;
        this.video = true;
        this.videoBitmap = videoBitmap;
    }

    /**
     * Reads must match writeToParcel field for field and in the same order (byte, byte, string,
     * parcelable, byte); reordering either side shifts every later value.
     */
    public Ver117MultiMediaBean(Parcel in) {
        // Booleans travel as single bytes, and any non-zero byte reads back as true.
        isCheck = in.readByte() != 0;
        isEdit = in.readByte() != 0;
        path = in.readString();
        videoBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        video = in.readByte() != 0;
    }

    public Bitmap getVideoBitmap() {
        return videoBitmap;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideoBitmap(Bitmap videoBitmap) {
        this.videoBitmap = videoBitmap;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Returns this so calls can be chained, e.g. new Ver117MultiMediaBean(p).setEdit(true).
     */
    public Ver117MultiMediaBean setEdit(boolean edit) {
        isEdit = edit;
        return this;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDate1() {
        return date1;
    }

    @Override
    public String toString() {
        return "MultiMediaBean{" +
                "isCheck=" + isCheck +
                ", isEdit=" + isEdit +
                ", path='" + path + '\'' +
                ", videoBitmap=" + videoBitmap +
                ", video=" + video +
                ", itemType=" + itemType +
                ", date='" + date + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public Ver117MultiMediaBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeByte((byte) (isEdit ? 1 : 0));
        dest.writeString(path);
        // The Bitmap, which may be null, is written as a nested Parcelable and read back with
        // Bitmap's class loader.
        dest.writeParcelable(videoBitmap, flags);
        dest.writeByte((byte) (video ? 1 : 0));
    }
}
