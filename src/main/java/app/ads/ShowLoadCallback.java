package app.ads;

/**
 * Shows the loaded ad on SplashAds.activity with a DismissCallback; a load error moves to the next
 * splash ad.
 */
public final class ShowLoadCallback extends o3.a_2.a_3 {

   @Override
   public final void h(m3.j_2 error) {
      SplashAds.showNextAd();
   }

   @Override
   public final void j(Object o) {
      o3.a_2 loadedAd = (o3.a_2)o;
      DismissCallback callback = new DismissCallback();
      loadedAd.d(SplashAds.activity);
      loadedAd.c(callback);
   }
}
