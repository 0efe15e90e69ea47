/*
 * Drives the connect screen of the real-call flow against local HTTP servers that Host starts
 * before each test and stops after it. start writes isVideoCall to the BytesOfCode preferences and
 * optionally grants RECORD_AUDIO, so both are in place before the activity is set up. Tests
 * advance the paused main looper with idle to cover the screen's delays, and use waitFor while a
 * real HTTP answer comes back. The outcome is read from the shadows: a finished screen with a
 * started SSGCallActivity carrying the room, a finished screen with nothing started, a toast, or a
 * permission request.
 */
package com.ixrotec.randomgirls.livvideocall.Real_Call;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.ixrotec.randomgirls.livvideocall.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SSGConnectActivityTest {
    /**
     * Intent extra key under which the started call screen receives the room id.
     */
    private static final String ROOMID = "org.appspot.apprtc.ROOMID";

    @Before
    public void setUp() throws Exception {
        // Host.start starts the config server, sets the config.baseUrl and room.baseUrl system
        // properties and starts a fresh room server. It has to run before the app's first request.
        Host.start();
    }

    @After
    public void tearDown() {
        // Stops the room and config servers, so the next test's start gets a fresh room server
        // with an empty waiting room.
        Host.stop();
    }

    private static ActivityController<SSGConnectActivity> start(boolean videoCall, boolean mic) {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flag is stored before setup() creates the screen.
        app.getSharedPreferences("BytesOfCode", Context.MODE_PRIVATE).edit().putBoolean("isVideoCall", videoCall).commit();
        if (mic) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        return Robolectric.buildActivity(SSGConnectActivity.class).setup();
    }

    private static SSGConnectActivity open(boolean videoCall, boolean mic) {
        return start(videoCall, mic).get();
    }

    private static void pref(int key, String value) {
        Application app = RuntimeEnvironment.getApplication();
        // Stores the value under the key taken from the app's string resource, in the default
        // preferences, before the screen is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(key), value).commit();
    }

    private static void idle(long ms) {
        // idleFor runs every main-looper task that falls due within the given time by advancing
        // the fake clock. No real time passes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Lets the real HTTP answer arrive and its callback run on the main looper.
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times at 20 ms, about 10 s in all. Each round drains the main looper so
        // a response posted from the network thread can run. A timeout returns quietly, and the
        // callers assert afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    // A video call with the microphone whose screen closes after the lookup and starts no call.
    private static void closesWithNoCall() throws InterruptedException {
        SSGConnectActivity a = open(true, true);
        // Runs the main-looper tasks of the first 5 s so the screen reaches its lookup. Then it
        // waits for the network outcome.
        idle(5000);
        waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        // The screen closed, but no call screen was started for result.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    private static Intent call() throws InterruptedException {
        SSGConnectActivity a = open(true, true);
        idle(5000);
        waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        // The call screen is started for result, so its intent is read from the for-result queue
        // and not from getNextStartedActivity.
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(SSGCallActivity.class.getName(), started.getComponent().getClassName());
        // The room id extra must equal the shared SSGStaticVar.iid set during the lookup.
        assertEquals(SSGStaticVar.iid, started.getStringExtra(ROOMID));
        return started;
    }

    @Test
    public void noVideoCallSaysNoUserAndCloses() {
        SSGConnectActivity a = open(false, true);
        idle(5000);
        // Without a video call the screen is still open at 5 s. After 2 s more it has shown the
        // toast and finished.
        assertFalse(a.isFinishing());
        idle(2000);
        assertEquals("No user found.", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void twoCallersShareARoomAndHangUp() throws Exception {
        // Resetting the flag makes the first lookup, and nothing left from earlier, decide it.
        SSGStaticVar.initiatorcheck = false;
        Intent first = call();
        // The first caller into the fresh room is the initiator. The second caller joins the same
        // room id but is not the initiator.
        assertTrue(SSGStaticVar.initiatorcheck);
        // These values are what the local servers started by Host hand back.
        assertEquals("ws://127.0.0.1:8089/ws", SSGStaticVar.wsUrl);
        assertEquals("127.0.0.1", SSGStaticVar.hosts);
        assertEquals("Say hello", SSGStaticVar.msg);
        Intent second = call();
        assertFalse(SSGStaticVar.initiatorcheck);
        assertEquals(first.getStringExtra(ROOMID), second.getStringExtra(ROOMID));

        // The call screen built from the second intent must show its room id and data URI, and
        // finish on hang-up.
        SSGCallActivity screen = Robolectric.buildActivity(SSGCallActivity.class, second).setup().get();
        assertEquals(second.getStringExtra(ROOMID), ((TextView) screen.findViewById(R.id.tvRoom)).getText().toString());
        assertEquals(second.getData().toString(), ((TextView) screen.findViewById(R.id.tvRoomUrl)).getText().toString());
        screen.findViewById(R.id.btnHangup).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resolutionPreferenceSizesTheCall() throws Exception {
        // "1280 x 720" becomes width 1280 and height 720. "1280" has no second number, and the
        // width extra then comes out as 0.
        pref(R.string.pref_resolution_key, "1280 x 720");
        Intent sized = call();
        assertEquals(1280, sized.getIntExtra("org.appspot.apprtc.VIDEO_WIDTH", -1));
        assertEquals(720, sized.getIntExtra("org.appspot.apprtc.VIDEO_HEIGHT", -1));
        pref(R.string.pref_resolution_key, "1280");
        assertEquals(0, call().getIntExtra("org.appspot.apprtc.VIDEO_WIDTH", -1));
    }

    @Test
    public void rejectedRoomUrlStartsNoCall() throws Exception {
        pref(R.string.pref_fps_key, "30 fps");
        pref(R.string.pref_maxvideobitrate_key, "Manual");
        // With an ftp room server URL (fps and bitrate set to other values alongside), the screen
        // closes without starting a call.
        pref(R.string.pref_room_server_url_key, "ftp://127.0.0.1/");
        closesWithNoCall();
    }

    @Test
    public void undecodableAnswerCloses() throws Exception {
        // Host.answer replaces the room server on the same port with one that returns this body
        // for any path. The body does not decode as a room, so the screen logs "json error" under
        // the hostreport_id tag and closes.
        Host.answer("[{\"id\":\"not a room\"}]");
        closesWithNoCall();
        assertEquals("json error", ShadowLog.getLogsForTag("hostreport_id").get(0).msg);
    }

    @Test
    public void failedRequestCloses() throws Exception {
        // With nothing listening on the room port the request fails, and the screen closes the
        // same way.
        Host.noRoomServer();
        closesWithNoCall();
    }

    @Test
    public void missingMicrophoneIsRequested() {
        // Without RECORD_AUDIO the screen asks for it with request code 123 and stays open.
        SSGConnectActivity a = open(true, false);
        idle(5000);
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        assertFalse(a.isFinishing());
    }

    @Test
    public void stopOrBackClosesBeforeAnyRequestAndLeavesNothingScheduled() {
        // Runs once with the stop view and once with back, both right after setup and before the 5
        // s step.
        for (boolean back : new boolean[]{false, true}) {
            ActivityController<SSGConnectActivity> c = start(true, false);
            SSGConnectActivity a = c.get();
            if (back) a.onBackPressed();
            else a.findViewById(R.id.stop).performClick();
            assertTrue(a.isFinishing());
            // After the activity is torn down, 10 s of idling must show no permission request and
            // an empty main-looper queue, since the next scheduled time is ZERO.
            c.pause().stop().destroy();
            idle(10000);
            assertNull(shadowOf(a).getLastRequestedPermission());
            assertEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
        }
    }
}
