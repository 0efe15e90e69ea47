/*
 * Splash-ad callback. When onTermsAccepted runs, it goes from the InitResultListener to its
 * StartupActivity's callback, casts that callback to SplashActivity.Callback and starts
 * TermsActivity from the callback's activity.
 */
package startup;

import android.content.Intent;

import com.ixrotec.randomgirls.livvideocall.SplashActivity;
import com.ixrotec.randomgirls.livvideocall.TermsActivity;

import app.ads.SplashAds;

public final class TermsDialogListener implements SplashAds.SplashCallback {
    public final InitResultListener owner;

    public TermsDialogListener(InitResultListener owner) {
        this.owner = owner;
    }

    public final void onTermsAccepted() {
        SplashActivity.Callback cb = (SplashActivity.Callback) owner.owner.callback;
        cb.activity.startActivity(new Intent(cb.activity, TermsActivity.class));
    }
}
