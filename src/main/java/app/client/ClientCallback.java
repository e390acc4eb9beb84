package app.client;

/**
 * Told when the cloud no longer accepts this client's session (logged out elsewhere, password
 * changed, account removed); code is the server's result code.
 */
public interface ClientCallback {
    void onSessionInvalidated(int code);
}
