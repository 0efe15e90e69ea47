/*
 * Shows a menu screen with a native ad, a banner and four image tiles. Each tile shows an
 * interstitial ad and then opens another screen. The navigation sits inside the ad callback, so a
 * new screen opens only when the ad helper calls onComplete. The back key and the back icon take
 * one path through AdManager.showBackAd. Unlike the other screens in this package, that path
 * starts MainActivity instead of finishing.
 */
package com.ixrotec.randomgirls.livvideocall.Advice;

import android.content.Intent;
import android.os.Bundle;

import com.ixrotec.randomgirls.livvideocall.MainActivity;
import com.ixrotec.randomgirls.livvideocall.R;

import app.ads.AdManager;
import app.ads.BannerAdManager;
import app.ads.InterstitialAds;
import app.ads.NativeAdController;

import base.BaseActivity;

public class AdviceActivity extends BaseActivity {


    /**
     * After the back ad's callback fires, a new MainActivity is started. This activity never calls
     * finish() here, so it is not closed by this path.
     */
    @Override
    public final void onBackPressed() {
        AdManager.showBackAd(this, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                startActivity(new Intent(AdviceActivity.this, MainActivity.class));
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);

        // The ad containers are looked up only after setContentView, because before that
        // findViewById has no layout to search.
        NativeAdController.start(this, findViewById(R.id.llNativeAds));
        BannerAdManager.showBanner(this, findViewById(R.id.llBannerAds));


        // The back icon calls onBackPressed, so the icon and the hardware back key show the same
        // back ad and end in the same navigation.
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());

        findViewById(R.id.img1).setOnClickListener(v -> InterstitialAds.showInterstitial(AdviceActivity.this, new InterstitialAds.InterstitialListener() {
            @Override
            public void onComplete() {
                startActivity(new Intent(AdviceActivity.this,InsideLiveActivity.class));
            }
        }));

        // img2 and img4 both open VideoChatActivity, so only img1 and img3 lead to different
        // screens.
        findViewById(R.id.img2).setOnClickListener(v -> InterstitialAds.showInterstitial(AdviceActivity.this, new InterstitialAds.InterstitialListener() {
            @Override
            public void onComplete() {
                startActivity(new Intent(AdviceActivity.this, VideoChatActivity.class));
            }
        }));

        findViewById(R.id.img3).setOnClickListener(v -> InterstitialAds.showInterstitial(AdviceActivity.this, new InterstitialAds.InterstitialListener() {
            @Override
            public void onComplete() {
                startActivity(new Intent(AdviceActivity.this,SxyGirlDetailsActivity.class));
            }
        }));

        findViewById(R.id.img4).setOnClickListener(v -> InterstitialAds.showInterstitial(AdviceActivity.this, new InterstitialAds.InterstitialListener() {
            @Override
            public void onComplete() {
                startActivity(new Intent(AdviceActivity.this, VideoChatActivity.class));
            }
        }));


    }
}
