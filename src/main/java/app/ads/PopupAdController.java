/*
 * Shows a full-screen popup chosen from a network priority list: either a cached AdMob app-open ad
 * or a game promotion dialog built from AdUtils data. showAd handles the head network and calls
 * advance when it can't show, which drops the head and tries the next one. loadAppOpenAd preloads
 * app-open ads into the static appOpenAd, walking through fallback unit ids on failure. The static
 * fields are shared with PopupAdCallback, DismissClickListener and the click listeners, which read
 * activity and update isShowing.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adsupport.AdPrefs;
import adsupport.AdUtils;
import adsupport.GameData;

import com.ixrotec.randomgirls.livvideocall.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

public final class PopupAdController {
    /**
     * Activity that shows ads and dialogs and that the game click listeners open games from;
     * showAd uses it directly.
     */
    public static Activity activity;
    public static AdPrefs prefs;

    // for priority
    public static ArrayList<String> priorityList = new ArrayList<>();

    /**
     * Set true by PopupAdCallback.onAdShowedFullScreenContent and quappopen; set false after each
     * app-open load and when the quappopen dialog is closed.
     */
    public static boolean isShowing = false;
    /**
     * True while an app-open request is pending, so showAd doesn't start another.
     */
    public static boolean loading = false;
    /**
     * Latest loaded app-open ad; a failed load sets it to null, but showing it does not clear it.
     */
    public static AppOpenAd appOpenAd;


    /**
     * Handles "amappopen" and "quappopen", ignoring case; any other name calls advance.
     */
    public static void showAd(String network) {
        if (network.equalsIgnoreCase("amappopen")) {
            if (appOpenAd != null) {

                // The callback moves to the next network if showing fails, and sets isShowing once
                // the ad is on screen.
                appOpenAd.setFullScreenContentCallback(new PopupAdCallback());
                appOpenAd.show(activity);
            } else {
                advance();
            }
            // After each attempt, a new load starts from the first unit id unless one is already
            // running, so the next show can find a fresh ad.
            if (!loading) {
                loadAppOpenAd(activity, 0);
            }
        } else if (network.equalsIgnoreCase("quappopen")) {
            // Set before the dialog is built; DismissClickListener clears it when the dialog is
            // closed.
            isShowing = true;
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Light);
            dialog.getWindow().getAttributes().windowAnimations = R.style.CustomDialogAnimation;
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so back presses and outside taps don't close the dialog; only the
            // close icon's listener dismisses it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.qureka_inter);
            // set the custom dialog components - text, image and button
            final TextView gameType = (TextView) dialog.findViewById(R.id.gameType);
            final TextView gameTitle = (TextView) dialog.findViewById(R.id.gameTitle);
            final TextView gameDetails = (TextView) dialog.findViewById(R.id.gameDetails);
            final TextView gameRating = (TextView) dialog.findViewById(R.id.gameRating);
            final TextView gameReviews = (TextView) dialog.findViewById(R.id.gameReviews);
            final TextView gameUsers = (TextView) dialog.findViewById(R.id.gameUsers);
            final ImageView gameClose = (ImageView) dialog.findViewById(R.id.gameClose);
            final TextView gamePlay = (TextView) dialog.findViewById(R.id.gamePlay);
            final ImageView gameBanner = (ImageView) dialog.findViewById(R.id.gameBanner);
            final GifImageView gameIcon = (GifImageView) dialog.findViewById(R.id.gameIcon);
            final LinearLayout gameContentClick = (LinearLayout) dialog.findViewById(R.id.gameContentClick);


            // A null game sets only the fallback title and details; an exception stops the filling
            // at the failing step and also sets the fallback title and details.
            GameData game = AdUtils.getRandomGame(activity);

            try {
                if (game != null) {
                    gameTitle.setText(game.title);
                    gameDetails.setText(game.description);
                    gameType.setText(game.type);
                    Random random = new Random();
                    // AdUtils.ratings needs at least 15 entries, since the index runs 0 to 14.
                    // Reviews run 0 to 999 and users 0 to 9998.
                    gameRating.setText(AdUtils.ratings[random.nextInt(15)]);
                    gameReviews.setText(new Random().nextInt(1000) + "+ Reviews");
                    gameUsers.setText("" + new Random().nextInt(9999));
                    gameIcon.setImageResource(game.icon);
                    gameBanner.setImageResource(game.banner);
                } else {
                    gameTitle.setText("Play & Win Coins Daily");
                    gameDetails.setText("You change of wining is high here!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                gameTitle.setText("Play & Win Coins Daily");
                gameDetails.setText("You change of wining is high here!");
            }

            // Only the play button takes colors from prefs, and parseColor throws on a malformed
            // value.
            gamePlay.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(prefs.getButtonColor())));
            gamePlay.setTextColor(Color.parseColor(prefs.getButtonTextColor()));
            // The content area and the play button both open a game, while the close icon
            // dismisses the dialog.
            gameClose.setOnClickListener(new DismissClickListener(dialog));
            gameContentClick.setOnClickListener(new GameOpenClickListener());
            gamePlay.setOnClickListener(new PlayClickListener2());
            dialog.show();
        } else {
            advance();
        }
    }


    /**
     * getAdmobAppOpenIds holds pipe-separated ids and index picks the one to request. Does nothing when
     * it is empty.
     */
    public static void loadAppOpenAd(Activity activity, int index) {
        // Rereads prefs and replaces the shared instance that showAd uses for button colors.
        PopupAdController.prefs = new AdPrefs(activity);
        if (!PopupAdController.prefs.getAdmobAppOpenIds().isEmpty()) {
            // Set before the request so showAd won't start another load; both callbacks clear it.
            loading = true;
            final String[] array = PopupAdController.prefs.getAdmobAppOpenIds().split("\\|");
            final AppOpenAd.AppOpenAdLoadCallback loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            isShowing = false;
                            loading = false;
                            appOpenAd = null;
                            // Retries only while index is below the last position: ids "a|b" try a
                            // and then b, and a single id never retries.
                            if (index <= array.length - 1 && array.length > 1 && index != array.length - 1) {
                                loadAppOpenAd(activity, index + 1);
                            }
                        }

                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            isShowing = false;
                            loading = false;
                            // Called when an ad is loaded.
                        }
                    };
            // index must be below the number of ids, or this throws
            // ArrayIndexOutOfBoundsException.
            String adUnitId = array[index];
            AppOpenAd.load(activity, adUnitId, new AdRequest.Builder().build(), loadCallback);
        }
    }


    /**
     * Drops the failed head and shows the next network; when none remain it does nothing, whereas
     * NativeAdController.advance hides its container.
     */
    public static void advance() {
        if (priorityList.size() != 0) {
            priorityList.remove(0);
            if (priorityList.size() != 0) {
                showAd(priorityList.get(0));
            }
        }
    }
}
