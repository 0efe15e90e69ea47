/*
 * Click handler that hands the stored AdManager activity to AdUtils.openGame, whichever view was
 * clicked.
 */
package app.ads;

import android.view.View;

import adsupport.AdUtils;

public final class ActivityAdClickListener implements View.OnClickListener {

    public ActivityAdClickListener() {
    }

    @Override
    public final void onClick(View view) {
        AdUtils.openGame(AdManager.activity);
    }
}
