package app.devices.event;

import app.model.ModeStatus;

/**
 * Posted by the album screen; its media lists subscribe to ModeStatus.
 */
public class SelectMediaEvent extends ModeStatus {
    public SelectMediaEvent(int status) {
        // EventBus also hands this to subscribers of ModeStatus.
        super(status);
    }
}
