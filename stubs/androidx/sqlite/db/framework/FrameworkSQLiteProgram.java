// Stand-in for AndroidX SQLite's FrameworkSQLiteProgram, binding onto the framework's SQLiteProgram.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

public class FrameworkSQLiteProgram implements SupportSQLiteProgram {
    private final SQLiteProgram program;

    public FrameworkSQLiteProgram(SQLiteProgram program) { this.program = program; }

    public void bindNull(int index) { program.bindNull(index); }

    public void bindLong(int index, long value) { program.bindLong(index, value); }

    public void bindDouble(int index, double value) { program.bindDouble(index, value); }

    public void bindString(int index, String value) { program.bindString(index, value); }

    public void bindBlob(int index, byte[] value) { program.bindBlob(index, value); }

    @Override
    public void close() { program.close(); }
}
