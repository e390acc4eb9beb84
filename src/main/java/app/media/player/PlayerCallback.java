package app.media.player;

/**
 * Told when playback of a source stops or reaches its end.
 */
public interface PlayerCallback {
    /**
     * Also called on a playback error, which PlayerListener passes on here.
     */
    void onStopped();

    void onComplete();
}
