/*
 * Shows a native ad, a banner and two tiles, each of which shows an interstitial before opening
 * another screen. Back from the key or the icon shows a back ad and then finishes the activity.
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

public class VoovVideoDetailsActivity extends BaseActivity {

    @Override
    public final void onBackPressed() {

        AdManager.showBackAd(this, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                VoovVideoDetailsActivity.this.finish();
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voov_video_details);

        NativeAdController.start(this, findViewById(R.id.llNativeAds));
        BannerAdManager.showBanner(this, findViewById(R.id.llBannerAds));


        // The back icon routes through onBackPressed, so it gets the same back ad as the key.
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());

        // The ids do not match the targets: imgLiveRoom opens SxyGirlActivity, and imgSxyGirl
        // below opens VideoLiveActivity.
        findViewById(R.id.imgLiveRoom).setOnClickListener(v -> InterstitialAds.showInterstitial(VoovVideoDetailsActivity.this, new InterstitialAds.InterstitialListener() {
            @Override
            public void onComplete() {
                startActivity(new Intent(VoovVideoDetailsActivity.this, SxyGirlActivity.class));
            }
        }));

        findViewById(R.id.imgSxyGirl).setOnClickListener(v -> InterstitialAds.showInterstitial(VoovVideoDetailsActivity.this, new InterstitialAds.InterstitialListener() {
            @Override
            public void onComplete() {
                startActivity(new Intent(VoovVideoDetailsActivity.this, VideoLiveActivity.class));
            }
        }));
    }
}
