/*
 * Walks the path from the room list through the gender choice and the live-users screen to the
 * connect screen. Each test builds one activity, reads its public view fields directly, and uses
 * ScreensTest.click to press a view and get the class name of the screen it started. Room counts
 * and ticker values vary, so the checks test ranges and formats instead of exact values.
 */
package com.ixrotec.randomgirls.livvideocall;

import static android.os.Looper.getMainLooper;
import static com.ixrotec.randomgirls.livvideocall.ScreensTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.ixrotec.randomgirls.livvideocall.Real_Call.SSGConnectActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomsFlowTest {

    @Test
    public void roomsShowCountsInTheirRangesAndEveryRoomOpensGenderSelect() {
        RoomsActivity rooms = Robolectric.buildActivity(RoomsActivity.class).setup().get();
        TextView[] counts = {rooms.room1Count, rooms.room2Count, rooms.room3Count, rooms.room4Count, rooms.room5Count, rooms.room6Count};
        // bounds[i] is the exclusive upper limit for room i+1. Each count must be shown, parse as
        // an int and lie in [0, bound), for example 0 to 4999 for room 1.
        int[] bounds = {5000, 9500, 2000, 10000, 9000, 5600};
        int sum = 0;
        for (int i = 0; i < 6; i++) {
            int n = Integer.parseInt(counts[i].getText().toString());
            assertTrue(counts[i].isShown() && n >= 0 && n < bounds[i]);
            sum += n;
        }
        // At least one count must be above zero, so a list with all rooms at zero fails.
        assertTrue(sum > 0);
        int[] roomIds = {R.id.room1, R.id.room2, R.id.room3, R.id.room4, R.id.room5, R.id.room6};
        // Each click consumes its own started intent, so every room is checked on its own.
        for (int id : roomIds) {
            assertEquals(GenderSelectActivity.class.getName(), click(rooms, id));
        }
        rooms.findViewById(R.id.ivBack).performClick();
        assertTrue(rooms.isFinishing());
    }

    @Test
    public void genderTogglesCheckMarksAndNextOpensLiveUsers() {
        GenderSelectActivity gender = Robolectric.buildActivity(GenderSelectActivity.class).setup().get();
        // The two choices exclude each other: clicking one shows its check mark and hides the
        // other.
        gender.findViewById(R.id.female).performClick();
        assertEquals(View.VISIBLE, gender.femaleImage.getVisibility());
        assertEquals(View.GONE, gender.maleImage.getVisibility());
        gender.findViewById(R.id.male).performClick();
        assertEquals(View.VISIBLE, gender.maleImage.getVisibility());
        assertEquals(View.GONE, gender.femaleImage.getVisibility());
        assertEquals(ActivityLiveUsers.class.getName(), click(gender, R.id.tvNext));
    }

    @Test
    public void liveUsersTickerChangesEverySecondAndNextOpensConnect() {
        ActivityLiveUsers live = Robolectric.buildActivity(ActivityLiveUsers.class).setup().get();
        // The ticker starts empty and is filled only after one second of main-looper time.
        assertEquals("", live.tickerView.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        String first = live.tickerView.getText().toString();
        // Five digits with no leading zero, so 10000 to 99999.
        assertTrue(first.matches("[1-9][0-9]{4}"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        String second = live.tickerView.getText().toString();
        assertTrue(second.matches("[1-9][0-9]{4}"));
        // Two ticks one second apart must show different numbers.
        assertNotEquals(first, second);
        assertEquals(SSGConnectActivity.class.getName(), click(live, R.id.tvNext));
    }
}
