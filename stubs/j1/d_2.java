// Stand-in for AndroidX SQLite's framework program wrapper (obfuscated name j1.d_2).
package j1;

import android.database.sqlite.SQLiteProgram;

public class d_2 implements i1.d_2 {
    private final SQLiteProgram program;

    public d_2(SQLiteProgram program) { this.program = program; }

    public void x(int index) { program.bindNull(index); }

    public void g(int index, long value) { program.bindLong(index, value); }

    public void c(int index, double value) { program.bindDouble(index, value); }

    public void y(int index, String value) { program.bindString(index, value); }

    public void a(int index, byte[] value) { program.bindBlob(index, value); }

    @Override
    public void close() { program.close(); }
}
