/*
 * Click handler for the dialog's play button; opens a game using PopupAdController's activity.
 */
package app.ads;

import android.view.View;

import adsupport.AdUtils;

public final class PlayClickListener2 implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        AdUtils.openGame(PopupAdController.activity);
    }
}
