/*
 * Renders a Facebook Audience Network native ad into NativeAdController's container once it loads,
 * or hands control back to that controller when loading fails. NativeAdController.showAd creates
 * the NativeAd and attaches this listener. The callbacks then read the controller's static
 * activity, container, adSize, placeholder and prefs, so start must have set them first. On load,
 * it inflates a small or big layout, colors it from prefs, swaps it into the container, fills the
 * text and registers click targets. On error, advance tries the next network in the controller's
 * priority list.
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
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public final class FbNativeAdListener implements NativeAdListener {

    /**
     * The ad this listener was built for; callbacks that carry any other Ad object are ignored.
     */
    public final NativeAd nativeAd;

    public FbNativeAdListener(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Returns early when the callback carries a different ad, because the views below are
        // bound to nativeAd itself.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        NativeAdController.container.setVisibility(View.VISIBLE);
        // Clears any earlier view registration for this ad before it is bound to the freshly
        // inflated layout below.
        nativeAd.unregisterView();
        // Inflate the ad view.
        LayoutInflater inflater;

        View adView;
        // Any adSize other than "small", ignoring case, falls through to the big layout.
        if (NativeAdController.adSize.equalsIgnoreCase("small")) {
            inflater = LayoutInflater.from(NativeAdController.activity);
            adView = inflater.inflate(R.layout.fb_small_native, null);
        } else {
            inflater = LayoutInflater.from(NativeAdController.activity);
            adView = inflater.inflate(R.layout.fb_native, null);
        }

        LinearLayout adsbg = adView.findViewById(R.id.adsBackground);
        GradientDrawable gradientDrawable = (GradientDrawable) adsbg.getBackground();
        // mutate gives this view its own drawable state, so the stroke, radius and fill set next
        // don't leak into other views that share the same background resource.
        gradientDrawable.mutate();
        // Color.parseColor throws IllegalArgumentException on a malformed color string, so every
        // color read from prefs here must parse.
        gradientDrawable.setStroke(NativeAdController.prefs.getStrokeWidth(), Color.parseColor(NativeAdController.prefs.getStrokeColor()));
        gradientDrawable.setCornerRadius(10);
        gradientDrawable.setColor(Color.parseColor(NativeAdController.prefs.getBackgroundColor()));


        ((TextView)adView.findViewById(R.id.native_ad_title)).setTextColor(Color.parseColor(NativeAdController.prefs.getTextColor()));
        ((TextView)adView.findViewById(R.id.native_ad_body)).setTextColor(Color.parseColor(NativeAdController.prefs.getTextColor()));
        ((TextView)adView.findViewById(R.id.native_ad_call_to_action)).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NativeAdController.prefs.getButtonColor())));
        ((TextView)adView.findViewById(R.id.native_ad_call_to_action)).setTextColor(Color.parseColor(NativeAdController.prefs.getButtonTextColor()));


        // The container then holds only this ad view, and the placeholder, if any, is hidden once
        // real content is in place.
        NativeAdController.container.removeAllViews();
        NativeAdController.container.addView(adView);
        if (NativeAdController.placeholder!=null) {
            NativeAdController.placeholder.setVisibility(View.GONE);
        }

        // Create native UI using the ad metadata.
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The choices container is cleared before the AdOptionsView is placed first in it, so
        // repeated loads don't stack copies.
        AdOptionsView adOptionsView = new AdOptionsView(NativeAdController.activity, nativeAd, (NativeAdLayout) adView.findViewById(R.id.nativview));
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // The media view is not in this list; it is passed separately to
        // registerViewForInteraction, along with the icon.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdSocialContext);

        // Register the clickable views for interaction.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }


    @Override
    public void onError(Ad ad, AdError adError) {
        // A load failure moves the controller to the next network, and the controller hides the
        // container if none remain.
        NativeAdController.advance();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
