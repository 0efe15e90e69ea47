/*
 * Shows a native ad, a banner and a tile that opens RoomsActivity, a screen outside this package,
 * after an interstitial. Back from the key or the icon shows a back ad, then finishes the activity
 * and returns to its caller.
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

public class SxyGirlDetailsActivity extends BaseActivity {

    /**
     * The ad callback is the only place finish() is called, so the order is always ad flow first,
     * then close.
     */
    @Override
    public final void onBackPressed() {

        AdManager.showBackAd(this, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                SxyGirlDetailsActivity.this.finish();
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sxy_girl_details);

        NativeAdController.start(this, findViewById(R.id.llNativeAds));
        BannerAdManager.showBanner(this, findViewById(R.id.llBannerAds));


        // Delegates to onBackPressed, so tapping the icon also shows the back ad before closing.
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SxyGirlDetailsActivity.this.onBackPressed();
            }
        });


        // The tile's id suggests a video screen, but completing the interstitial starts
        // RoomsActivity from the main package.
        findViewById(R.id.imgVoovVideo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                InterstitialAds.showInterstitial(SxyGirlDetailsActivity.this, new InterstitialAds.InterstitialListener() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(SxyGirlDetailsActivity.this, RoomsActivity.class));
                    }
                });
            }
        });
    }
}
