/*
 * Robolectric test of the app-open popup with the house entry as its only priority. Starting the
 * privacy screen shows a house game popup. Stopping and restarting that screen while the popup is
 * open shows no second one, and neither does starting another screen after the popup is closed.
 * Stopping both screens and restarting the first brings up a new popup.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.ixrotec.randomgirls.livvideocall.FirstActivity;
import com.ixrotec.randomgirls.livvideocall.PrivacyActivity;
import com.ixrotec.randomgirls.livvideocall.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class PopupAdTest extends AdTestBase {

    @Test
    public void foregroundShowsHousePopupOnceUntilClosed() {
        // Only the house entry, so no network ad takes part.
        prefs("appOpenPriority", "quappopen");
        ActivityController<PrivacyActivity> first = Robolectric.buildActivity(PrivacyActivity.class).setup();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // The popup uses the plain button colours and opens the game link.
        assertHouseGame(first.get(), popup.findViewById(R.id.gameTitle), popup.findViewById(R.id.gamePlay), "#708090",
                "#A0B0C0", popup.findViewById(R.id.gameContentClick), GAME);

        first.stop();
        first.restart();
        // The same dialog is still the latest, so coming back while the popup is open makes no new
        // one.
        assertSame(popup, ShadowDialog.getLatestDialog());

        popup.findViewById(R.id.gameClose).performClick();
        assertFalse(popup.isShowing());
        ActivityController<FirstActivity> second = Robolectric.buildActivity(FirstActivity.class).setup();
        // Starting another screen after the close does not bring up a popup.
        assertSame(popup, ShadowDialog.getLatestDialog());
        second.stop();
        first.stop();
        first.restart();
        // After both screens stop, restarting the first builds a new popup that is showing.
        assertNotSame(popup, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
