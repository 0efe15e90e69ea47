package app.ads;

import android.view.View;

import app.config.QurekaGames;

/**
 * Opens the game with the activity last passed to NativeAdController.start.
 */
public final class QurekaBannerClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        QurekaGames.open(NativeAdController.activity);
    }
}
