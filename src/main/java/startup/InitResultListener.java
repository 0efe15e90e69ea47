package startup;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import app.ads.SplashAds;
import network.NetworkRequest;

/**
 * Response listener for the startup text request, tied to the activity that sent it.
 */
public final class InitResultListener implements NetworkRequest.ResponseListener<String> {
    public final StartupActivity owner;

    public InitResultListener(StartupActivity owner) {
        this.owner = owner;
    }

    /**
     * Stores the flat config object into the ad prefs, keeping booleans, ints and strings apart,
     * then runs the splash ads. A body that is not JSON leaves the stored config as it was.
     */
    @Override
    public void onResponse(String response) {
        try {
            JSONObject config = new JSONObject(response);
            SharedPreferences.Editor editor = owner.adPrefs.preferences.edit();
            for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = config.get(key);
                if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
                else if (value instanceof Integer) editor.putInt(key, (Integer) value);
                else editor.putString(key, config.getString(key));
            }
            editor.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SplashAds.showSplashAd(owner, new TermsDialogListener(this));
    }
}
