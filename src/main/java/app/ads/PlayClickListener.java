/*
 * Play-button handler that opens the game page with the activity InterstitialAds last stored.
 */
package app.ads;

import android.view.View;

import adsupport.AdUtils;

public final class PlayClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        AdUtils.openGame(InterstitialAds.activity);
    }
}
