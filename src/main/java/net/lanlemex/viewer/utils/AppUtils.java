/*
 * Reads the app's version name from the package manager, falling back to a fixed marker.
 */
package net.lanlemex.viewer.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * The package's versionName, or "no_version" when it can't be read.
     */
    public static String getApplicationVersion(Context context) {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null, so that case returns the same marker as a failed lookup.
            return version != null ? version : "no_version";
        } catch (PackageManager.NameNotFoundException e) {
            return "no_version";
        }
    }
}
