// Stand-in for Meta Audience Network's InterstitialAd; every load gets "no fill".
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    /**
     * context and placementId are ignored here, unlike the SDK, which loads ads for that
     * placement.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd() {
        AdError.postNoFill(this, listener);
    }

    public boolean show() {
        return false;
    }

    public class LoadConfig {
        public LoadConfig withAdListener(InterstitialAdListener adListener) {
            listener = adListener;
            return this;
        }
    }
}
