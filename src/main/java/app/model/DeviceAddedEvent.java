/*
 * Empty event type that carries no data; only its class identifies the event.
 */
package app.model;

public class DeviceAddedEvent {
}
