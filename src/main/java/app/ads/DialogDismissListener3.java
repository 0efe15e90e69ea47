/*
 * Close-button handler that dismisses the dialog it was built with, then reports completion
 * through the listener InterstitialAds stored for the current request.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener3 implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener3(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        InterstitialAds.callback.onComplete();
    }
}
