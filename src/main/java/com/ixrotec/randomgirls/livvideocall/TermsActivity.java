/*
 * The agree button only shows a toast unless the terms checkbox is ticked. Once it is ticked, an
 * interstitial is shown, and on completion the next screen depends on the "isDetailFill" flag and
 * on whether camera, audio and storage write are all granted. Any missing permission leads to
 * PermissionActivity. With all three granted, filled details lead to FirstActivity and unfilled
 * ones to UserDetailsActivity. Back opens ThankyouActivity.
 */
package com.ixrotec.randomgirls.livvideocall;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.Toast;

import app.ads.InterstitialAds;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

public class TermsActivity extends AppCompatActivity {

    public CheckBox termsCheckBox;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        termsCheckBox = findViewById(R.id.checkTerms);
        findViewById(R.id.llAgree).setOnClickListener(v -> {
            if (termsCheckBox.isChecked()) {
                InterstitialAds.showInterstitial(this, new InterstitialAds.InterstitialListener() {
                    @Override
                    public void onComplete() {
                        // This activity is not finished on completion, so it stays beneath
                        // whichever screen opens next.
                        SharedPreferences sharedPreferences = getSharedPreferences("Live Video Call",
                                MODE_MULTI_PROCESS);
                        // The flag defaults to false, so a first run without the key takes the
                        // UserDetailsActivity branch.
                        boolean isDetailFill = sharedPreferences.getBoolean("isDetailFill", false);
                        if (isDetailFill) {
                            // All three must be granted. One denial sends the user to
                            // PermissionActivity, which, after granting and the same flag check,
                            // also ends at FirstActivity.
                            if (ContextCompat.checkSelfPermission(TermsActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(TermsActivity.this, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(TermsActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                startActivity(new Intent(TermsActivity.this, FirstActivity.class));
                            } else {
                                startActivity(new Intent(TermsActivity.this, PermissionActivity.class));
                            }
                        } else {
                            // The permission test is the same as above; only the destination on
                            // success differs.
                            if (ContextCompat.checkSelfPermission(TermsActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(TermsActivity.this, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(TermsActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                startActivity(new Intent(TermsActivity.this, UserDetailsActivity.class));
                            } else {
                                startActivity(new Intent(TermsActivity.this, PermissionActivity.class));
                            }
                        }

                    }
                });
            } else {
                Toast.makeText(TermsActivity.this, "Check Terms & Condition", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public final void onBackPressed() {
        // As in FirstActivity, back opens the exit screen instead of closing this one.
        Intent i = new Intent(this, ThankyouActivity.class);
        startActivity(i);
    }
}
