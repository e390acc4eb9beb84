/*
 * Adds nothing to StatusHolder; the subtype alone tags a toggle status.
 */
package app.model;

public class ToggleStatus extends StatusHolder {
    public ToggleStatus(int status) {
        super(status);
    }
}
