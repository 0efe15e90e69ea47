package com.ixrotec.randomgirls.livvideocall;

import android.app.Activity;
import android.os.Bundle;

import startup.StartupActivity;

public class SplashActivity extends StartupActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // "1.0" is passed as the version string; the callback carries this activity.
        checkAndStart(this, "1.0", new Callback(this));
    }

    /**
     * TermsDialogListener opens TermsActivity from this callback's activity.
     */
    public static class Callback implements StartupActivity.InitCallback {
        public final Activity activity;

        public Callback(Activity activity) {
            this.activity = activity;
        }
    }

    /**
     * Empty body ignores back presses during startup.
     */
    @Override
    public final void onBackPressed() {
    }
}
