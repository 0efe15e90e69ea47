/*
 * Tests SplashActivity's startup chain under Robolectric against a real local HTTP config server.
 * serve() writes a copy of the stub config with some keys overridden and publishes its path and
 * the server URL through system properties before the activity is built. waitFor() then pumps the
 * main looper while the HTTP reply arrives, and the stub ad SDKs answer every load with no fill.
 * As a result, each test ends either at TermsActivity, at the house dialog, or at one of the retry
 * dialogs. tearDown stops the server and clears config.file after each test.
 */
package startup;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrotec.randomgirls.livvideocall.R;
import com.ixrotec.randomgirls.livvideocall.SplashActivity;
import com.ixrotec.randomgirls.livvideocall.TermsActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import server.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {
    /**
     * PKG is both the package whose signatures are edited and the top-level key of config.json
     * whose object serve() changes.
     */
    private static final String PKG = "com.ixrotec.randomgirls.livvideocall";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver cr = app.getContentResolver();
    /**
     * This is null when no server is running. failedRequestStillOpensTerms sets it to null itself,
     * so that tearDown does not stop the server a second time.
     */
    private ConfigServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
        System.clearProperty("config.file");
    }

    // Serves stubs/server/config.json with the given keys of the app's config replaced.
    private void serve(String changes) throws Exception {
        // Each top-level key in changes is added to the PKG object, replacing any entry with the
        // same name. For example, {"splashAdShow":false} flips only that value, and "{}" serves
        // the file unchanged.
        JsonObject all = JsonParser.parseString(Files.readString(Paths.get("stubs/server/config.json"))).getAsJsonObject();
        JsonParser.parseString(changes).getAsJsonObject().entrySet()
                .forEach(e -> all.getAsJsonObject(PKG).add(e.getKey(), e.getValue()));
        Path file = Files.createTempFile("config", ".json");
        Files.writeString(file, all.toString());
        System.setProperty("config.file", file.toString());
        // Port 0 is passed, so the URL, with the port actually used, is read back from the server
        // afterwards.
        server = ConfigServer.start(0);
        System.setProperty("config.baseUrl", server.baseUrl());
    }

    // Lets the real HTTP answer arrive and the splash chain run on the main looper.
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 250 rounds with a 20 ms sleep each, about 5 s in all. It returns
        // quietly on timeout, which leaves the failure to the caller's assertion.
        for (int i = 0; i < 250; i++) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
    }

    /**
     * The wait only peeks, so the intent is still there to be consumed next. The method returns
     * null if nothing was started in time.
     */
    private static String started(Activity a) throws InterruptedException {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * The text on R.id.button_retry tells the dialogs apart. In these tests it is "Retry" when
     * offline and "Open Settings" when developer options are on.
     */
    private static Dialog retryDialog(String button) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(button, ((TextView) d.findViewById(R.id.button_retry)).getText().toString());
        return d;
    }

    @Test
    public void startupSendsDeviceInfoStoresConfigAndOpensTerms() throws Exception {
        serve("{}");
        // This ID becomes the third query value of the request URL.
        Settings.Secure.putString(cr, Settings.Secure.ANDROID_ID, "a1b2c3");
        // A single signature whose bytes are {0x00, 0x02}, which the hash in the expected URL is
        // built from.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(PKG).signatures =
                new Signature[]{new Signature("0002")};
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // SHA-1 of {0x00, 0x02} in Base64 is msUh4y+OGUc7yRThr4rkI6bYwSI=; the code turns "+" into "*".
        assertEquals(server.baseUrl() + "DACSEDS9654759SR=" + PKG + "&AFHJNTGDGD563200K=msUh4y*OGUc7yRThr4rkI6bYwSI="
                + "&VBFRDSEGDZ12458K0=a1b2c3", splash.requestUrl);
        // aminter and fbinter get no fill, so the chain ends in Terms.
        assertEquals(TermsActivity.class.getName(), started(splash));
        // serve("{}") changed nothing, so these stored values are the defaults from
        // stubs/server/config.json.
        Map<String, ?> stored = app.getSharedPreferences("BytesOfCode", Context.MODE_PRIVATE).getAll();
        assertEquals(true, stored.get("splashAdShow"));
        assertEquals(2, stored.get("borderWidth"));
        assertEquals("aminter,fbinter", stored.get("splashAdsPriority"));
    }

    @Test
    public void failedRequestStillOpensTerms() throws Exception {
        serve("{}");
        // The server is stopped before the activity is built, so the config request fails. The
        // chain must still reach Terms.
        server.stop();
        server = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(TermsActivity.class.getName(), started(splash));
    }

    @Test
    public void withoutSignaturesTheHashIsNull() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No signatures are set on the package here, so the hash value in the URL is the text
        // null.
        assertTrue(splash.requestUrl.contains("&AFHJNTGDGD563200K=null&"));
    }

    @Test
    public void splashAdShowOffGoesStraightToTerms() throws Exception {
        // With splashAdShow off, no ad source is tried. Otherwise quinter would show a dialog, so
        // assertNull confirms that none was tried.
        serve("{\"splashAdShow\":false,\"splashAdsPriority\":\"quinter\"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(TermsActivity.class.getName(), started(splash));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void noFillFallsThroughToHouseDialogWhoseCloseOpensTerms() throws Exception {
        // aminter gets no fill, so the chain falls through to quinter's house dialog. #123456 is
        // expected back as the opaque color 0xFF123456.
        serve("{\"splashAdsPriority\":\"aminter,quinter\",\"playTextColor\":\"#123456\"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog house = ShadowDialog.getLatestDialog();
        assertTrue(house.isShowing());
        // No activity may start while the house dialog is up.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(((TextView) house.findViewById(R.id.gameTitle)).getText().toString().isEmpty());
        // The expected text is a number followed by "+ Reviews", for example "1200+ Reviews".
        assertTrue(((TextView) house.findViewById(R.id.gameReviews)).getText().toString().matches("\\d+\\+ Reviews"));
        assertEquals(0xFF123456, ((TextView) house.findViewById(R.id.gamePlay)).getCurrentTextColor());
        house.findViewById(R.id.gameClose).performClick();
        assertFalse(house.isShowing());
        assertEquals(TermsActivity.class.getName(), started(splash));
    }

    @Test
    public void offlineShowsNoInternetDialogWhoseRetryChecksAgain() throws Exception {
        serve("{}");
        // The current network is saved so it can be restored later. Setting a null active network
        // makes the app see the device as offline.
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo online = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        cm.setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog first = retryDialog("Retry");
        // Retrying while still offline dismisses the first dialog and shows a new one instead of
        // reusing it.
        first.findViewById(R.id.button_retry).performClick();
        Dialog second = retryDialog("Retry");
        assertNotSame(first, second);
        assertFalse(first.isShowing());
        // Back online, the next retry continues the startup chain.
        cm.setActiveNetworkInfo(online);
        second.findViewById(R.id.button_retry).performClick();
        assertEquals(TermsActivity.class.getName(), started(splash));
    }

    @Test
    public void developerOptionsBlockUntilTurnedOffOnResume() throws Exception {
        serve("{}");
        Settings.Secure.putInt(cr, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dev = retryDialog("Open Settings");
        // A pause and resume while the dialog is showing must not replace it.
        c.pause().resume();
        assertEquals(dev, ShadowDialog.getLatestDialog());
        // The button dismisses the dialog and opens the system developer settings screen.
        dev.findViewById(R.id.button_retry).performClick();
        assertFalse(dev.isShowing());
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, shadowOf(c.get()).getNextStartedActivity().getAction());
        // Returning with the option still on shows a fresh dialog. Once it is turned off, the next
        // resume continues to Terms.
        c.pause().resume();
        assertNotSame(dev, retryDialog("Open Settings"));
        Settings.Secure.putInt(cr, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        c.pause().resume();
        assertEquals(TermsActivity.class.getName(), started(c.get()));
    }
}
