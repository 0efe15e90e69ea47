// Stand-in for the Google Mobile Ads SDK's native ad loader builder (obfuscated name t3.g0_2).
package t3;

import android.os.RemoteException;

import w4.qw;

public class g0_2 {
    public qw nativeListener;
    public u3_2 adListener;

    public void p1(qw listener) throws RemoteException {
        nativeListener = listener;
    }

    public void L2(u3_2 listener) throws RemoteException {
        adListener = listener;
    }

    public c3_2 d() throws RemoteException {
        return new c3_2(this);
    }
}
