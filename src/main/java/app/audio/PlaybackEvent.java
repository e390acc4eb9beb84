package app.audio;

/**
 * Event passed to a DecodeCallback when a source opens or reports information.
 */
public class PlaybackEvent {
}
