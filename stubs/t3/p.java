// Stand-in for the Google Mobile Ads SDK's client registry (obfuscated name t3.p).
package t3;

public class p {
    public static final p f = new p();

    public final n_2 b = new n_2();
}
