// Stand-in for the Google Mobile Ads SDK's initialization manager.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

public class AdsInitManager {
    private static final AdsInitManager instance = new AdsInitManager();

    public final Object initLock = new Object();
    public final Object serviceLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public AdsService service;
    public final Object requestConfiguration = new Object();

    public static AdsInitManager getInstance() {
        return instance;
    }

    public void connectService(Context context) throws RemoteException {
        if (service == null) service = new AdsService();
    }

    public void startInitialization(Context context) {
        synchronized (initLock) {
            isInitializing = false;
            isInitialized = true;
        }
    }
}
