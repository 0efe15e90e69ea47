/*
 * Main menu reached from FirstActivity. The video call button opens RoomsActivity behind an
 * interstitial. A guide view, shown only when the "isVideoCallGuide" preference is true, opens
 * AdviceActivity the same way. Back shows the back ad and then starts FirstActivity rather than
 * finishing.
 */
package com.ixrotec.randomgirls.livvideocall;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.ixrotec.randomgirls.livvideocall.Advice.AdviceActivity;

import app.ads.AdManager;
import app.ads.BannerAdManager;
import app.ads.InterstitialAds;
import app.ads.NativeAdController;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        NativeAdController.start(this, findViewById(R.id.llNativeAds));
        BannerAdManager.showBanner(this, findViewById(R.id.llBannerAds));

        findViewById(R.id.ivBack).setOnClickListener(view -> onBackPressed());

        findViewById(R.id.videoCall).setOnClickListener(view -> InterstitialAds.showInterstitial(this, () ->
                startActivity(new Intent(this, RoomsActivity.class))));

        // The flag defaults to false, so with no stored value the guide keeps whatever visibility
        // the layout gives it.
        SharedPreferences prefs = this.getSharedPreferences("BytesOfCode",
                Context.MODE_PRIVATE);
        if (prefs.getBoolean("isVideoCallGuide", false)) {
            View videoCallGuide = findViewById(R.id.videoCallGuide);
            videoCallGuide.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the guide stays hidden; it can only fire once the
        // view is visible.
        findViewById(R.id.videoCallGuide).setOnClickListener(v -> InterstitialAds.showInterstitial(this,
                () -> startActivity(new Intent(MainActivity.this, AdviceActivity.class))));

    }

    @Override
    public final void onBackPressed() {
        // This starts a new FirstActivity on top of the stack and leaves MainActivity in place
        // beneath it.
        AdManager.showBackAd(this, () -> {
            startActivity(new Intent(this, FirstActivity.class));
        });
    }
}
