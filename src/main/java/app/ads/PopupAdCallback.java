package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * onAdFailedToShowFullScreenContent moves on to the next popup network, and
 * onAdShowedFullScreenContent sets isShowing to true.
 */
public final class PopupAdCallback extends FullScreenContentCallback {
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        PopupAdController.advance();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        PopupAdController.isShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() { }
}
