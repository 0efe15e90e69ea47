/*
 * Listener for a Facebook ads interstitial started by InterstitialAds. It shows the ad as soon as
 * it loads and moves on to the next queued ad type on error. When the ad is dismissed, it hides
 * the loading dialog and reports completion.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import adsupport.AdUtils;

public class FbInterstitialListener implements InterstitialAdListener {

    public final InterstitialAd ad;

    public FbInterstitialListener(InterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Uses the held instance, the same ad this listener was built around, rather than the
        // callback parameter.
        this.ad.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        InterstitialAds.showNext();
    }

    @Override
    public void onAdClicked(Ad ad1) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad1) {
    }

    @Override
    public void onLoggingImpression(Ad ad1) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        AdUtils.dismissLoadingDialog();
        InterstitialAds.callback.onComplete();
    }
}
