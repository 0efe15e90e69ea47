/*
 * Shows a native ad, a banner and one tile. The tile leads through an interstitial to
 * VideoLiveActivity. Back, whether from the key or the icon, shows a back ad and then finishes
 * this screen.
 */
package com.ixrotec.randomgirls.livvideocall.Advice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrotec.randomgirls.livvideocall.R;

import app.ads.AdManager;
import app.ads.BannerAdManager;
import app.ads.InterstitialAds;
import app.ads.NativeAdController;

import base.BaseActivity;

public class SxyGirlActivity extends BaseActivity {

    /**
     * finish() is deferred to the ad callback, so the screen closes only after the back ad flow
     * reports completion.
     */
    @Override
    public final void onBackPressed() {

        AdManager.showBackAd(this, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                SxyGirlActivity.this.finish();
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sxy_girl);

        NativeAdController.start(this, findViewById(R.id.llNativeAds));
        BannerAdManager.showBanner(this, findViewById(R.id.llBannerAds));

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SxyGirlActivity.this.onBackPressed();
            }
        });

        // The listener is nested: the click shows the interstitial, and the start of
        // VideoLiveActivity waits for its onComplete.
        findViewById(R.id.imgVideoLive).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                InterstitialAds.showInterstitial(SxyGirlActivity.this, new InterstitialAds.InterstitialListener() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(SxyGirlActivity.this, VideoLiveActivity.class));
                    }
                });
            }
        });
    }
}
