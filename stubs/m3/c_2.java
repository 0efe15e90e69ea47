// Stand-in for the Google Mobile Ads SDK's ad listener (obfuscated name m3.c_2).
package m3;

public abstract class c_2 {
    public void b(j_2 error) {
    }

    public void d() {
    }
}
