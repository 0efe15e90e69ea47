/*
 * Robolectric tests of NativeAdController.start on the home screen's native slot. With a counter
 * of 1, calls alternate. One call runs the fixed chain to a house native card that opens the game
 * link, and the next call is skipped and hides the slot. Running out of entries, or turning ads
 * off, hides the slot, and any type other than the fixed one rotates the order.
 */
package app.ads;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.ixrotec.randomgirls.livvideocall.FirstActivity;
import com.ixrotec.randomgirls.livvideocall.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NativeAdControllerTest extends AdTestBase {
    FirstActivity a;
    ViewGroup slot;

    void home() {
        a = Robolectric.buildActivity(FirstActivity.class).setup().get();
        slot = a.findViewById(R.id.llNativeAds);
    }

    @Test
    public void counterSkipsAndHidesThenFixedChainFallsThroughToHouseNative() {
        // A counter of 1 and a three-entry chain, with no unit ids stored for the first entry.
        prefs("nativeCounter", 1, "nativePriorityType", "fix", "nativePriority", "amnative,fbnative,qunative");
        home();
        for (int round = 0; round < 2; round++) {
            assertEquals(View.GONE, slot.getVisibility());
            NativeAdController.start(a, slot);
            // When start returns, amnative has already left the list, while fbnative and qunative
            // remain.
            assertEquals(asList("fbnative", "qunative"), NativeAdController.priorityList);
            idle();
            // After draining, qunative's house card fills the slot and makes it visible.
            assertEquals(View.VISIBLE, slot.getVisibility());
            View card = slot.getChildAt(0);
            // Unlike the banner card, the native house card opens the game link, with the same
            // plain button colours.
            assertHouseGame(a, card.findViewById(R.id.tvTitle), card.findViewById(R.id.ad_call_to_action), "#708090",
                    "#A0B0C0", card.findViewById(R.id.llQurekaBanner), GAME);
            // This call is skipped by the counter, and the next round expects the slot to be
            // hidden again.
            NativeAdController.start(a, slot);
        }
    }

    @Test
    public void noFillOrAdsOffHidesTheSlot() {
        prefs("nativePriorityType", "fix", "nativePriority", "amnative,fbnative");
        home();
        slot.setVisibility(View.VISIBLE);
        NativeAdController.start(a, slot);
        // Still visible right after start; the slot is hidden only once the failures have run on
        // the looper.
        assertEquals(View.VISIBLE, slot.getVisibility());
        idle();
        assertEquals(View.GONE, slot.getVisibility());
        slot.setVisibility(View.VISIBLE);
        prefs("isAdEnabled", false);
        NativeAdController.start(a, slot);
        // With ads off, the slot is hidden at once.
        assertEquals(View.GONE, slot.getVisibility());
    }

    @Test
    public void otherTypeRotatesTheOrder() {
        // Ads stay off while the screen is built and are turned on only for the rotation calls.
        prefs("isAdEnabled", false);
        home();
        prefs("isAdEnabled", true, "nativePriorityType", "rot", "nativePriority", "x,fbnative,qunative");
        assertRotates(NativeAdController.priorityList, "fbnative", "qunative", () -> NativeAdController.start(a, slot));
    }
}
