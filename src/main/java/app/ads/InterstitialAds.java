/*
 * Decides whether an interstitial is due and, if so, works through a queue of configured ad types
 * until one is shown or all fail, then reports completion to the caller's listener.
 * showInterstitial checks the frequency counter, builds the queue from the comma-separated
 * priority preference in fixed or rotated order, and hands its head to showInterByType. Each type
 * either shows an ad whose close path calls the stored callback, or calls showNext, which drops
 * the head and tries the next type. All state is static, so the listener classes in this package
 * read the activity and callback set by the latest showInterstitial call.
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

public class InterstitialAds {

    /**
     * Rebuilt from the activity on every showInterstitial and loadAdAt call.
     */
    public static AdPrefs prefs;
    /**
     * Ad types still to try in the current turn; index 0 is the one being attempted and showNext
     * removes it.
     */
    public static ArrayList<String> queue = new ArrayList<>();
    /**
     * Read by the close and error listeners in this package, so each showInterstitial call
     * replaces the target of any pending completion.
     */
    public static InterstitialListener callback;
    public static Activity activity;
    /**
     * Starts at -1 so the first rotated turn increments it to 0 and leads with the first priority.
     */
    public static int rotation = -1;
    /**
     * Calls let through without an ad since the last turn, compared against the interCounter
     * preference.
     */
    public static int counter = 0;
    /**
     * True while a Google Mobile Ads load is in flight, so showInterByType does not start another.
     */
    public static boolean loading = false;
    /**
     * Preloaded Google Mobile Ads interstitial, set by loadAdAt and shown by a later "aminter"
     * turn.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd loadedAd = null;

    /**
     * With interCounter N, a turn runs on every (N+1)th call that has network and ads enabled. For
     * N = 2, calls one and two raise counter to 1 and 2 and complete at once; call three finds
     * counter == 2, resets it and starts a turn. N = 0 starts a turn on every call.
     */
    public static void showInterstitial(Activity sourceActivity, InterstitialListener listener) {
        activity = sourceActivity;
        callback = listener;
        AdUtils.setupLoadingDialog(activity);
        prefs = new AdPrefs(activity);
        if (AdUtils.isNetworkAvailable(activity)) {
            if (prefs.isAdEnabled()) {
                if (counter == prefs.preferences.getInt("interCounter", 0)) {
                    counter = 0;
                    String[] priorities = prefs.preferences.getString("interPriority", "").split(",");
                    // "fix" keeps the configured order every turn; any other value rotates it.
                    if (prefs.preferences.getString("interPriorityType", "").equalsIgnoreCase("fix")) {
                        queue.clear();
                        queue.addAll(Arrays.asList(priorities));
                        // String.split always returns at least one element, so an empty preference
                        // queues the single type "", which showInterByType sends through showNext
                        // to completion.
                        if (queue.size() == 0) return;
                    } else {
                        // Advances once per turn, not per call, because calls skipped by the
                        // counter return earlier.
                        rotation += 1;
                        queue.clear();
                        // Puts the priority at position rotation mod length at the head; for
                        // priorities a,b,c and rotation 1 the head is b.
                        for (int k = 0; k <= 10; k++) {
                            if (rotation % (priorities.length) == k) queue.add(priorities[k]);
                        }
                        // Appends the remaining priorities in configured order, skipping any equal
                        // to the head ignoring case, so rotation 1 over a,b,c gives b,a,c.
                        for (int p = 0; p < priorities.length; p++) {
                            if (queue.size() != 0)
                                if (!queue.get(0).equalsIgnoreCase(priorities[p])) queue.add(priorities[p]);
                        }
                        if (queue.size() == 0) return;
                    }
                    // Only the head is tried here; later entries are reached through showNext when
                    // it fails.
                    showInterByType(queue.get(0));
                    return;
                }
                counter += 1;
            }
            // Reached when ads are disabled or the counter skips this call; the counter is left
            // unchanged when ads are disabled.
            listener.onComplete();
        } else {
            // No network: a bottom-anchored dialog that cannot be cancelled, so the listener is
            // not called from this branch.
            final Dialog dialog = new Dialog(activity);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            View view = dialog.getLayoutInflater().inflate(R.layout.dialog_nointernet, null);
            dialog.setContentView(view);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.ExitDialogAnimation;
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            view.findViewById(R.id.button_retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    dialog.dismiss();
                    // Retry re-runs the whole check with the original activity and listener, so it
                    // counts as a new call for the counter.
                    showInterstitial(sourceActivity, listener);
                }
            });
            dialog.show();
        }
    }

    /**
     * Attempts one ad type, compared ignoring case. Each branch either shows an ad whose close
     * path completes the request, or calls showNext; an unknown name goes straight to showNext.
     */
    public static void showInterByType(String type) {
        if (type.equalsIgnoreCase("aminter")) {
            // Shows the ad preloaded by an earlier loadAdAt; with none ready, this turn falls
            // through to the next type.
            if (loadedAd != null) {
                loadedAd.setFullScreenContentCallback(new InterstitialCloseCallback());
                loadedAd.show(activity);
            }
            else showNext();
            // Runs whether or not an ad was shown, preloading one for a later turn starting from
            // the first unit id.
            if (!loading) loadAdAt(activity, 0);
        }
        else if (type.equalsIgnoreCase("fbinter")) {
            // An empty id means this type is not configured and is skipped.
            if (!prefs.getFacebookInterId().isEmpty()) {
                try {
                    // The loading dialog stays up while the ad loads. FbInterstitialListener shows
                    // the ad on load, hides the dialog on dismissal, or calls showNext on error.
                    if (!AdUtils.loadingDialog.isShowing()) AdUtils.loadingDialog.show();
                    InterstitialAd ad = new InterstitialAd(activity, prefs.getFacebookInterId());
                    ad.buildLoadAdConfig().withAdListener(new FbInterstitialListener(ad));
                    ad.loadAd();
                } catch (Exception e) {
                    // Errors thrown while building or loading hide the dialog and fall through to
                    // the next type.
                    AdUtils.dismissLoadingDialog();
                    showNext();
                }
            }
            else showNext();
        }
        else if (type.equalsIgnoreCase("quinter")) {
            // Full-screen promo dialog filled from a random GameData entry; it is not cancellable,
            // so its close button ends the request.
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
            // A null result or any exception while filling the views falls back to fixed headline
            // texts. The rating index is 0 to 14, the review count 0 to 999 and the user count 0
            // to 9998, drawn fresh for each display.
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

            // Closing dismisses the dialog and completes the request; the content area and play
            // button open the game without closing it.
            gameClose.setOnClickListener(new DialogDismissListener3(dialog));

            gameContentClick.setOnClickListener(new ContentClickListener());

            gamePlay.setOnClickListener(new PlayClickListener());
            dialog.show();
        }
        else showNext();
    }

    /**
     * Loads a Google Mobile Ads interstitial from the index-th entry of the pipe-separated id list
     * and only stores it in loadedAd, without showing it; index must be within the list. On
     * failure it moves to the next id: for ids a|b|c, a failure at 0 tries 1, then 2, and stops
     * after 2.
     */
    public static void loadAdAt(Activity activity, int index) {
        prefs = new AdPrefs(activity);
        if (!prefs.getAdmobInterIds().isEmpty()) {
            // Set before the request so showInterByType does not start another load while this one
            // or its retries run.
            loading = true;
            String[] ids = prefs.getAdmobInterIds().split("\\|");
            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, ids[index],
                     new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                    loading = false;
                    // Replaces any earlier preloaded ad.
                    loadedAd = ad;
                }

                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    loading = false;
                    // Cleared so "aminter" turns fall through to showNext until a later load
                    // succeeds.
                    loadedAd = null;
                    // on failure, try the next ad unit id if there is one
                    if (index <= ids.length - 1 && ids.length > 1 && index != ids.length - 1) loadAdAt(activity, index + 1);
                }
            });
        }
    }

    /**
     * Drops the failed head and tries the next type. When nothing is left, it hides the loading
     * dialog and completes the request; an already empty queue completes directly.
     */
    public static void showNext() {
        if (queue.size() != 0) {
            queue.remove(0);
            if (queue.size() != 0) showInterByType(queue.get(0));
            else {
                AdUtils.dismissLoadingDialog();
                callback.onComplete();
            }
        } else {
            AdUtils.dismissLoadingDialog();
            callback.onComplete();
        }
    }

    /**
     * Completion callback given to showInterstitial, called when a request finishes whether or not
     * an ad was shown.
     */
    public static interface InterstitialListener {
        void onComplete();
    }
}
