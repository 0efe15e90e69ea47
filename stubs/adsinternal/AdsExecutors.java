// Stand-in for the Google Mobile Ads SDK's executors.
package adsinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AdsExecutors {
    public static final Executor backgroundExecutor = Executors.newCachedThreadPool();
    public static final Executor secondaryExecutor = Executors.newSingleThreadExecutor();
}
