/*
 * Click handler for the native game banner; opens a game using NativeAdController's activity.
 */
package app.ads;

import android.view.View;

import adsupport.AdUtils;

public final class QurekaBannerClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        AdUtils.openGame(NativeAdController.activity);
    }
}
