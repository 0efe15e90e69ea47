package app.ads;

import startup.TermsDialogListener;

/**
 * Same behaviour as ShowAdCallback, with an empty k() override.
 */
public final class DismissCallback extends f8.c_2 {

   @Override
   public final void g() {
      TermsDialogListener activity = (TermsDialogListener)SplashAds.callback;
      activity.onTermsAccepted();
   }

   @Override
   public final void i() {
      SplashAds.showNextAd();
   }

   @Override
   public final void k() {
   }
}
