/*
 * Drives the back-press interstitial flow. showBackAd uses stored preferences to decide whether
 * this call shows an ad, builds an ordered list of ad type tags, and passes the first tag to
 * showAdOfType. Each type either shows its ad or calls showNextAd, which drops that tag and tries
 * the next until the list is empty. Completion is reported only through callback.onComplete. All
 * state is static and shared, so showBackAd must run first to set activity, callback and prefs,
 * while loadBackAd preloads a Google interstitial into loadedAd for a later call.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotec.randomgirls.livvideocall.R;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import adsupport.AdPrefs;
import adsupport.AdUtils;
import adsupport.GameData;
import pl.droidsonroids.gif.GifImageView;

public final class AdManager {
    /**
     * Set by showBackAd and called when the flow ends, whether an ad was dismissed, skipped or
     * unavailable; listeners in this package call it too.
     */
    public static AdCallback callback = null;

    public static AdPrefs prefs;

    /**
     * Back interstitial preloaded by loadBackAd; null until a load succeeds and reset to null
     * after a failed load.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd loadedAd;
    public static Activity activity;

    /**
     * Queue of ad type tags for the current back press; the head is the type being tried, and
     * showNextAd removes it when that type fails.
     */
    public static ArrayList<String> priorityList = new ArrayList<>();
    /**
     * Rotation position for non-fix priority; it starts at -1 so the first increment selects entry
     * 0.
     */
    public static int priorityIndex = -1;

    /**
     * Back presses skipped since the last ad. With backInterCounter at 2, calls one and two raise
     * it to 1 and 2 and complete at once, and call three matches 2, resets it and shows an ad, so
     * every third press shows one.
     */
    public static int backCounter = 0;
    /**
     * True while a back interstitial load is in flight, so showAdOfType does not start a second
     * one.
     */
    public static boolean loadingBack = false;

    /**
     * Tags are compared ignoring case; any unknown tag, including an empty one, falls through to
     * showNextAd.
     */
    public static void showAdOfType(String adType) {
        if (adType.equalsIgnoreCase("aminter")) {
            if (loadedAd != null) {
                loadedAd.setFullScreenContentCallback(new AdCloseCallback());
                loadedAd.show(activity);
            } else {
                showNextAd();
            }
            // Preloading again after use or after a miss keeps an ad ready for the next back press
            // that reaches this type.
            if (!loadingBack) {
                loadBackAd(activity, 0);
            }
        } else if (adType.equalsIgnoreCase("fbinter")) {
            // An empty Facebook placement id skips this type without touching the loading dialog.
            if (!prefs.getFacebookInterId().isEmpty()) {
                try {
                    if (!AdUtils.loadingDialog.isShowing()) {
                        AdUtils.loadingDialog.show();
                    }
                    InterstitialAd fbAd = new InterstitialAd(activity, prefs.getFacebookInterId());
                    fbAd.buildLoadAdConfig().withAdListener(new FacebookAdListener(fbAd));
                    fbAd.loadAd();
                } catch (Exception e) {
                    AdUtils.dismissLoadingDialog();
                    showNextAd();
                }
            } else showNextAd();
        } else if (adType.equalsIgnoreCase("quinter")) {
            // Builds a full-screen, untitled, non-cancelable dialog with a transparent background,
            // so the close button is the only way this code dismisses it.
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Light);
            dialog.getWindow().getAttributes().windowAnimations = R.style.CustomDialogAnimation;
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.qureka_inter);

            final TextView txtTitle = dialog.findViewById(R.id.gameTitle);
            final TextView txtDetails = dialog.findViewById(R.id.gameDetails);
            final TextView txtType = dialog.findViewById(R.id.gameType);
            final TextView txtRating = dialog.findViewById(R.id.gameRating);
            final TextView txtReviews = dialog.findViewById(R.id.gameReviews);
            final TextView txtUsers = dialog.findViewById(R.id.gameUsers);
            final ImageView btnClose = dialog.findViewById(R.id.gameClose);
            final TextView btnPlay = dialog.findViewById(R.id.gamePlay);
            final ImageView imgBanner = dialog.findViewById(R.id.gameBanner);
            final GifImageView imgIcon = dialog.findViewById(R.id.gameIcon);
            final LinearLayout gameContentClick = dialog.findViewById(R.id.gameContentClick);

            // Fills the dialog from a random game. If none is returned or filling throws, the
            // title and details fall back to fixed text and the other views keep their layout
            // defaults.
            GameData gameData = AdUtils.getRandomGame(activity);
            try {
                if (gameData != null) {
                    txtTitle.setText(gameData.title);
                    txtDetails.setText(gameData.description);
                    txtType.setText(gameData.type);
                    // nextInt(15) yields 0 to 14, so AdUtils.ratings needs at least 15 entries;
                    // the review count runs from 0 to 999 and the user count from 0 to 9998.
                    txtRating.setText(AdUtils.ratings[new Random().nextInt(15)]);
                    txtReviews.setText(new Random().nextInt(1000) + "+ Reviews");
                    txtUsers.setText(new Random().nextInt(9999) + "");
                    imgIcon.setImageResource(gameData.icon);
                    imgBanner.setImageResource(gameData.banner);
                } else {
                    txtTitle.setText("Play & Win Coins Daily");
                    txtDetails.setText("You change of wining is high here!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                txtTitle.setText("Play & Win Coins Daily");
                txtDetails.setText("You change of wining is high here!");
            }

            // Both colours come from prefs and must be strings Color.parseColor accepts, such as
            // #RRGGBB.
            btnPlay.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(prefs.getPlayButtonColor())));
            btnPlay.setTextColor(Color.parseColor(prefs.getPlayTextColor()));

            // Closing completes the flow through CloseDialogClickListener, while the content area
            // and the play button both open a game with AdManager.activity.
            btnClose.setOnClickListener(new CloseDialogClickListener(dialog));
            gameContentClick.setOnClickListener(new ActivityAdClickListener());
            btnPlay.setOnClickListener(new AdButtonClickListener());

            dialog.show();
        } else {
            showNextAd();
        }
    }

    /**
     * Loads the ad unit at adIndex from the pipe-separated amBackInter preference; the pipe is
     * escaped because split takes a regex. This call also replaces the shared prefs, and adIndex
     * must lie within the list.
     */
    public static void loadBackAd(final Activity activity, final int adIndex) {
        prefs = new AdPrefs(activity);
        // An empty preference loads nothing and leaves loadingBack and loadedAd as they were.
        if (!prefs.preferences.getString("amBackInter", "").isEmpty()) {
            loadingBack = true;

            final String[] amBackInters = prefs.preferences.getString("amBackInter", "").split("\\|");
            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity,
                    amBackInters[adIndex],
                    new AdRequest.Builder().build(),

                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                            loadingBack = false;
                            loadedAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            loadingBack = false;
                            // Clearing loadedAd here also drops any ad kept from an earlier
                            // successful load.
                            loadedAd = null;

                            // Moves one entry on after each miss: for a|b|c, a miss at 0 tries 1,
                            // then 2, then stops; a single entry is never retried.
                            if (adIndex <= amBackInters.length - 1 && amBackInters.length > 1) {
                                if (adIndex != amBackInters.length - 1)
                                    loadBackAd(activity, adIndex + 1);
                            }
                        }
                    }

            );
        }
    }

    /**
     * Entry point for each back press. It stores the activity and callback that every later step
     * and listener uses, so it must run before showAdOfType or showNextAd.
     */
    public static void showBackAd(final Activity sourceActivity, final AdCallback adCallback) {
        activity = sourceActivity;
        callback = adCallback;
        AdUtils.setupLoadingDialog(sourceActivity);
        prefs = new AdPrefs(sourceActivity);
        // Without a network, a bottom dialog that cannot be cancelled is shown. Retry dismisses it
        // and reruns showBackAd, and callback is not completed until a later run reaches an end
        // state.
        if (!AdUtils.isNetworkAvailable(sourceActivity)) {
            final Dialog internetDialog = new Dialog(sourceActivity);
            internetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            internetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            internetDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            internetDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            internetDialog.setContentView(internetDialog.getLayoutInflater().inflate(R.layout.dialog_nointernet, null));
            internetDialog.getWindow().setGravity(Gravity.BOTTOM);
            internetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            internetDialog.getWindow().getAttributes().windowAnimations = R.style.ExitDialogAnimation;
            internetDialog.setCancelable(false);
            internetDialog.setCanceledOnTouchOutside(false);
            internetDialog.findViewById(R.id.button_retry)
                    .setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    internetDialog.dismiss();
                                    showBackAd(sourceActivity, adCallback);
                                }
                            });
            internetDialog.show();
        } else if (prefs.isAdEnabled()) {
            // A missing backInterCounter reads as 0, which matches every call, so an ad is shown
            // on each back press.
            if (backCounter == prefs.preferences.getInt("backInterCounter", 0)) {
                backCounter = 0;

                String backPriorityType = prefs.preferences.getString("backInterPriorityType", "");
                // An empty backInterPriority splits into one empty tag, which showAdOfType sends
                // to showNextAd, so the flow simply completes.
                String[] priorityArray = prefs.preferences.getString("backInterPriority", "").split(",");

                // fix keeps the configured order on every press; any other type rotates the
                // starting tag.
                if (backPriorityType.equalsIgnoreCase("fix")) {
                    priorityList.clear();
                    priorityList.addAll(Arrays.asList(priorityArray));

                    if (priorityList.size() == 0) return;
                } else {
                    priorityIndex++;
                    priorityList.clear();

                    // The head is the entry at priorityIndex modulo the list length, and only
                    // positions 0 to 10 are compared.
                    for (int i = 0; i <= 10; i++) {
                        if (priorityIndex % priorityArray.length == i) {
                            priorityList.add(priorityArray[i]);
                        }
                    }

                    // Appends every other entry in configured order, skipping all copies of the
                    // head. With aminter,fbinter,quinter and priorityIndex 1, the list becomes
                    // fbinter, aminter, quinter.
                    for (int i = 0; i < priorityArray.length; i++) {
                        if (priorityList.size() != 0 && !priorityList.get(0).equalsIgnoreCase(priorityArray[i])) {
                            priorityList.add(priorityArray[i]);
                        }
                    }

                    if (priorityList.size() == 0) return;
                }

                showAdOfType(priorityList.get(0));
            } else {
                backCounter++;
                callback.onComplete();
            }
        } else {
            // With ads disabled, the flow completes at once and the back counter is left
            // unchanged.
            callback.onComplete();
        }
    }

    /**
     * Called by any type that could not show. It drops the failed head and tries the next tag;
     * once the list is empty, it closes the loading dialog and completes. Called with an empty
     * list, it completes at once.
     */
    public static void showNextAd() {
        if (priorityList.size() != 0) {
            priorityList.remove(0);
            if (priorityList.size() != 0) {
                showAdOfType(priorityList.get(0));
                return;
            }
        }
        AdUtils.dismissLoadingDialog();
        callback.onComplete();
    }

    /**
     * Single completion hook for callers; it carries no result, so a caller cannot tell whether an
     * ad was shown.
     */
    public interface AdCallback {
        void onComplete();
    }
}
