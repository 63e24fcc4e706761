/*
 * Stand-in for the AppsFlyer client, whose served versions lack these static calls and whose
 * server can't be reached here. It keeps the key and writes each tracking call to the Android log
 * under the tag "AppsFlyerLib".
 */
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public final class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";

    private static String appsFlyerKey;

    public static void setAppsFlyerKey(String key) {
        appsFlyerKey = key;
    }

    public static void sendTracking(Context context) {
        Log.i(TAG, "tracking " + context.getPackageName() + " key=" + appsFlyerKey);
    }
}
