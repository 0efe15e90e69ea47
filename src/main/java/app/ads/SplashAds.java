/*
 * Tries the configured splash ad types in order and then continues app start by calling
 * onTermsAccepted on the stored callback. showSplashAd builds a queue from the comma-separated
 * splashAdsPriority preference in fixed order and passes its head to showAdByType, which loads or
 * builds that type and shows it as soon as it is ready. A dismissal or a failure to show ends the
 * flow. A failed load, empty id or unknown type goes to showNextAd, which tries the next entry.
 * The callback must also implement TermsDialogListener, since every exit here casts it to that
 * type.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotec.randomgirls.livvideocall.R;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import adsupport.AdPrefs;
import adsupport.AdUtils;
import adsupport.GameData;
import pl.droidsonroids.gif.GifImageView;
import startup.TermsDialogListener;

public class SplashAds {

    /**
     * Rebuilt from the activity on every showSplashAd call.
     */
    public static AdPrefs prefs;
    /**
     * Remaining types in configured order; index 0 is the one being attempted and showNextAd
     * removes it.
     */
    public static ArrayList<String> queue = new ArrayList<>();
    /**
     * Stored for the listeners below; every completion path casts it to TermsDialogListener.
     */
    public static SplashCallback callback;
    /**
     * Activity used to load and show ads and to build the promo dialogs.
     */
    public static Activity activity;

    /**
     * Unlike the interstitial flow, there is no frequency counter, rotation or network check here.
     */
    public static void showSplashAd(Activity sourceActivity, SplashCallback splashCallback) {
        activity = sourceActivity;
        callback = splashCallback;
        prefs = new AdPrefs(activity);
        // splashAdShow defaults to false, so the flow stays off until that preference is set;
        // otherwise app start continues at once.
        if (prefs.isAdEnabled() && prefs.preferences.getBoolean("splashAdShow", false)) {
            queue.clear();
            // split always yields at least one element, so an empty preference queues "", which
            // showAdByType routes to showNextAd and then to onTermsAccepted.
            String[] priorities = prefs.preferences.getString("splashAdsPriority", "").split(",");
            queue.addAll(Arrays.asList(priorities));
            if (queue.size() != 0) showAdByType(queue.get(0));
        } else ((TermsDialogListener)callback).onTermsAccepted();
    }

    /**
     * Attempts one splash ad type, compared ignoring case. Loaded ads are shown straight from
     * their load callback rather than stored for later.
     */
    public static void showAdByType(String type) {
        if (type.equalsIgnoreCase("aminter")) {
            if (!prefs.getAdmobInterIds().isEmpty()) {
                // Only the first id of the pipe-separated list is used; a failed load moves to the
                // next type, not the next id.
                String[] ids = prefs.getAdmobInterIds().split("\\|");
                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, ids[0],
                        new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                            @Override
                            public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                                // Both a failed show and a dismissal continue app start, so a show
                                // failure does not try the remaining types.
                                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    public final void onAdFailedToShowFullScreenContent(AdError adError) {
                                        ((TermsDialogListener)callback).onTermsAccepted();
                                    }

                                    public final void onAdDismissedFullScreenContent() {
                                        ((TermsDialogListener)callback).onTermsAccepted();
                                    }
                                });
                                // Shown from inside the load callback, so the ad appears over the
                                // activity as soon as loading completes.
                                ad.show(activity);
                            }

                            @Override
                            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                                showNextAd();
                            }
                        });
            }
            else showNextAd();
        }
        else if (type.equalsIgnoreCase("amappopen")) {
            // Mirrors the interstitial branch: first id only, shown on load, app start continues
            // on dismissal or show failure, and a load failure moves to the next type.
            if (!prefs.getAdmobAppOpenIds().isEmpty()) {
                AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public final void onAdLoaded(AppOpenAd ad) {
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            public final void onAdFailedToShowFullScreenContent(AdError adError) {
                                ((TermsDialogListener)callback).onTermsAccepted();
                            }

                            public final void onAdDismissedFullScreenContent() {
                                ((TermsDialogListener)callback).onTermsAccepted();
                            }
                        });
                        ad.show(activity);
                    }

                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        showNextAd();
                    }
                };
                String[] ids = prefs.getAdmobAppOpenIds().split("\\|");
                // A load failure reaches showNextAd through loadCallback.
                AppOpenAd.load(activity, ids[0], new AdRequest.Builder().build(), loadCallback);
            }
            else showNextAd();
        }
        else if (type.equalsIgnoreCase("fbinter")) {
            // An empty id skips the type, and errors thrown while building or loading also move to
            // the next type; no loading dialog is shown in this flow.
            if (!prefs.getFacebookInterId().isEmpty()) {
                try {
                    InterstitialAd ad = new InterstitialAd(activity, prefs.getFacebookInterId());
                    ad.buildLoadAdConfig().withAdListener(new FacebookAdListenerWithCallback(ad));
                    ad.loadAd();
                } catch (Exception e) {
                    showNextAd();
                }
            }
            else showNextAd();
        }
        else if (type.equalsIgnoreCase("quinter")) {
            // Same promo dialog as the interstitial flow, but closing it continues app start
            // instead of completing an interstitial request.
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Light);
            dialog.getWindow().getAttributes().windowAnimations = R.style.CustomDialogAnimation;
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);

            dialog.setContentView(R.layout.qureka_inter);

            final TextView gameType = dialog.findViewById(R.id.gameType);
            final TextView gameTitle = dialog.findViewById(R.id.gameTitle);
            final TextView gameDetails = dialog.findViewById(R.id.gameDetails);
            final TextView gameRating = dialog.findViewById(R.id.gameRating);
            final TextView gameReviews = dialog.findViewById(R.id.gameReviews);
            final TextView gameUsers = dialog.findViewById(R.id.gameUsers);
            final ImageView gameClose = dialog.findViewById(R.id.gameClose);
            final TextView gamePlay = dialog.findViewById(R.id.gamePlay);
            final ImageView gameBanner = dialog.findViewById(R.id.gameBanner);
            final GifImageView gameIcon = dialog.findViewById(R.id.gameIcon);
            final LinearLayout gameContentClick = dialog.findViewById(R.id.gameContentClick);

            // Null data or any exception while filling the views falls back to fixed texts. The
            // rating index is 0 to 14, reviews 0 to 999 and users 0 to 9998.
            GameData data = AdUtils.getRandomGame(activity);
            try {
                if (data != null) {
                    gameTitle.setText(data.title);
                    gameDetails.setText(data.description);
                    gameType.setText(data.type);
                    gameRating.setText(AdUtils.ratings[new Random().nextInt(15)]);
                    gameReviews.setText(new Random().nextInt(1000) + "+ Reviews");
                    gameUsers.setText(new Random().nextInt(9999) + "");
                    gameIcon.setImageResource(data.icon);
                    gameBanner.setImageResource(data.banner);
                } else {
                    gameTitle.setText("Play & Win Coins Daily");
                    gameDetails.setText("You change of wining is high here!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                gameTitle.setText("Play & Win Coins Daily");
                gameDetails.setText("You change of wining is high here!");
            }

            // The color strings must be in a form Color.parseColor accepts; these calls are
            // outside the try above.
            gamePlay.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(prefs.getPlayButtonColor())));
            gamePlay.setTextColor(Color.parseColor(prefs.getPlayTextColor()));

            gameClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Dismissed before continuing so the dialog does not remain over the next
                    // screen.
                    dialog.dismiss();
                    ((TermsDialogListener)callback).onTermsAccepted();
                }
            });

            gameContentClick.setOnClickListener(new AdFallbackClickListener());

            // Play opens the game without dismissing the dialog or continuing app start.
            gamePlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    AdUtils.openGame(activity);
                }
            });
            dialog.show();
        }
        else if (type.equalsIgnoreCase("quappopen")) {
            // Variant of the promo dialog with its own handlers for the content area and the play
            // button.
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Light);
            dialog.getWindow().getAttributes().windowAnimations = R.style.CustomDialogAnimation;
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);

            dialog.setContentView(R.layout.qureka_inter);

            final TextView gameType = dialog.findViewById(R.id.gameType);
            final TextView gameTitle = dialog.findViewById(R.id.gameTitle);
            final TextView gameDetails = dialog.findViewById(R.id.gameDetails);
            final TextView gameRating = dialog.findViewById(R.id.gameRating);
            final TextView gameReviews = dialog.findViewById(R.id.gameReviews);
            final TextView gameUsers = dialog.findViewById(R.id.gameUsers);
            final ImageView gameClose = dialog.findViewById(R.id.gameClose);
            final TextView gamePlay = dialog.findViewById(R.id.gamePlay);
            final ImageView gameBanner = dialog.findViewById(R.id.gameBanner);
            final GifImageView gameIcon = dialog.findViewById(R.id.gameIcon);
            final LinearLayout gameContentClick = dialog.findViewById(R.id.gameContentClick);

            GameData data = AdUtils.getRandomGame(activity);
            try {
                if (data != null) {
                    gameTitle.setText(data.title);
                    gameDetails.setText(data.description);
                    gameType.setText(data.type);
                    gameRating.setText(AdUtils.ratings[new Random().nextInt(15)]);
                    gameReviews.setText(new Random().nextInt(1000) + "+ Reviews");
                    gameUsers.setText(new Random().nextInt(9999) + "");
                    gameIcon.setImageResource(data.icon);
                    gameBanner.setImageResource(data.banner);
                } else {
                    gameTitle.setText("Play & Win Coins Daily");
                    gameDetails.setText("You change of wining is high here!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                gameTitle.setText("Play & Win Coins Daily");
                gameDetails.setText("You change of wining is high here!");
            }

            gamePlay.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(prefs.getPlayButtonColor())));
            gamePlay.setTextColor(Color.parseColor(prefs.getPlayTextColor()));

            gameClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Also hides the shared loading dialog before continuing, which the "quinter"
                    // close button does not do.
                    AdUtils.dismissLoadingDialog();
                    dialog.dismiss();
                    ((TermsDialogListener)callback).onTermsAccepted();
                }
            });

            gameContentClick.setOnClickListener(new QuizBannerClickListener());

            gamePlay.setOnClickListener(new QuizAdClickListener());
            dialog.show();
        }
        else showNextAd();
    }

    /**
     * Drops the head and tries the next type; once the queue is empty, app start continues through
     * onTermsAccepted. For splashAdsPriority "aminter,quinter", a failed "aminter" load leads
     * here, removes it and shows the "quinter" dialog.
     */
    public static void showNextAd() {
        if (queue.size() != 0) {
            queue.remove(0);
            if (queue.size() != 0) showAdByType(queue.get(0));
            else ((TermsDialogListener)callback).onTermsAccepted();
        }
        else ((TermsDialogListener)callback).onTermsAccepted();
    }

    /**
     * Empty interface; in this class the object passed as SplashCallback is used only through its
     * TermsDialogListener cast.
     */
    public static interface SplashCallback {
    }
}
