package com.ixrotec.randomgirls.livvideocall.Real_Call;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrotec.randomgirls.livvideocall.R;

/**
 * Call screen for the room in org.appspot.apprtc.ROOMID at the room URL in the intent's data.
 * The WebRTC engine (camera, renderers, peer connection, signalling) is not part of this build.
 */
public class SSGCallActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        ((TextView) findViewById(R.id.tvRoom)).setText(getIntent().getStringExtra("org.appspot.apprtc.ROOMID"));
        ((TextView) findViewById(R.id.tvRoomUrl)).setText(String.valueOf(getIntent().getData()));
        findViewById(R.id.btnHangup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
