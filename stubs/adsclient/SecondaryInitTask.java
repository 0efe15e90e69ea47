// Stand-in for the Google Mobile Ads SDK's off-thread initialization task.
package adsclient;

import android.content.Context;

public class SecondaryInitTask implements Runnable {
    private final AdsInitManager manager;
    private final Context context;

    public SecondaryInitTask(AdsInitManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
