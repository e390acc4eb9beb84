package app.devices.event;

import app.model.ToggleStatus;

/**
 * Posted by the album screen; its media lists subscribe to ToggleStatus.
 */
public class ShareMediaEvent extends ToggleStatus {
    public ShareMediaEvent(int status) {
        // EventBus also hands this to subscribers of ToggleStatus.
        super(status);
    }
}
