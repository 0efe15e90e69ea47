/*
 * Asks for camera, audio recording and external storage write access when the allow button is
 * tapped. The result handler rechecks all three with checkSelfPermission instead of reading
 * grantResults. If every one is granted, it shows an interstitial and then opens FirstActivity
 * when "isDetailFill" is set, or UserDetailsActivity otherwise, and finishes. If any permission is
 * missing, a toast asks the user to allow them.
 */
package com.ixrotec.randomgirls.livvideocall;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import app.ads.AdManager;
import app.ads.BannerAdManager;
import app.ads.InterstitialAds;
import app.ads.NativeAdController;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

public class PermissionActivity extends AppCompatActivity {
    public static final int initialIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        NativeAdController.start(this, findViewById(R.id.llNativeAds));
        BannerAdManager.showBanner(this, findViewById(R.id.llBannerAds));
        findViewById(R.id.tvAllowPermission).setOnClickListener(v -> permissions());
    }

    @Override
    public final void onBackPressed() {
        AdManager.showBackAd(PermissionActivity.this, () -> finish());
    }

    private void permissions() {
        String[] permissions = new String[] {
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // 101 is the request code matched in onRequestPermissionsResult, so the two must be
        // changed together.
        ActivityCompat.requestPermissions(this, permissions, 101);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored.
        if (requestCode == 101) {
            // Checking current state means a permission granted earlier still counts. One denied
            // permission blocks the flow even if the other two were just granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) ==
                            PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                InterstitialAds.showInterstitial(this, new InterstitialAds.InterstitialListener() {
                    @Override
                    public void onComplete() {
                        // TermsActivity reads the same "Live Video Call" file and "isDetailFill"
                        // key. A missing key counts as false, which leads to UserDetailsActivity.
                        SharedPreferences sharedPreferences = getSharedPreferences("Live Video Call",
                                MODE_MULTI_PROCESS);
                        boolean isDetailFill = sharedPreferences.getBoolean("isDetailFill", false);
                        if (isDetailFill) {
                            startActivity(new Intent(PermissionActivity.this, FirstActivity.class));
                        } else {
                            startActivity(new Intent(PermissionActivity.this, UserDetailsActivity.class));
                        }
                        // Finishing after the start takes this screen off the back stack, so back
                        // from the next screen does not land here.
                        finish();
                    }
                });
            } else {
                Toast.makeText(this, "Allow Permission First", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
