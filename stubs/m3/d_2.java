// Stand-in for the Google Mobile Ads SDK's ad loader (obfuscated name m3.d_2).
package m3;

import android.content.Context;

import t3.c3_2;

public class d_2 {
    public final c3_2 loader;

    public d_2(Context context, c3_2 loader) {
        this.loader = loader;
    }

    public void a(e_2 request) {
        loader.a(request);
    }
}
