package app.camera;

/**
 * Receives status changes of the device client; DeviceManager hands it to the protocol.
 */
public interface StatusCallback {
}
