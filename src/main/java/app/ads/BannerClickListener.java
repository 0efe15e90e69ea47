/*
 * Opens the quiz through AdUtils with the activity last given to BannerAdManager.showBanner.
 */
package app.ads;

import android.view.View;

import adsupport.AdUtils;

// Click listener for banner
public final class BannerClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        AdUtils.openQuiz(BannerAdManager.activity);
    }
}
