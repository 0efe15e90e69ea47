/*
 * Click handler for the close icon of PopupAdController's game dialog; it is given the dialog to
 * dismiss when it is built.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the popup and clears isShowing.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;


    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        PopupAdController.isShowing = false;
    }
}
