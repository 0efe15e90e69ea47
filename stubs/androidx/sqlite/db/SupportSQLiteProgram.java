// Stand-in for AndroidX SQLite's SupportSQLiteProgram.
package androidx.sqlite.db;

import java.io.Closeable;

public interface SupportSQLiteProgram extends Closeable {
}
