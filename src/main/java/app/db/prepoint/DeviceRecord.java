/*
 * Persistence model extending the DBFlow BaseModel. It carries a numeric id, devId, a name, an
 * image path and a serial number alongside flags for selected, edit and add-item state. Getters
 * and setters return and store values directly with no validation.
 */
package app.db.prepoint;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DeviceRecord extends BaseModel {

    public String getDevId() {
        return devId;
    }

    public long getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }

    public int getSerNum() {
        return serNum;
    }

    public boolean isAddItem() {
        return addItem;
    }

    public boolean isEdit() {
        return edit;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAddItem(boolean addItem) {
        this.addItem = addItem;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean select) {
        this.selected = select;
    }

    public void setSerNum(int serNum) {
        this.serNum = serNum;
    }

    private String imagePath;
    private boolean selected;
    private String name;
    private int serNum;

    private boolean addItem;

    private boolean edit;

    private String devId;

    /**
     * Numeric id kept separate from the string devId; it is 0 until setId is called.
     */
    private long id;
}
