/*
 * A plain holder that pairs a name with a selected flag; these stay null and false until their
 * setters are called.
 */
package app.db.prepoint;

public class PointSelection {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
