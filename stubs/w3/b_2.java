// Stand-in for the Google Mobile Ads SDK's full-screen ad load callback (obfuscated name w3.b_2).
package w3;

import m3.j_2;

public abstract class b_2 {
    public abstract void j(Object ad);

    public abstract void h(j_2 error);
}
