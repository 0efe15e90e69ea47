/*
 * Completion callback for the interstitial shown after a room tap. When the ad flow finishes, it
 * starts gender selection from the rooms screen it holds.
 */
package callbacks;

import android.content.Intent;

import com.ixrotec.randomgirls.livvideocall.GenderSelectActivity;
import com.ixrotec.randomgirls.livvideocall.RoomsActivity;

import app.ads.InterstitialAds;

/**
 * Opens gender selection once the interstitial after a room tap completes.
 */
public final class RoomEntryCallback implements InterstitialAds.InterstitialListener {
    public final RoomsActivity activity;

    public RoomEntryCallback(RoomsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // The held screen is the launch context, so it must still be alive when the ad flow
        // completes.
        activity.startActivity(new Intent(activity, GenderSelectActivity.class));
    }
}
