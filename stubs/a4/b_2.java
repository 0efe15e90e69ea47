// Stand-in for the Google Mobile Ads SDK's native ad (obfuscated name a4.b_2); no load ever delivers one.
package a4;

public abstract class b_2 {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract Object e();

    public abstract Object f();

    public abstract String g();

    public abstract Double i();

    public abstract String j();

    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
