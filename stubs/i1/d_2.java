// Stand-in for AndroidX SQLite's SupportSQLiteProgram (obfuscated name i1.d_2).
package i1;

import java.io.Closeable;

public interface d_2 extends Closeable {
}
