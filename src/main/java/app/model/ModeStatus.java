/*
 * Adds nothing to StatusHolder; the subtype alone tags a mode status value.
 */
package app.model;

public class ModeStatus extends StatusHolder {
    public ModeStatus(int status) {
        super(status);
    }
}
