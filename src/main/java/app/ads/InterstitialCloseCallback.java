package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import adsupport.AdUtils;

/**
 * onAdDismissedFullScreenContent() ends the interstitial chain through its listener.
 * onAdFailedToShowFullScreenContent() moves on to the next queued type.
 */
public final class InterstitialCloseCallback extends FullScreenContentCallback {
    @Override
    public final void onAdDismissedFullScreenContent() {
        InterstitialAds.callback.onComplete();
        AdUtils.dismissLoadingDialog();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdUtils.dismissLoadingDialog();
        InterstitialAds.showNext();
    }
}
