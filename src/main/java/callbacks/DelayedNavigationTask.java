package callbacks;

import com.ixrotec.randomgirls.livvideocall.ActivityLiveUsers;

/**
 * Shows a new live-user count on the ticker and runs again a second later.
 */
public final class DelayedNavigationTask implements Runnable {
    public final ActivityLiveUsers activity;

    public DelayedNavigationTask(ActivityLiveUsers activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Counts run from 10000 to 99999.
        activity.tickerView.setText(String.valueOf(10000 + ActivityLiveUsers.random.nextInt(90000)));
        activity.handler.postDelayed(this, 1000);
    }
}
