package app.core.account.session;

/**
 * Session-wide switches of the signed-in account.
 */
public class SessionManager {
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final SessionManager instance = new SessionManager();
    /**
     * Set when the account may not use the cloud-storage service.
     */
    public boolean cloudServiceDisabled;

    public static SessionManager getInstance() {
        return instance;
    }

    public boolean isCloudServiceDisabled() {
        return cloudServiceDisabled;
    }
}
