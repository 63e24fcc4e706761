package net.lanlemex.viewer.utils;

import net.lanlemex.viewer.MagazineApplication;

public class DeviceUtils {

    /**
     * The orientation of the application's current configuration, e.g.
     * Configuration.ORIENTATION_PORTRAIT.
     */
    public static int getOrientation() {
        return MagazineApplication.getInstance().getResources().getConfiguration().orientation;
    }
}
