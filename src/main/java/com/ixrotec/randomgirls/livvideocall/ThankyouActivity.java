/*
 * Acts as an exit prompt: the exit button and back finish every activity in the task and end the
 * process. The No button only finishes this screen, returning to whatever started it.
 */
package com.ixrotec.randomgirls.livvideocall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ThankyouActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
        findViewById(R.id.tvExit).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tvNo).setOnClickListener(v -> finish());
    }

    @Override
    public final void onBackPressed() {
        finish();
        finishAffinity();
        System.exit(0);
    }
}
