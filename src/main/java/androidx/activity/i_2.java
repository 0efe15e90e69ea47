package androidx.activity;

public final class i_2 {
    public static String b(String first, String second) {
        return first + second;
    }
}
