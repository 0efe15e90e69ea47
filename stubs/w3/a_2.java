// Stand-in for the Google Mobile Ads SDK's interstitial (obfuscated name w3.a_2); every load gets "no fill".
package w3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import f8.c_2;
import m3.e_2;
import m3.j_2;

public abstract class a_2 {
    public static void b(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.h(j_2.noFill()));
    }

    public abstract void c(c_2 callback);

    public abstract void e(Activity activity);
}
