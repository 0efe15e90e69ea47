/*
 * Lets the user mark male or female by showing one check image and hiding the other. It then moves
 * on through an interstitial ad to ActivityLiveUsers. The choice lives only in view visibility and
 * is neither stored nor passed on. Back goes through the back ad and finishes.
 */
package com.ixrotec.randomgirls.livvideocall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdManager;
import app.ads.BannerAdManager;
import app.ads.InterstitialAds;
import app.ads.NativeAdController;

import androidx.appcompat.app.AppCompatActivity;

public class GenderSelectActivity extends AppCompatActivity {

    public ImageView femaleImage, maleImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender_select);
        NativeAdController.start(this, findViewById(R.id.llNativeAds));
        BannerAdManager.showBanner(this, findViewById(R.id.llBannerAds));

        findViewById(R.id.ivBack).setOnClickListener(view -> onBackPressed());

        maleImage = findViewById(R.id.maleSelect);
        femaleImage = findViewById(R.id.femaleSelect);

        // Each tap sets both images, so at most one check is visible; before any tap both keep
        // their layout visibility.
        findViewById(R.id.male).setOnClickListener(view -> {
            maleImage.setVisibility(View.VISIBLE);
            femaleImage.setVisibility(View.GONE);
        });

        findViewById(R.id.female).setOnClickListener(view -> {
            femaleImage.setVisibility(View.VISIBLE);
            maleImage.setVisibility(View.GONE);
        });

        // Next proceeds whether or not a gender was picked.
        findViewById(R.id.tvNext).setOnClickListener(v ->
                InterstitialAds.showInterstitial(this, () ->
                        startActivity(new Intent(this, ActivityLiveUsers.class))));
    }

    @Override
    public final void onBackPressed() {
        AdManager.showBackAd(this, () -> finish());
    }
}
