/*
 * Opens the system dialer pre-filled with the given string and shows the long "no calls" toast
 * when the telephony service is missing or any step throws.
 */
package net.lanlemex.viewer.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import net.lanlemex.viewer.gpracing.R;

public class DialUtils {

    public static void performCall(Context context, String targetNumber) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Log.v("TM= " + telephonyManager);
            if (telephonyManager != null) {
                try {
                    Log.i("Output URL", targetNumber);
                    // The whole string is parsed as the URI, so the caller must include the
                    // scheme; ACTION_DIAL only pre-fills the dialer and places no call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(targetNumber));
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, R.string.no_calls_supports_message, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(context, R.string.no_calls_supports_message, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, R.string.no_calls_supports_message, Toast.LENGTH_LONG).show();
        }
    }
}
