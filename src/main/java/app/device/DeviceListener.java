package app.device;

/**
 * Receives device events of the protocol; DeviceManager hands it to the protocol.
 */
public interface DeviceListener {
}
