package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * onAdLoaded() attaches ShowAdCallback and shows the ad; onAdFailedToLoad() tries the next splash ad.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {

   @Override
   public final void onAdFailedToLoad(LoadAdError loadAdError) {
      SplashAds.showNextAd();
   }

   @Override
   public final void onAdLoaded(InterstitialAd ad) {
      ad.setFullScreenContentCallback(new ShowAdCallback());
      ad.show(SplashAds.activity);
   }
}
