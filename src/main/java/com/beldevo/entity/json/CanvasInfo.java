package com.beldevo.entity.json;

/**
 * Position of a video canvas on the screen, in pixels.
 */
public class CanvasInfo {
    /**
     * Width is right - left, e.g. left 40 and right 680 give 640 pixels.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;
}
