package net.lanlemex.viewer.utils;

import android.content.Context;

public class AppUtils {

    /**
     * The package's versionName, or "no_version" when it can't be read.
     */
    public static String getApplicationVersion(Context context) {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version != null ? version : "no_version";
        } catch (Exception e) {
            return "no_version";
        }
    }
}
