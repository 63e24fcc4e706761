/*
 * Stand-in for the Localytics session, which no registry serves and whose server can't be reached
 * here. It keeps the session open or closed, queues the session records and tagged events, and on
 * upload writes the queue to the Android log under the tag "Localytics", then empties it.
 */
package com.localytics.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LocalyticsAmpSession {
    private static final String TAG = "Localytics";

    private final String packageName;
    private final List<String> queue = new ArrayList<>();
    private boolean open;

    public LocalyticsAmpSession(Context context) {
        packageName = context.getPackageName();
    }

    public void open() {
        if (!open) queue.add("open " + packageName);
        open = true;
    }

    public void close() {
        if (open) queue.add("close " + packageName);
        open = false;
    }

    /** Lets go of the activity; the session stays as it is. */
    public void detach() {
        Log.i(TAG, "detach");
    }

    public void tagEvent(String name, Map<String, String> attributes) {
        queue.add("event " + name + " " + attributes);
    }

    public void upload() {
        for (String record : queue) {
            Log.i(TAG, "upload " + record);
        }
        queue.clear();
    }
}
