package com.beldevo.entity;

/**
 * Told when a video canvas has finished stopping its stream.
 */
public interface StopLisenter {
    /**
     * canvas is the one that stopped, so one listener can serve several canvases.
     */
    void complete(VideoCanvas canvas);
}
