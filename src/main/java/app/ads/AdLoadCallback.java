package app.ads;

/**
 * j() attaches ShowAdCallback and shows the ad; h() tries the next splash ad.
 */
public final class AdLoadCallback extends w3.b_2 {

   @Override
   public final void h(m3.j_2 loadAdError) {
      SplashAds.showNextAd();
   }

   @Override
   public final void j(Object o) {
      w3.a_2 ad = (w3.a_2)o;
      ad.c(new ShowAdCallback());
      ad.e(SplashAds.activity);
   }
}
