/*
 * Click handler that dismisses its dialog and then calls onTermsAccepted on SplashAds.callback,
 * which must implement TermsDialogListener or the cast throws ClassCastException.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import startup.TermsDialogListener;

public final class DialogDismissListener implements View.OnClickListener {
   public final Dialog dialog;

   public DialogDismissListener(Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
      ((TermsDialogListener) SplashAds.callback).onTermsAccepted();
   }
}
