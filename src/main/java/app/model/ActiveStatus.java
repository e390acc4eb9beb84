/*
 * Adds no state to StatusHolder; the subtype alone marks an active status.
 */
package app.model;

public class ActiveStatus extends StatusHolder {
    public ActiveStatus(int status) {
        super(status);
    }
}
