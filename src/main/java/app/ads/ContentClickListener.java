/*
 * Click handler that opens the game page using the activity stored by the latest
 * InterstitialAds.showInterstitial call.
 */
package app.ads;

import android.view.View;

import adsupport.AdUtils;

public final class ContentClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        AdUtils.openGame(InterstitialAds.activity);
    }
}
