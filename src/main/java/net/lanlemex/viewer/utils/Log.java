package net.lanlemex.viewer.utils;

/**
 * The app's own log: passes messages to Android's log only while enabled.
 */
public class Log {
    private static final String TAG = "Viewer";

    private static boolean enabled = true;

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static void v(String message) {
        if (enabled) android.util.Log.v(TAG, message);
    }

    public static void i(String tag, String message) {
        if (enabled) android.util.Log.i(tag, message);
    }
}
