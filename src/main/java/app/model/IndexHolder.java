/*
 * Mutable box around one int index, readable and replaceable after construction.
 */
package app.model;

public class IndexHolder {
    private int index;

    public IndexHolder(int index) {
        this.index = index;
    }
    public int getIndex() {
        return index;
    }
    public void setIndex(int index) {
        this.index = index;
    }
}
