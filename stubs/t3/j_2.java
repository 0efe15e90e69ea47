// Stand-in for the Google Mobile Ads SDK's loader-builder task (obfuscated name t3.j_2).
package t3;

import android.content.Context;

import w4.ut;

public class j_2 {
    public j_2(n_2 clientFactory, Context context, String adUnitId, ut adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new g0_2();
    }
}
