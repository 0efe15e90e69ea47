/*
 * Shows one native ad at a time in a caller-supplied container, choosing among networks from a
 * priority list read from AdPrefs and falling back down that list on failure. start stores the
 * activity and container, applies a show-every-N counter, builds priorityList in fixed or rotating
 * order, and calls showAd on its head. showAd renders a cached AdMob native ad, requests a
 * Facebook one, or builds a game promotion card from AdUtils data. A network that can't show calls
 * advance, which drops the head and either tries the next network or hides the container. All
 * state is static and shared with FbNativeAdListener and QurekaBannerClickListener.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import adsupport.AdPrefs;
import adsupport.AdUtils;
import adsupport.GameData;

import com.ixrotec.randomgirls.livvideocall.R;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Arrays;

import pl.droidsonroids.gif.GifImageView;

public final class NativeAdController {
    public static Activity activity;
    /**
     * Holds the last AdMob native ad delivered by loadAmNative; showAd renders it, and it stays
     * until the next load replaces it or a failed load sets it to null.
     */
    public static com.google.android.gms.ads.nativead.NativeAd nativeAd;
    public static AdPrefs prefs;


    // for priority
    public static ArrayList<String> priorityList = new ArrayList<>();
    /**
     * Incremented on each rotating-order start so that a different network comes first; starting
     * at -1 makes the first rotation begin at entry 0. priorityList holds the networks still to
     * try, head first, and advance removes the head.
     */
    public static int priorityIndex = -1;

    /**
     * Number of starts skipped since the last show; start compares it with the nativeCounter
     * preference.
     */
    public static int counter = 0;
    public static ViewGroup container;
    /**
     * Any value other than "small", ignoring case, selects the big layouts in showAd and
     * FbNativeAdListener.
     */
    public static String adSize = "small";
    /**
     * Optional view that is hidden once an ad view is added to the container; null means there is
     * nothing to hide.
     */
    public static ImageView placeholder = null;
    /**
     * True while an AdMob native request is in flight, so showAd doesn't start a second one.
     */
    public static boolean loading = false;


    /**
     * Dispatches on the network name, ignoring case: "amnative", "fbnative" and "qunative", with
     * any other name going to advance. A network that can't produce an ad now calls advance, which
     * may call showAd again for the next entry, so one call can walk the whole list.
     */
    public static void showAd(String network) {
        if (network.equalsIgnoreCase("amnative")) {
            // Only an ad already cached by loadAmNative is shown; when none is cached, the code
            // skips to the next network rather than waiting for a load.
            if (nativeAd != null) {
                NativeAdView adView;

                LayoutInflater inflater;
                int layout;
                if (adSize.equalsIgnoreCase("small")) {
                    inflater = activity.getLayoutInflater();
                    layout = R.layout.admob_small_native;
                } else {
                    inflater = activity.getLayoutInflater();
                    layout = R.layout.admob_native;
                }

                // The inflated root is the view added to the container, while the NativeAdView
                // with id unified inside it is where the asset views are registered and the ad is
                // bound.
                adView = (NativeAdView) inflater.inflate(layout, null);
                com.google.android.gms.ads.nativead.NativeAd ad = nativeAd;
                NativeAdView adView2 = (NativeAdView) adView.findViewById(R.id.unified);
                adView2.setMediaView((MediaView) adView2.findViewById(R.id.ad_media));
                adView2.setHeadlineView(adView2.findViewById(R.id.ad_headline));
                adView2.setBodyView(adView2.findViewById(R.id.ad_body));
                adView2.setCallToActionView(adView2.findViewById(R.id.ad_call_to_action));
                adView2.setIconView(adView2.findViewById(R.id.ad_app_icon));
                adView2.setPriceView(adView2.findViewById(R.id.ad_price));
                adView2.setStoreView(adView2.findViewById(R.id.ad_store));
                adView2.setStarRatingView(adView2.findViewById(R.id.ad_stars));
                adView2.setAdvertiserView(adView2.findViewById(R.id.ad_advertiser));
                LinearLayout adsbg = adView2.findViewById(R.id.native_card);
                adsbg.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(prefs.getBackgroundColor())));

                // Text and button colors from prefs
                ((TextView)adView2.findViewById(R.id.ad_headline)).setTextColor(Color.parseColor(prefs.getTextColor()));
                ((TextView)adView2.findViewById(R.id.ad_body)).setTextColor(Color.parseColor(prefs.getTextColor()));
                ((TextView)adView2.findViewById(R.id.ad_call_to_action)).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(prefs.getButtonColor())));
                ((TextView)adView2.findViewById(R.id.ad_call_to_action)).setTextColor(Color.parseColor(prefs.getButtonTextColor()));



                ((TextView) adView2.getHeadlineView()).setText(ad.getHeadline());

                // Optional assets are checked before they are shown.
                if (ad.getBody() == null) {
                    adView2.getBodyView().setVisibility(View.GONE);
                } else {
                    adView2.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView2.getBodyView()).setText(ad.getBody());
                }

                if (ad.getCallToAction() == null) {
                    adView2.getCallToActionView().setVisibility(View.GONE);
                } else {
                    adView2.getCallToActionView().setVisibility(View.VISIBLE);
                    ((TextView) adView2.getCallToActionView()).setText(ad.getCallToAction());
                }
                if (ad.getIcon() == null) {
                    adView2.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView2.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
                    adView2.getIconView().setVisibility(View.VISIBLE);
                }

                if (ad.getPrice() == null) {
                    adView2.getPriceView().setVisibility(View.GONE);
                } else {
                    adView2.getPriceView().setVisibility(View.GONE);
                    ((TextView) adView2.getPriceView()).setText(ad.getPrice());
                }

                if (ad.getStore() == null) {
                    adView2.getStoreView().setVisibility(View.GONE);
                } else {
                    adView2.getStoreView().setVisibility(View.GONE);
                    ((TextView) adView2.getStoreView()).setText(ad.getStore());
                }

                if (ad.getStarRating() == null) {
                    adView2.getStarRatingView().setVisibility(View.GONE);
                } else {
                    ((RatingBar) adView2.getStarRatingView()).setRating(ad.getStarRating().floatValue());
                    adView2.getStarRatingView().setVisibility(View.GONE);
                }

                if (ad.getAdvertiser() == null) {
                    adView2.getAdvertiserView().setVisibility(View.GONE);
                } else {
                    ((TextView) adView2.getAdvertiserView()).setText(ad.getAdvertiser());
                    adView2.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // Binds the populated view to the ad.
                adView2.setNativeAd(ad);

                // Get the video controller for the ad.
                VideoController videoController = ad.getMediaContent().getVideoController();

                // Sets the video callbacks only when the ad has video content.
                if (videoController.hasVideoContent()) {
                    // The callback does nothing at video end, and it is attached only when the
                    // media carries video.
                    videoController.setVideoLifecycleCallbacks(new NoOpAdCallback());
                }

                container.removeAllViews();
                container.addView(adView);
                if (placeholder != null) {
                    placeholder.setVisibility(View.GONE);
                }
            } else {
                advance();
            }
            // After each show attempt, a new request starts from the first unit id unless one is
            // already pending, so the next call can find a fresh ad in nativeAd.
            if (!loading) {
                loadAmNative(activity, 0);
            }
        } else if (network.equalsIgnoreCase("fbnative")) {
            // When the fbNative key is absent, the default placement string is used, so only an
            // explicitly stored empty value takes the else branch.
            if (!prefs.preferences.getString("fbNative", "YOUR_PLACEMENT_ID").isEmpty()) {
                NativeAd fbNativeAd = new NativeAd(activity, prefs.preferences.getString("fbNative", "YOUR_PLACEMENT_ID"));
                // Loading is asynchronous: FbNativeAdListener fills the container on success or
                // calls advance on error, so nothing else happens here.
                fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(new FbNativeAdListener(fbNativeAd)).build());
            } else {
                // Clears any earlier ad before moving to the next network.
                container.removeAllViews();
                advance();
            }
        } else if (network.equalsIgnoreCase("qunative")) {
            LinearLayout adView;
            LinearLayout adView2;

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (adSize.equalsIgnoreCase("small")) {
                adView2 = (LinearLayout) inflater.inflate(R.layout.qureka_small_native, null);
            } else {
                adView2 = (LinearLayout) inflater.inflate(R.layout.qureka_native, null);
            }
            // The card is built locally and synchronously, so the container is made visible right
            // away.
            container.setVisibility(View.VISIBLE);
            GifImageView qicon = (GifImageView) adView2.findViewById(R.id.ad_app_icon);
            ImageView qmedia = (ImageView) adView2.findViewById(R.id.ad_app_media);
            TextView qButton = (TextView) adView2.findViewById(R.id.ad_call_to_action);
            TextView qHeading = (TextView) adView2.findViewById(R.id.tvTitle);
            TextView qBody = (TextView) adView2.findViewById(R.id.tvDesc);
            LinearLayout qbanner = (LinearLayout) adView2.findViewById(R.id.llQurekaBanner);

            // A null game, or an exception while filling the views, stops the filling at that
            // point and sets the fixed fallback heading and body text.
            GameData game = AdUtils.getRandomGame(activity);

            try {
                if (game != null) {
                    qHeading.setText(game.title);
                    qBody.setText(game.description);
                    qicon.setImageResource(game.icon);
                    qmedia.setImageResource(game.banner);
                } else {
                    qHeading.setText("Play & Win Coins Daily");
                    qBody.setText("You change of wining is high here!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                qHeading.setText("Play & Win Coins Daily");
                qBody.setText("You change of wining is high here!");
            }

            qbanner.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(prefs.getBackgroundColor())));
            qButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(prefs.getButtonColor())));
            qButton.setTextColor(Color.parseColor(prefs.getButtonTextColor()));
            qHeading.setTextColor(Color.parseColor(prefs.getTextColor()));
            qBody.setTextColor(Color.parseColor(prefs.getTextColor()));
            adView = adView2;
            // A tap on the banner opens a game through QurekaBannerClickListener.
            adView.findViewById(R.id.llQurekaBanner).setOnClickListener(new QurekaBannerClickListener());
            container.removeAllViews();
            container.addView(adView);
            if (placeholder != null) {
                placeholder.setVisibility(View.GONE);
            }

        } else {
            advance();
        }
    }

    /**
     * Requests one AdMob native ad for the unit id at index in the pipe-separated amNative
     * preference and caches it in nativeAd. On failure it retries with the next id until the last
     * one: for example, "a|b|c" tries a, then b, then c, and stops. Does nothing when the
     * preference is empty, and index must be below the number of ids.
     */
    public static void loadAmNative(Activity activity, int index) {
        // Rereads prefs, replacing the shared instance that showAd uses for colors.
        prefs = new AdPrefs(activity);

        if (!prefs.preferences.getString("amNative", "").isEmpty()) {
            // Set before the request so showAd won't start an overlapping load; both callbacks
            // clear it.
            loading = true;
            String[] array = prefs.preferences.getString("amNative", "").split("\\|");
            String adUnitId = array[index];
            com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                // Keeps the loaded ad for the next show.
                @Override
                public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd loadedAd) {
                    loading = false;
                    nativeAd = loadedAd;
                }
            };

            AdListener adListener =
                    new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            // Also drops the previous ad, so after a failed refresh the next
                            // amnative show falls through to advance.
                            nativeAd = null;
                            loading = false;
                            // The three tests reduce to index being below the last position, so a
                            // single id never retries.
                            if (index <= array.length - 1 && array.length > 1 && index != array.length - 1) {
                                loadAmNative(activity, index + 1);
                            }
                        }
                    };

            AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                    .forNativeAd(nativeAdLoadedListener)
                    .withAdListener(adListener)
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Entry point for a screen: stores the activity and container, forces the big layout and no
     * placeholder, then decides whether this call shows an ad. The container is hidden when ads
     * are disabled or when this call is skipped.
     */
    public static void start(Activity activity, ViewGroup container) {
        NativeAdController.activity = activity;
        NativeAdController.container = container;

        NativeAdController.adSize = "big";
        placeholder = null;
        prefs = new AdPrefs(activity);
        if (prefs.isAdEnabled()) {
            // An ad shows only when counter equals the nativeCounter preference; otherwise the
            // call counts up and hides. With nativeCounter 2, counter goes 0 to 1 (hidden), then 1
            // to 2 (hidden), then matches at 2, resets and shows, so one show in three calls. With
            // 0, every call shows.
            if (counter == prefs.preferences.getInt("nativeCounter",0)) {
                counter = 0;
                // nativePriority is a comma-separated network list: "fix" keeps its order, and any
                // other type rotates it.
                if (prefs.preferences.getString("nativePriorityType", "").equalsIgnoreCase("fix")) { // fix
                    priorityList.clear();
                    priorityList.addAll(Arrays.asList(prefs.preferences.getString("nativePriority", "").split(",")));
                    // split drops trailing empty strings, so a value made only of commas gives an
                    // empty list; the method then returns with the container's visibility
                    // unchanged.
                    if (priorityList.size() == 0) {
                        return;
                    }
                    showAd(priorityList.get(0));
                } else { // rot
                    // Example: with "am,fb,qu" and priorityIndex becoming 4, 4 % 3 = 1 puts fb
                    // first, and the second loop appends am and qu while skipping fb.
                    priorityIndex++;
                    String[] priority = prefs.preferences.getString("nativePriority", "").split(",");
                    priorityList.clear();

                    // rotated entry first
                    for (int i = 0;i <= 10; i++) {
                        // Adds as the head the entry whose position equals priorityIndex % length,
                        // checking positions 0 through 10.
                        if (priorityIndex % priority.length == i) {
                            priorityList.add(priority[i]);
                        }
                    }

                    for (int i = 0;i < priority.length; i++) {
                        // Entries equal to the head, ignoring case, are left out, so duplicates of
                        // it are dropped; if the first loop added nothing, this loop adds nothing
                        // either.
                        if (priorityList.size() != 0 && !priorityList.get(0).equalsIgnoreCase(priority[i])) {
                            priorityList.add(priority[i]);
                        }
                    }
                    if (priorityList.size() == 0) {
                        return;
                    }
                    showAd(priorityList.get(0));
                }
            } else {
                counter++;
                container.setVisibility(View.GONE);
            }
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Moves past the network that just failed; when the list is, or becomes, empty, the container
     * is hidden so no blank space remains.
     */
    public static void advance() {
        if (priorityList.size() != 0) {
            priorityList.remove(0);
            if (priorityList.size() != 0) {
                showAd(priorityList.get(0));
            } else {
                container.setVisibility(View.GONE);
            }
        } else {
            container.setVisibility(View.GONE);
        }
    }
}
