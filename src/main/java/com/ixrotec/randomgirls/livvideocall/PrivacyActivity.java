package com.ixrotec.randomgirls.livvideocall;

import android.os.Bundle;

import g.g_2;

/**
 * Static privacy screen; back uses the default behaviour and finishes it.
 */
public class PrivacyActivity extends g_2 {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        findViewById(R.id.ivBack).setOnClickListener(view -> onBackPressed());
    }

}
