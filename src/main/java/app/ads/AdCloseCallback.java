package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import adsupport.AdUtils;

/**
 * onAdDismissedFullScreenContent() completes the back-ad flow; onAdFailedToShowFullScreenContent()
 * hides the loading dialog and tries the next type.
 */
public final class AdCloseCallback extends FullScreenContentCallback {

   @Override
   public final void onAdDismissedFullScreenContent() {
      AdManager.callback.onComplete();
      AdUtils.dismissLoadingDialog();
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError adError) {
      AdUtils.dismissLoadingDialog();
      AdManager.showNextAd();
   }
}
