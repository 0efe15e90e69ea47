/*
 * Tests the onboarding and home screens: terms, permissions, user details, home, privacy, the exit
 * prompt and the main menu. Routing is read from the next started intent through click and
 * started, which RoomsFlowTest also uses. User state lives in the Live Video Call preferences, and
 * the tests write them to change where a screen sends the user. Permissions are changed through
 * the application shadow between clicks, so one activity instance is driven through several
 * branches.
 */
package com.ixrotec.randomgirls.livvideocall;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.ixrotec.randomgirls.livvideocall.Advice.AdviceActivity;

import java.security.Permission;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Store listing URL expected at the end of the share text and as the data of the rate-us view
     * intent.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.ixrotec.randomgirls.livvideocall";
    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences user() {
        // Preference file holding userName, userAge, userGender and isDetailFill, as the details
        // screen writes them.
        return app.getSharedPreferences("Live Video Call", Context.MODE_MULTI_PROCESS);
    }

    // Clicks a view and returns the class of the screen started at once (ads off: no idling needed).
    static String click(Activity a, int id) {
        a.findViewById(id).performClick();
        return started(a);
    }

    static String started(Activity a) {
        // A null result is how the tests show that a click was refused and started nothing.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String name(Class<?> c) {
        return c.getName();
    }

    @Test
    public void termsUntickedToastsTickedRoutesByDetailsAndPermissionsBackOpensExit() {
        // The BytesOfCode file starts empty, so no earlier state steers the screens.
        assertTrue(app.getSharedPreferences("BytesOfCode", Context.MODE_PRIVATE).getAll().isEmpty());
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        // With the box unticked the click only shows a toast.
        assertNull(click(terms, R.id.llAgree));
        assertEquals("Check Terms & Condition", ShadowToast.getTextOfLatestToast());

        terms.termsCheckBox.setChecked(true);
        // Missing any one of CAMERA, RECORD_AUDIO or WRITE_EXTERNAL_STORAGE routes to
        // PermissionActivity. Here CAMERA is missing, and in the next step WRITE_EXTERNAL_STORAGE
        // is.
        shadowOf(app).grantPermissions(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE);
        assertEquals(name(PermissionActivity.class), click(terms, R.id.llAgree));
        shadowOf(app).grantPermissions(CAMERA);
        shadowOf(app).denyPermissions(WRITE_EXTERNAL_STORAGE);
        assertEquals(name(PermissionActivity.class), click(terms, R.id.llAgree));
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // With all three granted, the route goes to UserDetailsActivity while isDetailFill is
        // unset, and to FirstActivity once it is set.
        assertEquals(name(UserDetailsActivity.class), click(terms, R.id.llAgree));
        user().edit().putBoolean("isDetailFill", true).commit();
        assertEquals(name(FirstActivity.class), click(terms, R.id.llAgree));
        // Revoking a single permission sends the user back to PermissionActivity even with the
        // details filled.
        shadowOf(app).denyPermissions(RECORD_AUDIO);
        assertEquals(name(PermissionActivity.class), click(terms, R.id.llAgree));
        // Only the first, unticked click showed a toast.
        assertEquals(1, ShadowToast.shownToastCount());

        // Back opens ThankyouActivity without finishing the terms screen.
        terms.onBackPressed();
        assertEquals(name(ThankyouActivity.class), started(terms));
        assertFalse(terms.isFinishing());
    }

    @Test
    public void permissionAsksAllThreeDenialToastsGrantRoutesByDetails() {
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        screen.findViewById(R.id.tvAllowPermission).performClick();
        // One request covers all three permissions, with code 101.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        String[] all = {CAMERA, RECORD_AUDIO, WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(all, asked.requestedPermissions);
        assertEquals(101, asked.requestCode);
        // Drains any intent the click may have started, so later started() calls see only what the
        // result handling starts.
        shadowOf(screen).getNextStartedActivity();

        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO);
        // A single -1 (denied) in the results is enough to show a toast and stay on the screen.
        screen.onRequestPermissionsResult(101, all, new int[] {0, 0, -1});
        assertEquals("Allow Permission First", ShadowToast.getTextOfLatestToast());
        assertNull(started(screen));
        assertFalse(screen.isFinishing());

        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // All results 0 (granted), with isDetailFill unset, opens the details screen and finishes
        // this one.
        screen.onRequestPermissionsResult(101, all, new int[] {0, 0, 0});
        assertEquals(name(UserDetailsActivity.class), started(screen));
        assertTrue(screen.isFinishing());

        user().edit().putBoolean("isDetailFill", true).commit();
        // A new screen is built after isDetailFill is set, and its granted result routes to
        // FirstActivity.
        screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        screen.onRequestPermissionsResult(101, all, new int[] {0, 0, 0});
        assertEquals(name(FirstActivity.class), started(screen));
    }

    @Test
    public void userDetailsChecksNameAgeAdultThenSavesAndOpensHome() {
        UserDetailsActivity screen = Robolectric.buildActivity(UserDetailsActivity.class).setup().get();
        EditText userName = screen.findViewById(R.id.etUserName), age = screen.findViewById(R.id.etUserAge);
        // The name is checked before the age, and an empty age before the 18+ limit. 17 is refused
        // and 18 passes, so the limit includes 18.
        age.setText("30");
        assertNull(click(screen, R.id.tvNext));
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
        userName.setText("Asha");
        age.setText("");
        assertNull(click(screen, R.id.tvNext));
        assertEquals("Please Enter Age", ShadowToast.getTextOfLatestToast());
        age.setText("17");
        assertNull(click(screen, R.id.tvNext));
        assertEquals("User Age Must 18+", ShadowToast.getTextOfLatestToast());
        // The refused attempts saved nothing.
        assertTrue(user().getAll().isEmpty());

        // Choosing female shows its icon, hides the male icon, and is later saved as "female".
        screen.findViewById(R.id.female).performClick();
        assertEquals(View.VISIBLE, screen.femaleIcon.getVisibility());
        assertEquals(View.GONE, screen.maleIcon.getVisibility());
        age.setText("18");
        assertEquals(name(FirstActivity.class), click(screen, R.id.tvNext));
        assertEquals("Asha", user().getString("userName", null));
        assertEquals("18", user().getString("userAge", null));
        assertEquals("female", user().getString("userGender", null));
        assertTrue(user().getBoolean("isDetailFill", false));
        // The three refusals produced three toasts, and the successful save produced none.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void homeStartShareRatePrivacyAndBack() {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Each click consumes one started intent, so the two routes are checked independently.
        assertEquals(name(MainActivity.class), click(home, R.id.llStart));
        assertEquals(name(PrivacyActivity.class), click(home, R.id.llPrivacy));

        home.findViewById(R.id.llShare).performClick();
        // Share wraps an ACTION_SEND in a chooser, and its text ends with a space and the store
        // URL.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + STORE));

        home.findViewById(R.id.llRateus).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
        // The first rate click resolves its intent and shows no toast.
        assertNull(ShadowToast.getLatestToast());
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // the second rate click takes the no-Play branch and shows its toast.
        shadowOf(app).checkActivities(true);
        home.findViewById(R.id.llRateus).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        home.onBackPressed();
        assertEquals(name(ThankyouActivity.class), started(home));
        assertFalse(home.isFinishing());
    }

    @Test
    public void privacyShowsPolicyAndArrowGoesBack() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // Exactly one view carries the policy text, and it is on screen.
        privacy.getWindow().getDecorView().findViewsWithText(found, privacy.getString(R.string.privacy_text),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        assertTrue(found.get(0).isShown());
        privacy.findViewById(R.id.ivBack).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void exitPromptNoGoesBackExitEndsTheApp() {
        ThankyouActivity no = Robolectric.buildActivity(ThankyouActivity.class).setup().get();
        no.findViewById(R.id.tvNo).performClick();
        assertTrue(no.isFinishing());

        ThankyouActivity exit = Robolectric.buildActivity(ThankyouActivity.class).setup().get();
        // The replacement manager turns System.exit into a SecurityException so the JVM keeps
        // running. checkPermission is left empty so that other checks pass. The previous manager
        // is put back in finally.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            exit.findViewById(R.id.tvExit).performClick();
            fail("no exit");
        } catch (SecurityException e) {
            // The message shows that the exit status was 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The screen was also marked as finishing.
        assertTrue(exit.isFinishing());
    }

    @Test
    public void mainVideoCallGuideShownOnlyWhenConfiguredAndBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The guide entry is hidden by default.
        assertEquals(View.GONE, main.findViewById(R.id.videoCallGuide).getVisibility());
        assertEquals(name(RoomsActivity.class), click(main, R.id.videoCall));
        // The back arrow opens FirstActivity without finishing MainActivity.
        assertEquals(name(FirstActivity.class), click(main, R.id.ivBack));
        assertFalse(main.isFinishing());

        // A new MainActivity is built after the flag is written, so the guide entry can be seen.
        app.getSharedPreferences("BytesOfCode", Context.MODE_PRIVATE).edit().putBoolean("isVideoCallGuide", true).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.videoCallGuide).getVisibility());
        assertEquals(name(AdviceActivity.class), click(main, R.id.videoCallGuide));
    }
}
