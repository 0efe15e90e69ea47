/*
 * Shows a native ad, a banner and two tiles. After an interstitial, imgSxyGirl opens
 * VideoChatDetailActivity and imgVoovVideo opens VoovVideoDetailsActivity. Back from the key or
 * the icon shows a back ad and then finishes this screen, so the user returns to the screen that
 * opened it.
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

public class VideoChatActivity extends BaseActivity {

    @Override
    public final void onBackPressed() {

        AdManager.showBackAd(this, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                VideoChatActivity.this.finish();
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_chat);

        NativeAdController.start(this, findViewById(R.id.llNativeAds));
        BannerAdManager.showBanner(this, findViewById(R.id.llBannerAds));

        // The back icon reuses onBackPressed, so it goes through the same back ad instead of
        // finishing directly.
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                VideoChatActivity.this.onBackPressed();
            }
        });

        // The new activity is started from inside onComplete, so nothing opens until the
        // interstitial helper reports completion.
        findViewById(R.id.imgSxyGirl).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                InterstitialAds.showInterstitial(VideoChatActivity.this, new InterstitialAds.InterstitialListener() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(VideoChatActivity.this, VideoChatDetailActivity.class));
                    }
                });
            }
        });

        // Same ad-then-navigate pattern as the tile above, but the target is
        // VoovVideoDetailsActivity.
        findViewById(R.id.imgVoovVideo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                InterstitialAds.showInterstitial(VideoChatActivity.this, new InterstitialAds.InterstitialListener() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(VideoChatActivity.this, VoovVideoDetailsActivity.class));
                    }
                });
            }
        });
    }
}
