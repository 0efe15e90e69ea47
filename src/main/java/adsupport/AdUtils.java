/*
 * Static helpers shared by the ad flows: a connectivity check, one shared loading dialog that
 * cannot be cancelled, a random pick from a fixed list of house games, and opening the game or
 * quiz link from the ad config. The dialog lives in one static field, so setupLoadingDialog must
 * run before it is shown, and each setup replaces the previous dialog. The links are read from
 * AdPrefs on every open, so a stored update takes effect on the next click.
 */
package adsupport;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Window;
import android.widget.ProgressBar;

import com.ixrotec.randomgirls.livvideocall.R;

import java.util.Random;

/**
 * Shared helpers of the ad flows: connectivity, the loading dialog and the house game ads.
 */
public final class AdUtils {
    /**
     * Holds the activity passed to setupLoadingDialog, so that activity stays reachable until the
     * dialog is replaced.
     */
    public static Dialog loadingDialog;

    /**
     * Duplicates weight a uniform pick: of the 16 entries, 4.3 and 4.5 through 4.9 appear twice,
     * and the rest appear once.
     */
    public static final String[] ratings = {"4.1", "4.2", "4.3", "4.3", "4.4", "4.5", "4.5", "4.6", "4.6",
            "4.7", "4.7", "4.8", "4.8", "4.9", "4.9", "5.0"};

    /**
     * Five entries, so the pick below always has an index to return.
     */
    private static final GameData[] games = {
            new GameData("Quiz Master", "Answer quick questions and win coins", "Trivia", R.drawable.a_appiocn1, R.drawable.a_appiocn2),
            new GameData("Word Hunt", "Find hidden words before time runs out", "Word", R.drawable.a_appiocn3, R.drawable.a_appiocn4),
            new GameData("Cricket Clash", "Guess the score and climb the board", "Sports", R.drawable.a_appiocn5, R.drawable.a_appiocn6),
            new GameData("Math Sprint", "Solve sums faster than your friends", "Puzzle", R.drawable.a_appiocn7, R.drawable.a_appiocn8),
            new GameData("Movie Buff", "Name the film from a single frame", "Trivia", R.drawable.a_appiocn9, R.drawable.a_appiocn10)};

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null value means there is no default network, and a network that exists but is still
        // connecting also counts as unavailable.
        return info != null && info.isConnected();
    }

    public static void setupLoadingDialog(Activity activity) {
        loadingDialog = new Dialog(activity);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the spinner visible, without the dialog
        // frame.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setContentView(new ProgressBar(activity));
        // The back key cannot close it, so each flow must dismiss it itself.
        loadingDialog.setCancelable(false);
    }

    public static void dismissLoadingDialog() {
        // Does nothing before setup or when the dialog is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public static GameData getRandomGame(Context context) {
        // A new Random is made on each call; nextInt(5) returns an index from 0 to 4.
        return games[new Random().nextInt(games.length)];
    }

    public static void openGame(Activity activity) {
        openLink(activity, new AdPrefs(activity).preferences.getString("gameLink", ""));
    }

    public static void openQuiz(Activity activity) {
        openLink(activity, new AdPrefs(activity).preferences.getString("quizLink", ""));
    }

    private static void openLink(Activity activity, String link) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            // When no app can open the link, the stack trace is printed and the click has no
            // visible effect.
            e.printStackTrace();
        }
    }
}
