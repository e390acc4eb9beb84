/*
 * Device record whose fields are public and also reachable through getters and setters, so both
 * routes read and change the same value.
 */
package alarm.model;

public class DeviceInfo {

    /**
     * name and address start as empty strings, so the two-argument constructor leaves address
     * empty rather than null, while umid stays null and channels 0.
     */
    public String name = "";
    public String address = "";
    public int    id;
    public int    channels;
    public String umid;

    public DeviceInfo(String name, int id, String address, int channels, String umid) {
        this.name = name;
        this.id = id;
        this.address = address;
        this.channels = channels;
        this.umid = umid;
    }

    public String getAddress() {
        return address;
    }

    public int getChannels() {
        return channels;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUmid() {
        return umid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUmid(String umid) {
        this.umid = umid;
    }

    /**
     * Sets only name and id; unlike the full constructor, address keeps its empty default.
     */
    public DeviceInfo(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
