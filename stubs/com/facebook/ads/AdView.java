// Stand-in for Meta Audience Network's banner AdView; every load gets "no fill".
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private AdListener listener;

    /**
     * placementId and size are ignored here, unlike the SDK, which requests an ad for that
     * placement.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        AdError.postNoFill(this, listener);
    }

    public class LoadConfig {
        public LoadConfig withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
