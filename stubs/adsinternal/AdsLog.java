// Stand-in for the Google Mobile Ads SDK's internal log.
package adsinternal;

import android.util.Log;

public class AdsLog {
    private static final String TAG = "Ads";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
