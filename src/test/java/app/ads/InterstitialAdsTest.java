package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixrotec.randomgirls.livvideocall.PrivacyActivity;
import com.ixrotec.randomgirls.livvideocall.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class InterstitialAdsTest extends AdTestBase {
    int done;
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
        prefs("interPriorityType", "fix", "interPriority", "aminter,none");
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        InterstitialAds.showInterstitial(a, listener);
        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals(0, done);
        shadowOf(cm).setActiveNetworkInfo(online);
        offline.findViewById(R.id.button_retry).performClick();
        idle();
        assertFalse(offline.isShowing());
        assertEquals(1, done);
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
