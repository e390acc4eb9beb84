/*
 * Compile-time constants for the debug flag, the package name and the build type.
 */
package app.core;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.IxraVia";
    public static final String BUILD_TYPE = "release";
}
