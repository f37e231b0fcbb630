package unnamed;

/**
 * The app's one log facade. The release build stripped
 * every argument from the log calls, so nothing is left to write and each form does nothing.
 */
public final class LogUtils {

    public static void d() {
    }

    public static void debug() {
    }

    public static void info() {
    }

    public static void error() {
    }

    public static void logDebug() {
    }
}
