/*
 * Shows a native ad, a banner and two tiles. After an interstitial, imgVideoLive opens
 * VideoLiveActivity and imgVoovVideo opens VoovVideoActivity. Back from the key or the icon shows
 * a back ad whose completion finishes this activity. The same ad containers and ids are used as on
 * the other screens, so the layout must define llNativeAds, llBannerAds and ivBack.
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

public class VideoChatDetailActivity extends BaseActivity {

    @Override
    public final void onBackPressed() {

        AdManager.showBackAd(this, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                VideoChatDetailActivity.this.finish();
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_chat_detail);

        NativeAdController.start(this, findViewById(R.id.llNativeAds));
        BannerAdManager.showBanner(this, findViewById(R.id.llBannerAds));


        // The back icon delegates to onBackPressed, so the back ad is shown on both exit paths.
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                VideoChatDetailActivity.this.onBackPressed();
            }
        });

        // startActivity runs only in the interstitial callback, so the navigation follows the ad.
        findViewById(R.id.imgVideoLive).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                InterstitialAds.showInterstitial(VideoChatDetailActivity.this, new InterstitialAds.InterstitialListener() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(VideoChatDetailActivity.this, VideoLiveActivity.class));
                    }
                });
            }
        });

        // VoovVideoActivity has no onward tiles, so this branch leads to a dead-end screen that
        // the user can only leave by going back.
        findViewById(R.id.imgVoovVideo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                InterstitialAds.showInterstitial(VideoChatDetailActivity.this, new InterstitialAds.InterstitialListener() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(VideoChatDetailActivity.this, VoovVideoActivity.class));
                    }
                });
            }
        });
    }
}
