/*
 * Reads and writes a few flags and counters in the private "settings" SharedPreferences file, and
 * derives screen sides from the application's display metrics. Every method goes through the
 * application singleton, so it must exist before any call. Writes use apply(), which updates
 * memory at once and writes to disk in the background.
 */
package net.lanlemex.viewer.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import net.lanlemex.viewer.MagazineApplication;

/**
 * App settings kept in the application's SharedPreferences, and the device's screen size in pixels.
 */
public class Settings {
    private static final String PREFERENCES_NAME = "settings";
    private static final String KEY_RATE_ME_COUNT = "rate_me_count";
    private static final String KEY_FIRST_LAUNCH_DONE = "first_launch_done";
    private static final String KEY_LATEST_APPLICATION_VERSION = "latest_application_version";

    private static SharedPreferences getPreferences() {
        // The preferences are looked up again on each call; MODE_PRIVATE keeps the file to this
        // app.
        return MagazineApplication.getInstance().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void incrementRateMeCount() {
        SharedPreferences preferences = getPreferences();
        // A missing key counts from 0, so the first call stores 1.
        preferences.edit().putInt(KEY_RATE_ME_COUNT, preferences.getInt(KEY_RATE_ME_COUNT, 0) + 1).apply();
    }

    public static boolean isFirstLaunch() {
        // True until applyFirstLaunch has stored the flag; nothing here clears it again.
        return !getPreferences().getBoolean(KEY_FIRST_LAUNCH_DONE, false);
    }

    public static void applyFirstLaunch() {
        getPreferences().edit().putBoolean(KEY_FIRST_LAUNCH_DONE, true).apply();
    }

    public static String getLatestApplicationVersion() {
        // Null until setLatestApplicationVersion has stored a value.
        return getPreferences().getString(KEY_LATEST_APPLICATION_VERSION, null);
    }

    public static void setLatestApplicationVersion(String version) {
        getPreferences().edit().putString(KEY_LATEST_APPLICATION_VERSION, version).apply();
    }

    /** Portrait width and landscape height are the screen's shorter side. */
    public static int getDeviceWidthPortrait() {
        DisplayMetrics metrics = MagazineApplication.getInstance().getResources().getDisplayMetrics();
        // Taking the min and max makes the result the same in either orientation: 1080x1920 and
        // 1920x1080 both give 1080 here.
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /** Portrait height and landscape width are the screen's longer side. */
    public static int getDeviceHeightPortrait() {
        DisplayMetrics metrics = MagazineApplication.getInstance().getResources().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getDeviceWidthLandscape() {
        return getDeviceHeightPortrait();
    }

    public static int getDeviceHeightLandscape() {
        return getDeviceWidthPortrait();
    }
}
