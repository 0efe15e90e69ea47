/*
 * Facebook interstitial listener for the SplashAds flow. A load shows the stored ad immediately,
 * an error moves SplashAds to its next ad, and dismissal calls onTermsAccepted on
 * SplashAds.callback cast to TermsDialogListener. No loading dialog is touched here, and click,
 * impression and display events do nothing.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import startup.TermsDialogListener;

public final class FacebookAdListenerWithCallback implements InterstitialAdListener {
    public final InterstitialAd ad;

    @Override
    public final void onAdClicked(Ad ad1) {
    }

    @Override
    public final void onLoggingImpression(Ad ad1) {
    }

    public FacebookAdListenerWithCallback(InterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onAdLoaded(Ad ad1) {
        this.ad.show();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        SplashAds.showNextAd();
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        ((TermsDialogListener) SplashAds.callback).onTermsAccepted();
    }
}
