// Stand-in for AndroidX SQLite's SupportSQLiteQuery (obfuscated name i1.e_2).
package i1;

public interface e_2 {
    String c();

    void a(d_2 program);
}
