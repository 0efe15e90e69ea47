/*
 * Checks the navigation between the advice screens under Robolectric. Each LINKS row builds a
 * source activity, clicks one image by view id and compares the class of the next started intent
 * with the expected target, while the source stays open. Each CLOSING screen must finish on its
 * back arrow and start nothing. AdviceActivity's arrow instead starts MainActivity and keeps the
 * menu running. Every check goes through open, which builds a fully set-up activity, and next,
 * which reads one started intent.
 */
package com.ixrotec.randomgirls.livvideocall.Advice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixrotec.randomgirls.livvideocall.MainActivity;
import com.ixrotec.randomgirls.livvideocall.R;
import com.ixrotec.randomgirls.livvideocall.RoomsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdviceScreensTest {
    // screen, image tapped, screen it opens
    private static final Object[][] LINKS = {
            {AdviceActivity.class, R.id.img1, InsideLiveActivity.class},
            {AdviceActivity.class, R.id.img2, VideoChatActivity.class},
            {AdviceActivity.class, R.id.img3, SxyGirlDetailsActivity.class},
            {AdviceActivity.class, R.id.img4, VideoChatActivity.class},
            {InsideLiveActivity.class, R.id.imgSxyGirl, SxyGirlActivity.class},
            {InsideLiveActivity.class, R.id.imgVideoLive, VideoLiveActivity.class},
            {InsideLiveActivity.class, R.id.imgVoovVideo, VoovVideoActivity.class},
            {SxyGirlActivity.class, R.id.imgVideoLive, VideoLiveActivity.class},
            {SxyGirlDetailsActivity.class, R.id.imgVoovVideo, RoomsActivity.class},
            {VideoChatActivity.class, R.id.imgSxyGirl, VideoChatDetailActivity.class},
            {VideoChatActivity.class, R.id.imgVoovVideo, VoovVideoDetailsActivity.class},
            {VideoChatDetailActivity.class, R.id.imgVideoLive, VideoLiveActivity.class},
            {VideoChatDetailActivity.class, R.id.imgVoovVideo, VoovVideoActivity.class},
            {VideoLiveActivity.class, R.id.imgVoovVideo, RoomsActivity.class},
            {VoovVideoDetailsActivity.class, R.id.imgLiveRoom, SxyGirlActivity.class},
            {VoovVideoDetailsActivity.class, R.id.imgSxyGirl, VideoLiveActivity.class},
    };

    /**
     * Screens whose ivBack click must finish them without starting anything. AdviceActivity is
     * left out because its arrow opens MainActivity instead.
     */
    private static final Class<?>[] CLOSING = {InsideLiveActivity.class, SxyGirlActivity.class,
            SxyGirlDetailsActivity.class, VideoChatActivity.class, VideoChatDetailActivity.class,
            VideoLiveActivity.class, VoovVideoActivity.class, VoovVideoDetailsActivity.class};

    @SuppressWarnings("unchecked")
    private static Activity open(Object screen) {
        // setup() runs create, start and resume and makes the activity visible, so views exist and
        // click listeners are attached before findViewById is called. The cast is unchecked, hence
        // the suppression above.
        return Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get();
    }

    private static String next(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call sees the following
        // start. It returns null when nothing was started, and next passes that null through.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void eachImageOpensTheScreenTheCodeNames() {
        for (Object[] link : LINKS) {
            Activity a = open(link[0]);
            a.findViewById((Integer) link[1]).performClick();
            // The failure message joins the source class and the raw view id so a failing row can
            // be found. The comparison is of strings because next returns the component class
            // name.
            assertEquals(link[0] + " " + link[1], ((Class<?>) link[2]).getName(), next(a));
            // Opening the target must not finish the source screen.
            assertFalse(a.isFinishing());
        }
    }

    @Test
    public void arrowClosesEachGuideScreenAndTheMenuOpensMain() {
        for (Class<?> screen : CLOSING) {
            Activity a = open(screen);
            a.findViewById(R.id.ivBack).performClick();
            assertTrue(screen.getName(), a.isFinishing());
            // Closing starts no screen, so next yields null.
            assertNull(next(a));
        }
        Activity menu = open(AdviceActivity.class);
        menu.findViewById(R.id.ivBack).performClick();
        // The menu's arrow goes forward to MainActivity rather than closing the menu.
        assertEquals(MainActivity.class.getName(), next(menu));
        assertFalse(menu.isFinishing());
    }
}
