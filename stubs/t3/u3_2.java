// Stand-in for the Google Mobile Ads SDK's ad listener wrapper (obfuscated name t3.u3_2).
package t3;

import m3.c_2;

public class u3_2 {
    public final c_2 a;

    public u3_2(c_2 listener) {
        a = listener;
    }
}
