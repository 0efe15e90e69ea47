package prefs;

import android.content.Context;

/**
 * Writes the user's details into the "Live Video Call" prefs file that the screens read.
 */
public final class PrefManager {
    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences("Live Video Call", Context.MODE_MULTI_PROCESS).edit().putString(key, value).commit();
    }
}
