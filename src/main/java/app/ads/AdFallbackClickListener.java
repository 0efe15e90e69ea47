/*
 * Click handler that passes SplashAds.activity, as held at click time, to AdUtils.openGame.
 */
package app.ads;

import android.view.View;

import adsupport.AdUtils;

public final class AdFallbackClickListener implements View.OnClickListener {

   @Override
   public final void onClick(View view) {
      AdUtils.openGame(SplashAds.activity);
   }
}
