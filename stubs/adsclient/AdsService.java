// Stand-in for the Google Mobile Ads SDK's settings service; it stores what it is given.
package adsclient;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import adsinternal.DefaultAdapterFactory;

public class AdsService {
    public final List<InitStatusListener> initListeners = new ArrayList<>();
    public DefaultAdapterFactory adapterFactory;

    public void addInitListener(InitStatusListener listener) throws RemoteException {
        initListeners.add(listener);
    }

    public void setAdapterFactory(DefaultAdapterFactory factory) throws RemoteException {
        adapterFactory = factory;
    }
}
