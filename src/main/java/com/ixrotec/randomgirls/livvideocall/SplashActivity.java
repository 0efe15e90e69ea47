package com.ixrotec.randomgirls.livvideocall;

import android.os.Bundle;

import startup.StartupActivity;

public class SplashActivity extends StartupActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // "1.0" is passed as the version string; the callback overrides nothing.
        checkAndStart(this, "1.0", new StartupActivity.InitCallback() {
        });
    }

    /**
     * Empty body ignores back presses during startup.
     */
    @Override
    public final void onBackPressed() {
    }
}
