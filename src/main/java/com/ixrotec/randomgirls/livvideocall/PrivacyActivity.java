/*
 * Shows the privacy layout with no ads; the back icon calls onBackPressed, which keeps the default
 * behavior and closes the screen.
 */
package com.ixrotec.randomgirls.livvideocall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyActivity extends AppCompatActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        findViewById(R.id.ivBack).setOnClickListener(view -> onBackPressed());
    }

}
