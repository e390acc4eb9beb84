package app.client;

/**
 * Told when an activity is recreated without the launcher having run first (the process was
 * restarted), so the app can start over from its launcher itself.
 */
public interface ClientListener {
    void onRelaunch();
}
