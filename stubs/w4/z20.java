// Stand-in for the Google Mobile Ads SDK's log (obfuscated name w4.z20).
package w4;

import android.util.Log;

public class z20 {
    private static final String TAG = "Ads";

    public static void e(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void h(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
