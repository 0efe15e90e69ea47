// Stand-in for the Google Mobile Ads SDK's video controller (obfuscated name m3.q_2).
package m3;

public class q_2 {
    public final Object a = new Object();
    public Object b;
    private a_2 callbacks;

    public void a(a_2 callbacks) {
        synchronized (a) {
            this.callbacks = callbacks;
        }
    }

    public abstract static class a_2 {
        public void a() {
        }
    }
}
