/*
 * Click handler for the play button; like the content-area listener, it passes AdManager.activity
 * to AdUtils.openGame.
 */
package app.ads;

import android.view.View;

import adsupport.AdUtils;

public final class AdButtonClickListener implements View.OnClickListener {

    public AdButtonClickListener() {
    }

    @Override
    public final void onClick(View view) {
        AdUtils.openGame(AdManager.activity);
    }
}
