// Stand-in for the Google Mobile Ads SDK's native-ad-loaded listener wrapper (obfuscated name w4.qw).
package w4;

import a4.b_2;

public class qw {
    public final b_2.c_2 a;

    public qw(b_2.c_2 listener) {
        a = listener;
    }
}
