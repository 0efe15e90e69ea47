/*
 * Robolectric tests of AdManager.showBackAd on the privacy screen, counting completions of its
 * callback. They cover the counter followed by a fixed chain that falls through to the house
 * dialog, and the offline retry dialog followed by the back unit ids tried in turn. They also
 * cover the ads-off case, which completes at once and resets the counter, and the rotated order
 * used by any type other than the fixed one.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.ixrotec.randomgirls.livvideocall.PrivacyActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class BackAdTest extends AdTestBase {
    int done;
    /**
     * Each completion increments done, so assertions can count them.
     */
    final AdManager.AdCallback listener = () -> done++;
    Activity a;

    @Before
    public void screen() {
        a = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
    }

    @Test
    public void counterSkipsThenFixedChainFallsThroughToHouseDialog() {
        prefs("backInterCounter", 2, "backInterPriorityType", "fix", "backInterPriority", "aminter,fbinter,quinter", "fbInter", "f");
        assertCounterThenHouseDialog(a, AdManager.priorityList, () -> AdManager.showBackAd(a, listener), () -> done);
    }

    @Test
    public void offlineRetryRerunsCallEndOfListCompletesOnceBackIdsTriedInTurn() {
        // Two back unit ids, a and b, and a chain whose second entry, none, ends it.
        prefs("backInterPriorityType", "fix", "backInterPriority", "aminter,none", "amBackInter", "a|b");
        Dialog offline = showOfflineThenRetry(a, () -> AdManager.showBackAd(a, listener), () -> done);
        assertFalse(offline.isShowing());
        // The retried call ends in exactly one completion.
        assertEquals(1, done);
        boolean[] secondId = new boolean[1];
        // The posted task samples loadingBack while the looper drains, and it finds a load still
        // running after the first id's attempt. Once idle returns, no load is running.
        new Handler(Looper.getMainLooper()).post(() -> secondId[0] = AdManager.loadingBack);
        idle();
        assertTrue(secondId[0]);
        assertFalse(AdManager.loadingBack);
        // With ads off and a counter of 1, the call must complete at once and leave backCounter at
        // 0.
        prefs("isAdEnabled", false, "backInterCounter", 1);
        AdManager.showBackAd(a, listener);
        assertEquals(2, done);
        assertEquals(0, AdManager.backCounter);
    }

    @Test
    public void otherTypeRotatesTheOrder() {
        prefs("backInterPriorityType", "rot", "backInterPriority", "x,fbinter,quinter", "fbInter", "f");
        assertRotates(AdManager.priorityList, "fbinter", "quinter", () -> AdManager.showBackAd(a, listener));
    }
}
