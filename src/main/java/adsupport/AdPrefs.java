/*
 * Reads the ad configuration from the private "BytesOfCode" preferences file, with one typed
 * getter per key and a fallback used when the key is absent. Nothing here writes. Values must be
 * stored under these exact names and types, because getBoolean or getInt on a key stored with
 * another type throws ClassCastException. Callers that need a key without a getter read the public
 * preferences field directly.
 */
package adsupport;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad config stored by the startup request, one getter per key.
 */
public class AdPrefs {
    /**
     * Public so callers can read keys that have no getter, such as the game and quiz links.
     */
    public SharedPreferences preferences;

    public AdPrefs(Context context) {
        // Each instance opens the same named file, so a new AdPrefs made per call still sees the
        // latest committed values.
        preferences = context.getSharedPreferences("BytesOfCode", Context.MODE_PRIVATE);
    }

    public boolean isAdEnabled() {
        // False when the key is missing, so ads stay off until a config has been stored.
        return preferences.getBoolean("isAdEnabled", false);
    }

    public boolean isBannerEnabled() {
        return preferences.getBoolean("isBannerEnabled", false);
    }

    // Unit ids are '|'-separated.
    public String getAdmobInterIds() {
        return preferences.getString("amInter", "");
    }

    public String getAdmobAppOpenIds() {
        return preferences.getString("amAppOpen", "");
    }

    public String getFacebookInterId() {
        return preferences.getString("fbInter", "");
    }

    // Colours are "#RRGGBB" strings for Color.parseColor.
    public String getPlayButtonColor() {
        // A stored string that is not a colour would make Color.parseColor throw
        // IllegalArgumentException; the fallback only covers a missing key.
        return preferences.getString("playButtonColor", "#FFC107");
    }

    public String getPlayTextColor() {
        return preferences.getString("playTextColor", "#000000");
    }

    public String getButtonColor() {
        return preferences.getString("buttonColor", "#2196F3");
    }

    public String getButtonTextColor() {
        return preferences.getString("buttonTextColor", "#FFFFFF");
    }

    public String getTextColor() {
        return preferences.getString("textColor", "#000000");
    }

    // Banner card.
    public String getCardColor() {
        return preferences.getString("cardColor", "#FFFFFF");
    }

    public int getBorderWidth() {
        return preferences.getInt("borderWidth", 2);
    }

    public String getBorderColor() {
        return preferences.getString("borderColor", "#DDDDDD");
    }

    // Native card.
    public String getBackgroundColor() {
        return preferences.getString("backgroundColor", "#FFFFFF");
    }

    public int getStrokeWidth() {
        return preferences.getInt("strokeWidth", 2);
    }

    public String getStrokeColor() {
        return preferences.getString("strokeColor", "#DDDDDD");
    }
}
