package app.core2;

/**
 * The signed-in user as AppDataHolder keeps it.
 */
public class LoginInfo {
}
