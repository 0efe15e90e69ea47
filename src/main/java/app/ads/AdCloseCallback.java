package app.ads;

import adsupport.AdUtils;

/**
 * g() completes the back-ad flow; i() hides the loading dialog and tries the next type.
 */
public final class AdCloseCallback extends f8.c_2 {

   @Override
   public final void g() {
      AdManager.callback.onComplete();
      AdUtils.dismissLoadingDialog();
   }

   @Override
   public final void i() {
      AdUtils.dismissLoadingDialog();
      AdManager.showNextAd();
   }
}
