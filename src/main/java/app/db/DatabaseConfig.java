package app.db;

/**
 * Config for the local database of the phone
 */
public class DatabaseConfig{
    /**
     * The registry hands this class to FlowManager when it saves and deletes models.
     */
    public static final String DATABASE_NAME="TSVer117Base";
    public static final int VERSION = 4;
}
