/*
 * Close-button handler that dismisses the dialog it was built with, then signals
 * AdManager.callback that the ad step is finished.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        AdManager.callback.onComplete();
    }
}
