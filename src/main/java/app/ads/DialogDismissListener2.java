package app.ads;

import android.app.Dialog;
import android.view.View;

import startup.TermsDialogListener;

public final class DialogDismissListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // SplashAds.callback must implement TermsDialogListener, or the cast throws after the
        // dialog is already dismissed.
        dialog.dismiss();
        ((TermsDialogListener) SplashAds.callback).onTermsAccepted();
    }
}
