/*
 * Shows a native ad and a banner. Its only control is back, which shows a back ad and then
 * finishes the activity.
 */
package com.ixrotec.randomgirls.livvideocall.Advice;

import android.os.Bundle;

import com.ixrotec.randomgirls.livvideocall.R;

import app.ads.AdManager;
import app.ads.BannerAdManager;
import app.ads.NativeAdController;

import base.BaseActivity;

public class VoovVideoActivity extends BaseActivity {

    /**
     * finish() runs from the ad callback, so this screen closes only after the back ad flow
     * completes.
     */
    @Override
    public final void onBackPressed() {

        AdManager.showBackAd(this, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                VoovVideoActivity.this.finish();
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voov_video);

        NativeAdController.start(this, findViewById(R.id.llNativeAds));
        BannerAdManager.showBanner(this, findViewById(R.id.llBannerAds));


        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
    }
}
