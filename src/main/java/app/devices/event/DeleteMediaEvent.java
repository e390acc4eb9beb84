package app.devices.event;

import app.model.ActiveStatus;

/**
 * Posted by the album screen; its media lists subscribe to ActiveStatus.
 */
public class DeleteMediaEvent extends ActiveStatus {
    public DeleteMediaEvent(int status) {
        // EventBus also hands this to subscribers of ActiveStatus.
        super(status);
    }
}
