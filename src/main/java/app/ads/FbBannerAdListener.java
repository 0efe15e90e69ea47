/*
 * Finishes a Facebook banner request started by BannerAdManager.showBannerType. On error it moves
 * on to the next source; on load it places the banner in the shared slot inside a bordered card
 * whose colors and border width come from AdPrefs. Click and impression events are ignored.
 */
package app.ads;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.ixrotec.randomgirls.livvideocall.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

public final class FbBannerAdListener implements AdListener {
    public final AdView adView;

    public FbBannerAdListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        BannerAdManager.skipToNextBanner();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        BannerAdManager.container.setVisibility(View.VISIBLE);
        BannerAdManager.container.removeAllViews();
        BannerAdManager.container.setBackground(BannerAdManager.activity.getResources().getDrawable(R.drawable.ads_border_bg));
        // Padding in pixels keeps the banner inside the drawn border.
        BannerAdManager.container.setPadding(5, 5, 5, 5);

        GradientDrawable drawable = (GradientDrawable) BannerAdManager.container.getBackground();
        // mutate gives this container its own drawable state, so the stroke and color below do not
        // change other users of the same resource.
        drawable.mutate();
        drawable.setStroke(BannerAdManager.config.getBorderWidth(), Color.parseColor(BannerAdManager.config.getBorderColor()));
        drawable.setColor(Color.parseColor(BannerAdManager.config.getCardColor()));

        BannerAdManager.container.addView(adView);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
