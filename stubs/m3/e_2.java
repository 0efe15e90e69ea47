// Stand-in for the Google Mobile Ads SDK's ad request (obfuscated name m3.e_2) and its builder.
package m3;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
