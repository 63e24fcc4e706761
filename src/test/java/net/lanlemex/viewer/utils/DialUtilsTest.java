/*
 * Checks that DialUtils opens the dialer with the given tel: URI, and shows the no-calls message
 * as a toast when given null.
 */
package net.lanlemex.viewer.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import net.lanlemex.viewer.gpracing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialUtilsTest {

    @Test
    public void opensTheDialerElseShowsTheToast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        DialUtils.performCall(activity, "tel:+15550100");
        // Robolectric records started intents, so no dialer app is needed.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+15550100"), dial.getData());

        DialUtils.performCall(activity, null);
        // A null number leads to the toast instead of an intent.
        assertEquals(activity.getString(R.string.no_calls_supports_message), ShadowToast.getTextOfLatestToast());
    }
}
