/*
 * Mutable box for one int position, set at construction and replaceable later.
 */
package app.model;

public class PositionHolder {
    private int position;

    public PositionHolder(int position) {
        this.position = position;
    }
    public int getPosition() {
        return position;
    }
    public void setPosition(int position) {
        this.position = position;
    }
}
