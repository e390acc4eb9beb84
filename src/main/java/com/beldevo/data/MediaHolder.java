package com.beldevo.data;

import com.beldevo.entity.MediaListItem;

import java.util.List;

/**
 * The media list shown in the album, and whether it must be reloaded because a picture or a
 * video was saved since.
 */
public class MediaHolder {
    public static List<MediaListItem> mediaList;
    /**
     * volatile, so a set from any thread is seen by the next reader. mediaList is not volatile.
     */
    public static volatile boolean needRefresh;
}
