package app.devices.event;

import app.model.IndexHolder;

/**
 * Posted by the album screen; its media lists subscribe to IndexHolder.
 */
public class EditModeEvent extends IndexHolder {
    public EditModeEvent(int index) {
        // EventBus also hands this to subscribers of IndexHolder.
        super(index);
    }
}
