/*
 * Base for the Robolectric tests of the ad chain. Before each test it resets the static state of
 * the interstitial, back, native, banner and popup controllers, clears the BytesOfCode prefs, and
 * stores ads-on together with distinct colours and the two links. Subclasses add keys with prefs,
 * drain posted work with idle, and reuse the shared checks for house-ad content, priority
 * rotation, the offline retry dialog and the counter-then-house-dialog sequence. The controllers
 * keep their state in static fields, so without the reset one test's counters and loaded ads would
 * carry into the next.
 */
package app.ads;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixrotec.randomgirls.livvideocall.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.IntSupplier;

/** Shared set-up of the ad chain tests: static state reset, stored config, house-ad checks. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {
    /**
     * Two distinct links let a check tell whether a click opened the game or the quiz.
     */
    static final String GAME = "https://game.test/play", QUIZ = "https://quiz.test/start";

    @Before
    public void resetAds() {
        // Counters, indices, in-flight flags and loaded ads go back to their start values, so the
        // order-sensitive assertions start from the same point every time.
        InterstitialAds.counter = 0; InterstitialAds.rotation = -1; InterstitialAds.loading = false; InterstitialAds.loadedAd = null;
        AdManager.backCounter = 0; AdManager.priorityIndex = -1; AdManager.loadingBack = false; AdManager.loadedAd = null;
        NativeAdController.counter = 0; NativeAdController.priorityIndex = -1; NativeAdController.loading = false; NativeAdController.nativeAd = null;
        BannerAdManager.bannerCounter = 0; BannerAdManager.rotationIndex = -1; BannerAdManager.isNativeLoading = false; BannerAdManager.nativeAd = null;
        PopupAdController.isShowing = false; PopupAdController.loading = false; PopupAdController.appOpenAd = null;
        // Clearing first removes keys left by the previous test. commit is synchronous, so the
        // values are readable right after.
        RuntimeEnvironment.getApplication().getSharedPreferences("BytesOfCode", Context.MODE_PRIVATE).edit().clear().commit();
        // Each role gets its own colour, so assertHouseGame can tell the play colours from the
        // plain button colours.
        prefs("isAdEnabled", true, "playButtonColor", "#102030", "playTextColor", "#405060", "buttonColor", "#708090",
                "buttonTextColor", "#A0B0C0", "textColor", "#0A0B0C", "gameLink", GAME, "quizLink", QUIZ);
    }

    /** Key/value pairs stored with the type the app reads (Boolean, Integer or String). */
    static void prefs(Object... kv) {
        SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
                .getSharedPreferences("BytesOfCode", Context.MODE_PRIVATE).edit();
        // Pairs are read two at a time; an odd number of arguments throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            // The boxed type picks the writer: prefs("bannerCounter", 1) stores an int to match
            // getInt. Any value that is neither Boolean nor Integer is cast to String.
            if (kv[i + 1] instanceof Boolean) e.putBoolean(k, (Boolean) kv[i + 1]);
            else if (kv[i + 1] instanceof Integer) e.putInt(k, (Integer) kv[i + 1]);
            else e.putString(k, (String) kv[i + 1]);
        }
        e.commit();
    }

    static void idle() {
        // Runs every task already due on the paused main looper, so posted callbacks and fallbacks
        // to the next ad entry take effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A game from the shipped list with the configured button colours; clicking `open` opens `link`. */
    static void assertHouseGame(Activity a, TextView title, TextView button, String fill, String text, View open, String link) {
        String t = title.getText().toString();
        // An empty title or the "Play & Win" prefix means no house game was bound. The title
        // itself serves as the failure message.
        assertFalse(t, t.isEmpty() || t.startsWith("Play & Win"));
        // The fill is set as a background tint, so the check compares the tint list's default
        // colour.
        assertEquals(Color.parseColor(fill), button.getBackgroundTintList().getDefaultColor());
        assertEquals(Color.parseColor(text), button.getCurrentTextColor());
        open.performClick();
        // getNextStartedActivity consumes the intent the click started, so each call checks one
        // launch.
        assertEquals(link, shadowOf(a).getNextStartedActivity().getDataString());
    }

    /** Priority "x,net,house" rotated: x,net,house (x falls through) then net,x,house then house,x,net. */
    static void assertRotates(List<String> list, String net, String house, Runnable call) {
        // After the first call, x has already dropped out, while net and house remain.
        call.run();
        assertEquals(asList(net, house), list);
        // Drains posted work so that no attempt is pending when the next call starts.
        idle();
        call.run();
        // The second call starts from the rotated order, and nothing has dropped out of it when
        // the call returns.
        assertEquals(asList(net, "x", house), list);
        idle();
        call.run();
        // On the third call, house leads.
        assertEquals(asList(house, "x", net), list);
    }

    /** Calls `show` offline: the retry dialog holds it back; back online, retry is clicked. Returns the dialog. */
    static Dialog showOfflineThenRetry(Activity a, Runnable show, IntSupplier done) {
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the same network info can be restored after the offline phase.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, AdUtils.isNetworkAvailable returns false, so the call stops at
        // the retry dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        show.run();
        Dialog offline = ShadowDialog.getLatestDialog();
        // The listener has not fired, because the dialog is holding the flow.
        assertEquals(0, done.getAsInt());
        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network back, clicking retry reruns the call. The caller checks the dialog and
        // the completions afterwards.
        offline.findViewById(R.id.button_retry).performClick();
        return offline;
    }

    /**
     * Counter 2 and the fixed chain "aminter,fbinter,quinter": two calls complete at once, the third
     * falls through to the house dialog, whose close completes it; twice over.
     */
    static void assertCounterThenHouseDialog(Activity a, List<String> queue, Runnable show, IntSupplier done) {
        // A second round shows that the counter starts over after the house dialog.
        for (int round = 0; round < 2; round++) {
            show.run();
            show.run();
            // The two calls skipped by the counter complete at once: 2 in round 0 and 5 in round
            // 1.
            assertEquals(3 * round + 2, done.getAsInt());
            show.run();
            // When the third call returns, aminter has already left the list and fbinter leads.
            assertEquals(asList("fbinter", "quinter"), queue);
            // Draining the looper lets the remaining entries run until quinter brings up the house
            // dialog.
            idle();
            Dialog d = ShadowDialog.getLatestDialog();
            assertHouseGame(a, d.findViewById(R.id.gameTitle), d.findViewById(R.id.gamePlay), "#102030", "#405060",
                    d.findViewById(R.id.gameContentClick), GAME);
            // The count is unchanged while the dialog is open, because completion waits for the
            // close.
            assertEquals(3 * round + 2, done.getAsInt());
            d.findViewById(R.id.gameClose).performClick();
            assertFalse(d.isShowing());
            // Closing completes the third call, giving 3 after round 0 and 6 after round 1.
            assertEquals(3 * round + 3, done.getAsInt());
        }
    }
}
