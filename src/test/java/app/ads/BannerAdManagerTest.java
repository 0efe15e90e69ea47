/*
 * Robolectric tests of BannerAdManager.showBanner on the home screen's banner slot. With a counter
 * of 1, the slot starts hidden and calls alternate. One call runs the fixed chain, which falls
 * through to a house banner card that opens the quiz link. The next call is skipped and the slot
 * is hidden again. Running out of entries, or turning banners off, hides the slot, and any type
 * other than the fixed one rotates the order.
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

public class BannerAdManagerTest extends AdTestBase {
    FirstActivity a;
    ViewGroup slot;

    /**
     * The screen is built only after the keys each test needs, except where a test stores them
     * later on purpose.
     */
    void home() {
        a = Robolectric.buildActivity(FirstActivity.class).setup().get();
        slot = a.findViewById(R.id.llBannerAds);
    }

    @Test
    public void counterSkipsAndHidesThenFixedChainFallsThroughToHouseBanner() {
        // A counter of 1 and a five-entry chain, with only the first entry given unit ids.
        prefs("isBannerEnabled", true, "bannerCounter", 1, "bannerPriorityType", "fix",
                "bannerPriority", "ambanner,amnbanner,fbbanner,fbnbanner,qubanner", "amBanner", "a|b");
        home();
        for (int round = 0; round < 2; round++) {
            // Each round starts hidden: first straight after setup, then after the skipped call at
            // the end of the previous round.
            assertEquals(View.GONE, slot.getVisibility());
            BannerAdManager.showBanner(a, slot);
            // All five entries are still listed when the call returns; dropping out happens on the
            // looper.
            assertEquals(asList("ambanner", "amnbanner", "fbbanner", "fbnbanner", "qubanner"),
                    BannerAdManager.priorityList);
            // Draining the looper runs the chain down to qubanner, whose house card makes the slot
            // visible.
            idle();
            assertEquals(View.VISIBLE, slot.getVisibility());
            View card = slot.getChildAt(0);
            // The banner house card uses the plain button colours and opens the quiz link.
            assertHouseGame(a, card.findViewById(R.id.tvTitle), card.findViewById(R.id.ad_call_to_action), "#708090",
                    "#A0B0C0", card.findViewById(R.id.llQurekaBanner), QUIZ);
            // This call is skipped by the counter, and the next round's first check expects it to
            // have hidden the slot.
            BannerAdManager.showBanner(a, slot);
        }
    }

    @Test
    public void noFillOrBannerOffHidesTheSlot() {
        prefs("isBannerEnabled", true, "bannerPriorityType", "fix", "bannerPriority", "fbbanner");
        home();
        slot.setVisibility(View.VISIBLE);
        BannerAdManager.showBanner(a, slot);
        // Right after the call the slot is still visible; it is hidden only once the failure has
        // run on the looper.
        assertEquals(View.VISIBLE, slot.getVisibility());
        idle();
        assertEquals(View.GONE, slot.getVisibility());
        slot.setVisibility(View.VISIBLE);
        prefs("isBannerEnabled", false);
        BannerAdManager.showBanner(a, slot);
        // With banners off, the slot is hidden at once, without idling.
        assertEquals(View.GONE, slot.getVisibility());
    }

    @Test
    public void otherTypeRotatesTheOrder() {
        // The screen is built before the rotation keys are stored.
        home();
        prefs("isBannerEnabled", true, "bannerPriorityType", "rot", "bannerPriority", "x,fbbanner,qubanner");
        assertRotates(BannerAdManager.priorityList, "fbbanner", "qubanner", () -> BannerAdManager.showBanner(a, slot));
    }
}
