package app.camera;

/**
 * Told the device's version each time DeviceManager connects to it.
 */
public interface ConnectListener {
    void onState(int version);
}
