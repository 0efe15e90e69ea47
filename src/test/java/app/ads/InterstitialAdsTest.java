/*
 * Robolectric tests of InterstitialAds.showInterstitial on the privacy screen, counting listener
 * completions. They cover a counter of 2 followed by a fixed chain that ends in the house dialog,
 * and the offline retry dialog followed by a chain that completes once at its end. They also cover
 * the ads-off case, which completes at once and resets the counter, and the rotated order used by
 * any type other than the fixed one.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;

import com.ixrotec.randomgirls.livvideocall.PrivacyActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class InterstitialAdsTest extends AdTestBase {
    int done;
    /**
     * Each completion increments done, so assertions can count them.
     */
    final InterstitialAds.InterstitialListener listener = () -> done++;
    Activity a;

    @Before
    public void screen() {
        a = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
    }

    @Test
    public void counterSkipsThenFixedChainFallsThroughToHouseDialog() {
        prefs("interCounter", 2, "interPriorityType", "fix", "interPriority", "aminter,fbinter,quinter", "fbInter", "f");
        assertCounterThenHouseDialog(a, InterstitialAds.queue, () -> InterstitialAds.showInterstitial(a, listener), () -> done);
    }

    @Test
    public void offlineRetryRerunsCallAndEndOfListCompletesOnce() {
        // aminter with no stored unit ids, followed by none, which ends the chain.
        prefs("interPriorityType", "fix", "interPriority", "aminter,none");
        Dialog offline = showOfflineThenRetry(a, () -> InterstitialAds.showInterstitial(a, listener), () -> done);
        // Drained before the checks, so work posted after the retry has run.
        idle();
        assertFalse(offline.isShowing());
        assertEquals(1, done);
        // With ads off and a counter of 1, the call must complete at once and leave the counter at
        // 0.
        prefs("isAdEnabled", false, "interCounter", 1);
        InterstitialAds.showInterstitial(a, listener);
        assertEquals(2, done);
        assertEquals(0, InterstitialAds.counter);
    }

    @Test
    public void otherTypeRotatesTheOrder() {
        prefs("interPriorityType", "rot", "interPriority", "x,fbinter,quinter", "fbInter", "f");
        assertRotates(InterstitialAds.queue, "fbinter", "quinter", () -> InterstitialAds.showInterstitial(a, listener));
    }
}
