package app.ads;

import adsupport.AdUtils;

/**
 * g() ends the interstitial chain through its listener. i() moves on to the next queued type.
 */
public final class InterstitialCloseCallback extends f8.c_2 {
    @Override
    public final void g() {
        InterstitialAds.callback.onComplete();
        AdUtils.dismissLoadingDialog();
    }

    @Override
    public final void i() {
        AdUtils.dismissLoadingDialog();
        InterstitialAds.showNext();
    }
}
