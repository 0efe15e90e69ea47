// Stand-in for the Google Mobile Ads SDK's off-thread initialization task on its second executor.
package adsclient;

import android.content.Context;

public class SecondaryInitTask extends BackgroundInitTask {
    public SecondaryInitTask(AdsInitManager manager, Context context) {
        super(manager, context);
    }
}
