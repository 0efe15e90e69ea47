/*
 * Shows a native ad, a banner and three image tiles. Each tile shows an interstitial and, when it
 * completes, opens SxyGirlActivity, VideoLiveActivity or VoovVideoActivity. Leaving goes through a
 * back ad whose callback finishes this activity, which returns to whichever screen started it.
 */
package com.ixrotec.randomgirls.livvideocall.Advice;

import android.content.Intent;
import android.os.Bundle;

import com.ixrotec.randomgirls.livvideocall.R;

import app.ads.AdManager;
import app.ads.BannerAdManager;
import app.ads.InterstitialAds;
import app.ads.NativeAdController;

import base.BaseActivity;

public class InsideLiveActivity extends BaseActivity {

    /**
     * finish() runs only inside the ad callback, so if the helper never calls onComplete the
     * screen stays open.
     */
    @Override
    public final void onBackPressed() {
        AdManager.showBackAd(this, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                InsideLiveActivity.this.finish();
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside_live);

        NativeAdController.start(this, findViewById(R.id.llNativeAds));
        BannerAdManager.showBanner(this, findViewById(R.id.llBannerAds));

        // Both back routes share onBackPressed, so there is a single place to change the exit
        // behaviour.
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());

        // Every tile follows the same pattern. The click shows the interstitial, and startActivity
        // runs only from onComplete, never directly from the click.
        findViewById(R.id.imgSxyGirl).setOnClickListener(v -> InterstitialAds.showInterstitial(InsideLiveActivity.this, new InterstitialAds.InterstitialListener() {
            @Override
            public void onComplete() {
                startActivity(new Intent(InsideLiveActivity.this,SxyGirlActivity.class));
            }
        }));

        findViewById(R.id.imgVideoLive).setOnClickListener(v -> InterstitialAds.showInterstitial(InsideLiveActivity.this, new InterstitialAds.InterstitialListener() {
            @Override
            public void onComplete() {
                startActivity(new Intent(InsideLiveActivity.this, VideoLiveActivity.class));
            }
        }));

        findViewById(R.id.imgVoovVideo).setOnClickListener(v -> InterstitialAds.showInterstitial(InsideLiveActivity.this, new InterstitialAds.InterstitialListener() {
            @Override
            public void onComplete() {
                startActivity(new Intent(InsideLiveActivity.this,VoovVideoActivity.class));
            }
        }));

    }
}
