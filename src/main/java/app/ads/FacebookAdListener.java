/*
 * Listener for a Facebook interstitial in the AdManager back-ad flow. A successful load shows the
 * stored ad at once, an error hands off to AdManager.showNextAd, and dismissal closes the loading
 * dialog and fires AdManager.callback.onComplete. Click, impression and display events are
 * ignored.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import adsupport.AdUtils;

public final class FacebookAdListener implements InterstitialAdListener {
    public final InterstitialAd ad;

    @Override
    public final void onAdClicked(Ad ad1) {
    }

    @Override
    public final void onLoggingImpression(Ad ad1) {
    }

    public FacebookAdListener(InterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onAdLoaded(Ad ad1) {
        this.ad.show();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        AdManager.showNextAd();
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        AdUtils.dismissLoadingDialog();
        AdManager.callback.onComplete();
    }
}
