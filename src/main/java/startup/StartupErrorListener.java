package startup;

import android.util.Log;

import app.ads.SplashAds;
import network.NetworkRequest;

/**
 * Error listener for the startup text request, tied to the activity that sent it. A failed request
 * goes on as a body that is not JSON does: the stored config stays and the splash ads run.
 */
public final class StartupErrorListener implements NetworkRequest.ErrorListener {
    public final StartupActivity owner;

    public StartupErrorListener(StartupActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(Exception error) {
        Log.e("StartupErrorListener", "Startup request failed", error);
        SplashAds.showSplashAd(owner, new TermsDialogListener(new InitResultListener(owner)));
    }
}
