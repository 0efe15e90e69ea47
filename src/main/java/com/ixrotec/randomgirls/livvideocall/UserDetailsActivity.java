/*
 * Collects a name, an age and a gender, validates them, and after an interstitial saves them
 * through PrefManager. It also sets a completion flag in SharedPreferences and opens
 * FirstActivity. The gender toggles only update an in-memory field and two check icons. Nothing is
 * stored until the Next button passes validation and the ad callback runs. Back shows a back ad
 * and then finishes the screen.
 */
package com.ixrotec.randomgirls.livvideocall;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.ads.AdManager;
import app.ads.BannerAdManager;
import app.ads.InterstitialAds;
import app.ads.NativeAdController;

import base.BaseActivity;

import prefs.PrefManager;

public class UserDetailsActivity extends BaseActivity {

    /**
     * These view fields are assigned in onCreate after setContentView and are read later by the
     * click listeners.
     */
    public EditText ageInput;
    public EditText nameInput;
    public ImageView maleIcon;
    public ImageView femaleIcon;
    /**
     * Defaults to "male", so the value saved is "male" unless the female option is tapped.
     */
    public String gender = "male";


    @Override
    public final void onBackPressed() {
        AdManager.showBackAd(this, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                UserDetailsActivity.this.finish();
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_user_details);

        NativeAdController.start(this, findViewById(R.id.llNativeAds));
        BannerAdManager.showBanner(this, findViewById(R.id.llBannerAds));

        nameInput = findViewById(R.id.etUserName);
        ageInput = findViewById(R.id.etUserAge);
        maleIcon = findViewById(R.id.maleSelect);
        femaleIcon = findViewById(R.id.femaleSelect);


        // Each gender toggle sets the field and shows its own check icon while hiding the other,
        // so exactly one icon is visible after any tap.
        findViewById(R.id.male).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                UserDetailsActivity.this.gender = "male";
                UserDetailsActivity.this.maleIcon.setVisibility(View.VISIBLE);
                UserDetailsActivity.this.femaleIcon.setVisibility(View.GONE);
            }
        });

        findViewById(R.id.female).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                UserDetailsActivity.this.gender = "female";
                UserDetailsActivity.this.femaleIcon.setVisibility(View.VISIBLE);
                UserDetailsActivity.this.maleIcon.setVisibility(View.GONE);
            }
        });


        // The checks run in order: name, then age, then the minimum age. Only the first failure
        // produces a toast.
        findViewById(R.id.tvNext).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String message;
                // isEmpty rejects only a zero-length name; a name made only of spaces passes this
                // check.
                if (nameInput.getText().toString().isEmpty()) {
                    message = "Please Enter Name";
                } else if (ageInput.getText().toString().isEmpty()) {
                    message = "Please Enter Age";
                } else if (Integer.parseInt(ageInput.getText().toString()) < 18) {
                    message = "User Age Must 18+";
                } else {
                    // The success branch saves and navigates inside onComplete. The field values
                    // are therefore read when the ad finishes, not when Next was tapped.
                    InterstitialAds.showInterstitial(UserDetailsActivity.this, new InterstitialAds.InterstitialListener() {
                        @Override
                        public void onComplete() {
                            // The keys "userName", "userAge" and "userGender" are the names under
                            // which these values are stored through PrefManager. Any code that
                            // reads them back must use the same strings.
                            PrefManager.putString(UserDetailsActivity.this, "userName", "" + nameInput.getText().toString());
                            PrefManager.putString(UserDetailsActivity.this, "userAge", "" + ageInput.getText().toString());

                            PrefManager.putString(UserDetailsActivity.this, "userGender", gender);


                            // commit() writes synchronously, so the flag is on disk before
                            // FirstActivity starts.
                            SharedPreferences.Editor edit = UserDetailsActivity.this.getSharedPreferences("Live Video Call", Context.MODE_MULTI_PROCESS).edit();
                            edit.putBoolean("isDetailFill", true);
                            edit.commit();

                            // FirstActivity starts only after the three values and the flag have
                            // been written. This activity is not finished here.
                            UserDetailsActivity.this.startActivity(new Intent(UserDetailsActivity.this, FirstActivity.class));
                        }
                    });

                    // The return skips the toast below. Because of it, message is only read on the
                    // failure paths, where it has always been assigned.
                    return;
                }

                // This is reached only when one of the three validation checks fails, and it shows
                // the message that check chose.
                Toast.makeText(UserDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
