/*
 * App-open ad load callback for SplashAds: a loaded ad is shown in SplashAds.activity and given a
 * DismissCallback, and a failed load moves to the next splash ad.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class ShowLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      SplashAds.showNextAd();
   }

   @Override
   public final void onAdLoaded(AppOpenAd loadedAd) {
      loadedAd.show(SplashAds.activity);
      loadedAd.setFullScreenContentCallback(new DismissCallback());
   }
}
