package startup;

import android.util.Log;

import network.NetworkRequest;

/**
 * Error listener for the startup text request; it holds no state.
 */
public final class StartupErrorListener implements NetworkRequest.ErrorListener {
    @Override
    public void onErrorResponse(Exception error) {
        Log.e("StartupErrorListener", "Startup request failed", error);
    }
}
