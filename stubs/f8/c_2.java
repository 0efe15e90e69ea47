// Stand-in for the Google Mobile Ads SDK's full-screen content callback (obfuscated name f8.c_2).
package f8;

public abstract class c_2 {
    public void g() {
    }

    public void i() {
    }

    public void k() {
    }
}
