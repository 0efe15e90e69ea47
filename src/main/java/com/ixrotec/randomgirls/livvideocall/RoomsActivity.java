/*
 * Shows six room buttons, each labelled with a fresh random number. A tap on any room goes through
 * openRoom, which shows an interstitial with a RoomEntryCallback holding this activity as its
 * listener. Back goes through the back ad and finishes.
 */
package com.ixrotec.randomgirls.livvideocall;

import android.os.Bundle;

import com.google.android.material.button.MaterialButton;

import app.ads.AdManager;
import app.ads.BannerAdManager;
import app.ads.InterstitialAds;
import app.ads.NativeAdController;

import callbacks.RoomEntryCallback;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class RoomsActivity extends AppCompatActivity {
    public MaterialButton room1Count, room2Count, room3Count, room4Count, room5Count, room6Count;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rooms);
        NativeAdController.start(this, findViewById(R.id.llNativeAds));
        BannerAdManager.showBanner(this, findViewById(R.id.llBannerAds));

        findViewById(R.id.ivBack).setOnClickListener(view -> onBackPressed());

        room1Count = findViewById(R.id.room1Count);
        room2Count = findViewById(R.id.room2Count);
        room3Count = findViewById(R.id.room3Count);
        room4Count = findViewById(R.id.room4Count);
        room5Count = findViewById(R.id.room5Count);
        room6Count = findViewById(R.id.room6Count);

        // Each label comes from a new Random's nextInt(bound), so it falls between zero and one
        // less than the bound, for example 0 to 4999 for room 1. The value changes each time
        // onCreate runs.
        room1Count.setText("" + new Random().nextInt(5000));
        room2Count.setText("" + new Random().nextInt(9500));
        room3Count.setText("" + new Random().nextInt(2000));
        room4Count.setText("" + new Random().nextInt(10000));
        room5Count.setText("" + new Random().nextInt(9000));
        room6Count.setText("" + new Random().nextInt(5600));

        // All six rooms call the same method, and which room was tapped is not passed on.
        findViewById(R.id.room1).setOnClickListener(view -> openRoom(this));

        findViewById(R.id.room2).setOnClickListener(view -> openRoom(this));

        findViewById(R.id.room3).setOnClickListener(view -> openRoom(this));

        findViewById(R.id.room4).setOnClickListener(view -> openRoom(this));

        findViewById(R.id.room5).setOnClickListener(view -> openRoom(this));

        findViewById(R.id.room6).setOnClickListener(view -> openRoom(this));
    }

    /**
     * The method is static and takes the activity explicitly; what happens after the ad is left to
     * RoomEntryCallback.
     */
    public static void openRoom(RoomsActivity activity) {
        InterstitialAds.showInterstitial(activity, new RoomEntryCallback(activity));
    }

    @Override
    public final void onBackPressed() {
        AdManager.showBackAd(RoomsActivity.this, () -> finish());
    }
}
