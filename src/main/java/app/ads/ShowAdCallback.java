/*
 * Full-screen callback for splash interstitials. When the ad is dismissed, SplashAds.callback is
 * cast to TermsDialogListener and told onTermsAccepted; if showing fails, SplashAds tries its next
 * ad.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import startup.TermsDialogListener;

public final class ShowAdCallback extends FullScreenContentCallback {

   @Override
   public final void onAdDismissedFullScreenContent() {
      ((TermsDialogListener) SplashAds.callback).onTermsAccepted();
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError adError) {
      SplashAds.showNextAd();
   }
}
