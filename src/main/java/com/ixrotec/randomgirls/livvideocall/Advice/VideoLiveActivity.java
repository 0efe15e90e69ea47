/*
 * Shows a native ad, a banner and one tile that opens RoomsActivity after an interstitial. Back
 * from the key or the icon shows a back ad and then finishes the screen.
 */
package com.ixrotec.randomgirls.livvideocall.Advice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrotec.randomgirls.livvideocall.R;
import com.ixrotec.randomgirls.livvideocall.RoomsActivity;

import app.ads.AdManager;
import app.ads.BannerAdManager;
import app.ads.InterstitialAds;
import app.ads.NativeAdController;

import base.BaseActivity;

public class VideoLiveActivity extends BaseActivity {

    @Override
    public final void onBackPressed() {

        AdManager.showBackAd(this, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                VideoLiveActivity.this.finish();
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_live);

        NativeAdController.start(this, findViewById(R.id.llNativeAds));
        BannerAdManager.showBanner(this, findViewById(R.id.llBannerAds));


        // The navigation to RoomsActivity sits inside onComplete, so it waits for the interstitial
        // flow.
        findViewById(R.id.imgVoovVideo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                InterstitialAds.showInterstitial(VideoLiveActivity.this, new InterstitialAds.InterstitialListener() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(VideoLiveActivity.this, RoomsActivity.class));
                    }
                });
            }
        });
        // The back listener is registered after the tile. The order does not matter, because each
        // listener is bound to its own view.
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                VideoLiveActivity.this.onBackPressed();
            }
        });
    }
}
