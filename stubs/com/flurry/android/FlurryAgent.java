/*
 * Stand-in for the Flurry analytics client, whose served versions lack these calls and whose
 * server can't be reached here. It keeps the key, the session state and the log-events switch,
 * and writes what it records to the Android log under the tag "FlurryAgent".
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    private static String apiKey;
    private static boolean logEvents;
    private static boolean sessionOpen;

    public static void init(Context context, String key) {
        apiKey = key;
        Log.i(TAG, "init " + context.getPackageName() + " key=" + key);
    }

    public static void setLogEvents(boolean enabled) {
        logEvents = enabled;
    }

    public static void onStartSession(Context context) {
        sessionOpen = true;
        Log.i(TAG, "session start " + context.getClass().getName() + " key=" + apiKey);
    }

    public static void onEndSession(Context context) {
        sessionOpen = false;
        Log.i(TAG, "session end " + context.getClass().getName());
    }

    /** Recorded only after setLogEvents(true). */
    public static void logEvent(String name, Map<String, String> parameters) {
        if (logEvents) {
            Log.i(TAG, "event " + name + " " + parameters + (sessionOpen ? "" : " (no session)"));
        }
    }
}
