// Stand-in for the Google Mobile Ads SDK's load error (obfuscated name m3.j_2).
package m3;

public class j_2 {
    public final int code;
    public final String message;

    public j_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static j_2 noFill() {
        return new j_2(3, "No fill.");
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
