package app.ads;

import android.view.View;

import app.config.QurekaGames;

/**
 * Opens the game with the activity held by PopupAdController.
 */
public final class PlayClickListener2 implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        QurekaGames.open(PopupAdController.activity);
    }
}
