/*
 * Base holder for an int status shared by its subtypes; STATE_OFF and STATE_ON name 0 and 1, but
 * any int is stored unchecked.
 */
package app.model;

public class StatusHolder {

    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;

    public int status;

    public StatusHolder(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) { this.status = status; }
}
