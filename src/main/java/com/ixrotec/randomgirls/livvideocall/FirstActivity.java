/*
 * Acts as the home menu: after loading native and banner ads it wires four buttons, for start,
 * share, rate and privacy. Start shows an interstitial and then opens MainActivity. Share sends
 * plain text with the app name and a store link for this package, and rate opens that store page,
 * showing a toast if no app can handle it. Back opens ThankyouActivity instead of closing this
 * screen.
 */
package com.ixrotec.randomgirls.livvideocall;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import app.ads.BannerAdManager;
import app.ads.InterstitialAds;
import app.ads.NativeAdController;

import androidx.appcompat.app.AppCompatActivity;

public class FirstActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        NativeAdController.start(this, findViewById(R.id.llNativeAds));
        BannerAdManager.showBanner(this, findViewById(R.id.llBannerAds));

        findViewById(R.id.llStart).setOnClickListener(v -> {
            InterstitialAds.showInterstitial(this, () -> startActivity(new Intent(this, MainActivity.class)));
        });

        findViewById(R.id.llShare).setOnClickListener(v -> {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            // The link is built from getPackageName(), so it follows whatever application id the
            // build uses.
            i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Download click here " +
                    "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(i, "Share App"));
        });

        findViewById(R.id.llRateus).setOnClickListener(v -> {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            // startActivity throws ActivityNotFoundException when no installed app accepts the
            // link; the catch turns that into a long toast instead of a crash.
            try {
                startActivity(rateIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(FirstActivity.this, "You don't have Google Play installed",
                        Toast.LENGTH_LONG).show();
            }
        });

        findViewById(R.id.llPrivacy).setOnClickListener(v -> {
            startActivity(new Intent(FirstActivity.this, PrivacyActivity.class));
        });
    }


    @Override
    public final void onBackPressed() {
        // This activity is not finished, so it stays on the back stack beneath ThankyouActivity,
        // and that screen's No button returns here.
        Intent i = new Intent(this, ThankyouActivity.class);
        startActivity(i);
    }
}
