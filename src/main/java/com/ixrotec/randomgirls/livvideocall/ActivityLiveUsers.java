/*
 * Shows the live-users screen with native and banner ads, a TickerView, and a Next button that
 * shows an interstitial ad before opening SSGConnectActivity. One second after creation, a
 * DelayedNavigationTask built from this activity is posted on the activity's handler. Back goes
 * through the back ad and then finishes.
 */
package com.ixrotec.randomgirls.livvideocall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ixrotec.randomgirls.livvideocall.Real_Call.SSGConnectActivity;
import com.robinhood.ticker.TickerView;

import app.ads.AdManager;
import app.ads.BannerAdManager;
import app.ads.InterstitialAds;
import app.ads.NativeAdController;

import callbacks.DelayedNavigationTask;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class ActivityLiveUsers extends AppCompatActivity {
    public static final Random random = new Random(100000);
    public Handler handler = new Handler();
    public TickerView tickerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_users);
        NativeAdController.start(this, findViewById(R.id.llNativeAds));
        BannerAdManager.showBanner(this, findViewById(R.id.llBannerAds));
        findViewById(R.id.ivBack).setOnClickListener(view -> onBackPressed());

        tickerView = findViewById(R.id.tickerView);
        // ANY lets the ticker animate character changes in either direction.
        tickerView.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);

        findViewById(R.id.tvNext).setOnClickListener(v -> {
            InterstitialAds.showInterstitial(this, () -> startActivity(new Intent(ActivityLiveUsers.this,
                    SSGConnectActivity.class)));
        });

        // The no-argument Handler is bound to the main looper here, because onCreate runs on the
        // main thread. The task runs there after 1000 ms and receives this activity.
        handler.postDelayed(new DelayedNavigationTask(this), 1000);
    }

    @Override
    public final void onBackPressed() {
        // finish is deferred to the callback passed to the back ad, so closing waits on AdManager.
        AdManager.showBackAd(ActivityLiveUsers.this, () -> finish());
    }
}
