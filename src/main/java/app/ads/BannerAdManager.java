/*
 * Fills one banner slot in an activity from an ordered list of configured ad sources, falling back
 * to the next source whenever one is missing or fails. showBanner reads settings through AdPrefs,
 * decides whether this call shows anything, builds priorityList and hands its head to
 * showBannerType. Each failure path calls skipToNextBanner, which drops the head and tries the
 * next key until the list runs out and the slot is hidden. The static activity, container and
 * config fields are shared with the listener classes that finish loads later, so showBanner must
 * run before any of them fires. The AdMob native source displays a preloaded ad and then starts
 * loading the next one in the background.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixrotec.randomgirls.livvideocall.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

import adsupport.AdPrefs;
import adsupport.AdUtils;
import adsupport.GameData;

public final class BannerAdManager {
    /**
     * Set by showBanner on every call and read by the listeners when a load finishes, so a later
     * showBanner call sends pending callbacks to the newer slot.
     */
    public static Activity activity;
    public static ViewGroup container;
    /**
     * Replaced by both showBanner and loadNativeBanner, each building a fresh AdPrefs over the
     * same preferences.
     */
    public static AdPrefs config;
    public static NativeAd nativeAd;
    /**
     * Sources still to try for the current showBanner call; index 0 is the one being tried and
     * skipToNextBanner removes it.
     */
    public static ArrayList<String> priorityList = new ArrayList<>();
    /**
     * Starts at -1 so the first rotating call raises it to 0 and begins with the first configured
     * source.
     */
    public static int rotationIndex = -1;
    /**
     * Counts calls that were skipped. With a stored "bannerCounter" of 2, calls one and two hide
     * the slot and raise this to 1 and 2, call three matches, resets it to 0 and shows an ad; a
     * stored 0 shows on every call.
     */
    public static int bannerCounter = 0;
    /**
     * True while an AdMob native request is in flight, so showBannerType does not start a second
     * one.
     */
    public static boolean isNativeLoading = false;

    public static void showBanner(Activity activity2, ViewGroup viewGroup) {
        activity = activity2;
        container = viewGroup;
        config = new AdPrefs(activity2);
        // Drops the bordered background FbBannerAdListener may have put on this container during
        // an earlier call.
        container.setBackground(null);
        if (!config.isBannerEnabled()) {
            container.setVisibility(View.GONE);
        } else if (bannerCounter == config.preferences.getInt("bannerCounter", 0)) {
            bannerCounter = 0;
            // "bannerPriority" is a comma-separated list of keys matched in showBannerType; an
            // unknown key just moves on to the next entry.
            String[] split = config.preferences.getString("bannerPriority", "").split(",");
            // "fix" keeps the configured order on every call; any other value rotates which source
            // goes first.
            if (config.preferences.getString("bannerPriorityType", "").equalsIgnoreCase("fix")) {
                priorityList.clear();
                priorityList.addAll(Arrays.asList(split));
                if (priorityList.size() == 0) {
                    return;
                }
            } else {
                // Rotates which network is tried first on each call
                rotationIndex++;
                priorityList.clear();
                // Puts split[rotationIndex % length] first. With sources ambanner, fbbanner,
                // qubanner and rotationIndex 4, 4 % 3 = 1 picks fbbanner.
                for (int i = 0; i <= 10; i++) {
                    if (rotationIndex % split.length == i) {
                        priorityList.add(split[i]);
                    }
                }
                for (String str : split) {
                    // Appends the rest in configured order, skipping entries equal to the head
                    // ignoring case, so the example gives fbbanner, ambanner, qubanner.
                    if (priorityList.size() != 0 && !priorityList.get(0).equalsIgnoreCase(str)) {
                        priorityList.add(str);
                    }
                }
                if (priorityList.size() == 0) {
                    return;
                }
            }
            // Only the head is tried here; later entries are reached through skipToNextBanner.
            showBannerType(priorityList.get(0));
        } else {
            bannerCounter++;
            viewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Handles one source key. Each branch either fills container, directly or from a load
     * listener, or calls skipToNextBanner, which calls back into this method with the next key.
     */
    public static void showBannerType(String str) {
        if (str.equalsIgnoreCase("ambanner")) {
            // Starts with the first AdMob unit id; loadAdMobBanner walks the rest on failure.
            loadAdMobBanner(0);
        } else if (str.equalsIgnoreCase("amnbanner")) {
            // Uses the ad preloaded by loadNativeBanner; when none is ready the source is skipped
            // rather than waited for.
            if (nativeAd != null) {
                View inflate = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.admob_native_banner, null);
                NativeAd nativeAd2 = nativeAd;

                // Registering each child tells NativeAdView which view shows which asset, so the
                // SDK can track and handle clicks on them.
                NativeAdView nativeAdView = (NativeAdView) inflate.findViewById(R.id.unified);
                nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
                nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
                nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
                nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
                nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
                ((LinearLayout) nativeAdView.findViewById(R.id.native_card)).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(config.getCardColor())));
                ((TextView) nativeAdView.findViewById(R.id.ad_headline)).setTextColor(Color.parseColor(config.getTextColor()));
                ((TextView) nativeAdView.findViewById(R.id.ad_body)).setTextColor(Color.parseColor(config.getTextColor()));
                ((TextView) nativeAdView.findViewById(R.id.ad_call_to_action)).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(config.getButtonColor())));
                ((TextView) nativeAdView.findViewById(R.id.ad_call_to_action)).setTextColor(Color.parseColor(config.getButtonTextColor()));
                ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd2.getHeadline());
                // Each optional asset gets its view hidden when the ad has no value for it.
                if (nativeAd2.getBody() == null) {
                    nativeAdView.getBodyView().setVisibility(View.GONE);
                } else {
                    nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAdView.getBodyView()).setText(nativeAd2.getBody());
                }
                if (nativeAd2.getCallToAction() == null) {
                    nativeAdView.getCallToActionView().setVisibility(View.GONE);
                } else {
                    nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd2.getCallToAction());
                }
                if (nativeAd2.getIcon() == null) {
                    nativeAdView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd2.getIcon().getDrawable());
                    nativeAdView.getIconView().setVisibility(View.VISIBLE);
                }
                if (nativeAd2.getPrice() == null) {
                    nativeAdView.getPriceView().setVisibility(View.GONE);
                } else {
                    nativeAdView.getPriceView().setVisibility(View.GONE);
                    ((TextView) nativeAdView.getPriceView()).setText(nativeAd2.getPrice());
                }
                if (nativeAd2.getStore() == null) {
                    nativeAdView.getStoreView().setVisibility(View.GONE);
                } else {
                    nativeAdView.getStoreView().setVisibility(View.GONE);
                    ((TextView) nativeAdView.getStoreView()).setText(nativeAd2.getStore());
                }
                if (nativeAd2.getStarRating() != null) {
                    ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd2.getStarRating().floatValue());
                }
                nativeAdView.getStarRatingView().setVisibility(View.GONE);
                if (nativeAd2.getAdvertiser() == null) {
                    nativeAdView.getAdvertiserView().setVisibility(View.GONE);
                } else {
                    ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd2.getAdvertiser());
                    nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
                // Binds the ad only after every asset view is filled.
                nativeAdView.setNativeAd(nativeAd2);
                // Video callbacks are only registered when the ad carries video content
                VideoController videoController = nativeAd2.getMediaContent().getVideoController();
                if (videoController.hasVideoContent()) {
                    videoController.setVideoLifecycleCallbacks(new EmptyAdCallback());
                }
                // Clears the slot first so it holds exactly one ad view, and shows it again after
                // a skipped call hid it.
                container.setVisibility(View.VISIBLE);
                container.removeAllViews();
                container.addView(inflate);
            } else {
                skipToNextBanner();
            }
            // Starts a fresh preload after showing or skipping, so a later call has a new ad; it
            // does not affect this call.
            if (!isNativeLoading) {
                loadNativeBanner(activity, 0);
            }
        } else if (str.equalsIgnoreCase("fbbanner")) {
            // An empty placement id skips this source; otherwise FbBannerAdListener puts the
            // loaded banner in the slot or skips on error.
            if (!config.preferences.getString("fbBanner", "YOUR_PLACEMENT_ID").isEmpty()) {
                AdView adView = new AdView(activity, config.preferences.getString("fbBanner", "YOUR_PLACEMENT_ID"), AdSize.BANNER_HEIGHT_50);
                adView.loadAd(adView.buildLoadAdConfig().withAdListener(new FbBannerAdListener(adView)).build());
            } else {
                skipToNextBanner();
            }
        } else if (str.equalsIgnoreCase("fbnbanner")) {
            // Same pattern as the banner branch, finished by FbNativeBannerAdListener.
            if (!config.preferences.getString("fbNativeBanner", "YOUR_PLACEMENT_ID").isEmpty()) {
                NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, config.preferences.getString("fbNativeBanner", "YOUR_PLACEMENT_ID"));
                nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new FbNativeBannerAdListener(nativeBannerAd)).build());
            } else {
                skipToNextBanner();
            }
        } else if (str.equalsIgnoreCase("qubanner")) {
            // Promotional banner built locally with no network request, so this branch never calls
            // skipToNextBanner.
            LinearLayout linearLayout = (LinearLayout) ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.qureka_banner, null);
            container.setVisibility(View.VISIBLE);
            GifImageView gifImageView = (GifImageView) linearLayout.findViewById(R.id.ad_app_icon);
            TextView textView = (TextView) linearLayout.findViewById(R.id.ad_call_to_action);
            TextView textView2 = (TextView) linearLayout.findViewById(R.id.tvTitle);
            TextView textView3 = (TextView) linearLayout.findViewById(R.id.tvDesc);
            LinearLayout linearLayout2 = (LinearLayout) linearLayout.findViewById(R.id.llQurekaBanner);
            // When there is no game, or setting its data throws, fixed title and description text
            // is used instead.
            GameData gameData = AdUtils.getRandomGame(activity);
            try {
                if (gameData != null) {
                    textView2.setText(gameData.title);
                    textView3.setText(gameData.description);
                    gifImageView.setImageResource(gameData.icon);
                } else {
                    textView2.setText("Play & Win Coins Daily");
                    textView3.setText("You change of wining is high here!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                textView2.setText("Play & Win Coins Daily");
                textView3.setText("You change of wining is high here!");
            }
            linearLayout2.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(config.getCardColor())));
            textView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(config.getButtonColor())));
            textView.setTextColor(Color.parseColor(config.getButtonTextColor()));
            textView2.setTextColor(Color.parseColor(config.getTextColor()));
            textView3.setTextColor(Color.parseColor(config.getTextColor()));
            // Only when no game gave its own icon: nextInt(10) picks any of the ten stock icons.
            if (gameData == null) {
                int nextInt = new Random().nextInt(10);
                try {
                    // A missing drawable falls back to one fixed icon.
                    gifImageView.setImageDrawable(activity.getResources().getDrawable(new int[]{R.drawable.a_appiocn1, R.drawable.a_appiocn2, R.drawable.a_appiocn3, R.drawable.a_appiocn4, R.drawable.a_appiocn5, R.drawable.a_appiocn6, R.drawable.a_appiocn7, R.drawable.a_appiocn8, R.drawable.a_appiocn9, R.drawable.a_appiocn10}[nextInt]));
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                    gifImageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.a_appiocn3));
                }
            }
            // Taps open the quiz through BannerClickListener.
            linearLayout.findViewById(R.id.llQurekaBanner).setOnClickListener(new BannerClickListener());
            container.removeAllViews();
            container.addView(linearLayout);
        } else {
            skipToNextBanner();
        }
    }

    /**
     * "amBanner" holds AdMob unit ids separated by '|', and i is the index to try. With "a|b|c",
     * failures go from index 0 to 1 to 2 and then on to the next source.
     */
    public static void loadAdMobBanner(final int i) {
        if (!config.preferences.getString("amBanner", "").isEmpty()) {
            final String[] split = config.preferences.getString("amBanner", "").split("\\|");
            final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
            adView.setAdUnitId(split[i]);
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener() {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    // True only when more than one id exists and i is not the last; with three ids
                    // and i = 2, or a single id, it skips to the next source.
                    if (i <= split.length - 1 && split.length > 1 && i != split.length - 1) {
                        loadAdMobBanner(i + 1);
                    } else {
                        skipToNextBanner();
                    }
                }

                @Override
                public final void onAdLoaded() {
                    // On load the banner replaces whatever the slot holds and the slot is made
                    // visible.
                    if (adView != null) {
                        container.setVisibility(View.VISIBLE);
                        container.removeAllViews();
                        container.addView(adView);
                    }
                }
            });
            return;
        }
        // An empty "amBanner" skips straight to the next source.
        skipToNextBanner();
    }

    /**
     * Preloads an AdMob native ad into nativeAd for the next "amnbanner" call without showing it.
     * On failure it clears nativeAd and tries the next '|'-separated unit id; after the last id it
     * stops with nativeAd null and moves no banner forward. An empty setting leaves
     * isNativeLoading unchanged.
     */
    public static void loadNativeBanner(final Activity activity2, final int i) {
        config = new AdPrefs(activity2);
        if (!config.preferences.getString("amNativeBanner", "").isEmpty()) {
            isNativeLoading = true;
            final String[] split = config.preferences.getString("amNativeBanner", "").split("\\|");
            String adUnitId = split[i];
            NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public final void onNativeAdLoaded(NativeAd nativeAd) {
                    isNativeLoading = false;
                    BannerAdManager.nativeAd = nativeAd;
                }
            };
            AdListener adListener = new AdListener() {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    nativeAd = null;
                    isNativeLoading = false;
                    if (i <= split.length - 1 && split.length > 1 && i != split.length - 1) {
                        loadNativeBanner(activity2, i + 1);
                    }
                }
            };
            AdLoader adLoader = new AdLoader.Builder(activity2, adUnitId)
                    .forNativeAd(nativeAdLoadedListener)
                    .withAdListener(adListener)
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Drops the source that failed and tries the next one, hiding the slot once none remain; with
     * an already empty list it does nothing.
     */
    public static void skipToNextBanner() {
        if (priorityList.size() != 0) {
            priorityList.remove(0);
            if (priorityList.size() != 0) {
                showBannerType((String) priorityList.get(0));
            } else {
                container.setVisibility(View.GONE);
            }
        }
    }
}
