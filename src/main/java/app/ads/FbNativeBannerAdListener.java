/*
 * Finishes a Facebook native banner request in two steps: onAdLoaded only starts the media
 * download, and onMediaDownloaded builds and shows the view, so the slot fills only after both
 * callbacks. On error it moves to the next source through BannerAdManager.skipToNextBanner. The
 * layout is styled with AdPrefs colors, given an ad-choices view, filled with the ad's texts and
 * registered so its title, body, icon and button respond to clicks.
 */
package app.ads;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotec.randomgirls.livvideocall.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public final class FbNativeBannerAdListener implements NativeAdListener {
    public final NativeBannerAd nativeBannerAd;

    public FbNativeBannerAdListener(NativeBannerAd nativeBannerAd) {
        this.nativeBannerAd = nativeBannerAd;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        BannerAdManager.skipToNextBanner();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Downloads media only when the callback is for this listener's own ad.
        if (nativeBannerAd != null && nativeBannerAd == ad) {
            nativeBannerAd.downloadMedia();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        final NativeBannerAd nativeBannerAd1 = nativeBannerAd;
        // Clears any earlier view registration before the ad is bound to a new layout.
        nativeBannerAd1.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(BannerAdManager.activity);
        View adView = inflater.inflate(R.layout.fb_native_banner, null);
        // Replaces the slot content and shows the slot; styling happens after the view is attached.
        BannerAdManager.container.setVisibility(View.VISIBLE);
        BannerAdManager.container.removeAllViews();
        BannerAdManager.container.addView(adView);

        LinearLayout adsBackground = (LinearLayout) adView.findViewById(R.id.adsBackground);
        GradientDrawable drawable = (GradientDrawable) adsBackground.getBackground();
        // mutate keeps the border, corner and color changes local to this inflated card.
        drawable.mutate();
        drawable.setStroke(BannerAdManager.config.getBorderWidth(), Color.parseColor(BannerAdManager.config.getBorderColor()));
        drawable.setCornerRadius(10f);
        drawable.setColor(Color.parseColor(BannerAdManager.config.getCardColor()));

        ((TextView) adView.findViewById(R.id.native_ad_title)).setTextColor(Color.parseColor(BannerAdManager.config.getTextColor()));
        ((TextView) adView.findViewById(R.id.native_ad_social_context)).setTextColor(Color.parseColor(BannerAdManager.config.getTextColor()));
        ((TextView) adView.findViewById(R.id.native_ad_call_to_action)).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(BannerAdManager.config.getButtonColor())));
        ((TextView) adView.findViewById(R.id.native_ad_call_to_action)).setTextColor(Color.parseColor(BannerAdManager.config.getButtonTextColor()));

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(BannerAdManager.activity, nativeBannerAd1, (NativeAdLayout) adView.findViewById(R.id.nativview));
        // Clearing first leaves exactly one ad-choices view at the front of its container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd1.getAdCallToAction());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd1.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd1.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd1.getAdBodyText());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdIconView);
        clickableViews.add(nativeAdSocialContext);
        // Binds the ad to the whole layout, uses the MediaView as its icon and makes the four
        // listed views clickable.
        nativeBannerAd1.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }
}
