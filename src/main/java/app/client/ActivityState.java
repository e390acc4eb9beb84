package app.client;

/**
 * State kept by the activity lifecycle callbacks of ClientCore.
 */
public class ActivityState {
}
