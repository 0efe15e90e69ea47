/*
 * Full-screen callback for the app-open ad loaded by ShowLoadCallback. Dismissal hands control to
 * SplashAds.callback through onTermsAccepted, a failure to show moves SplashAds to its next ad,
 * and the shown event is ignored.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import startup.TermsDialogListener;

/**
 * Same behaviour as ShowAdCallback, with an empty onAdShowedFullScreenContent() override.
 */
public final class DismissCallback extends FullScreenContentCallback {

   @Override
   public final void onAdDismissedFullScreenContent() {
      ((TermsDialogListener) SplashAds.callback).onTermsAccepted();
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError adError) {
      SplashAds.showNextAd();
   }

   @Override
   public final void onAdShowedFullScreenContent() {
   }
}
