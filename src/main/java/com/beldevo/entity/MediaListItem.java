package com.beldevo.entity;

import android.graphics.Bitmap;

/**
 * One saved picture or video in the media list.
 */
public class MediaListItem {
    public String fileName;
    public String description;
    /**
     * Preview image of the file.
     */
    public Bitmap bmp;
    public boolean isVideo;
    public boolean isSelected;

    public String getFileName() {
        return fileName;
    }
}
