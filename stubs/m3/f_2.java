// Stand-in for the Google Mobile Ads SDK's ad size (obfuscated name m3.f_2).
package m3;

public class f_2 {
    public static final f_2 h = new f_2(320, 50);

    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
