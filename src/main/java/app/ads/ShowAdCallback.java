package app.ads;

import startup.TermsDialogListener;

/**
 * The overrides either continue through the terms listener or fall back to the next splash ad.
 */
public final class ShowAdCallback extends f8.c_2 {

   @Override
   public final void g() {
      TermsDialogListener activity = (TermsDialogListener)SplashAds.callback;
      activity.onTermsAccepted();
   }

   @Override
   public final void i() {
      SplashAds.showNextAd();
   }
}
