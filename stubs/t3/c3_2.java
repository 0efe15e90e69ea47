// Stand-in for the Google Mobile Ads SDK's native ad loader (obfuscated name t3.c3_2); every load gets "no fill".
package t3;

import android.os.Handler;
import android.os.Looper;

import m3.e_2;
import m3.j_2;

public class c3_2 {
    public final g0_2 builder;

    public c3_2(g0_2 builder) {
        this.builder = builder;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.adListener != null) builder.adListener.a.b(j_2.noFill());
        });
    }
}
