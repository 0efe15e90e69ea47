/*
 * Exercises PooledStatement against an in-memory SQLite database. Values bound by index are copied
 * onto a real compiled statement through bindTo and inserted. It then checks the static POOL:
 * released statements are kept keyed by capacity, handed out again by obtain, and the pool stops
 * growing at ten entries.
 */
package data.sqlite;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PooledStatementTest {
    @Test
    public void boundStatementRunsOnSqliteAndPoolIsReusedAndTrimmed() throws Exception {
        // Clearing the shared static pool first keeps releases from other tests out of the counts.
        PooledStatement.POOL.clear();
        // A null path gives an in-memory database.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (a INTEGER, b TEXT, c TEXT)");

        PooledStatement st = PooledStatement.obtain("INSERT INTO t VALUES (?, ?, ?)", 3);
        st.bindLong(1, 42);
        st.bindString(2, "hi");
        st.bindNull(3);
        // The pooled object holds only the SQL and the bindings. The real statement is compiled
        // from getSql and filled through FrameworkSQLiteProgram.
        SQLiteStatement real = db.compileStatement(st.getSql());
        st.bindTo(new FrameworkSQLiteProgram(real));
        real.executeInsert();
        assertEquals(1, db.compileStatement("SELECT count(*) FROM t WHERE a = 42 AND b = 'hi' AND c IS NULL")
                .simpleQueryForLong());

        st.release();
        PooledStatement other = new PooledStatement(3);
        other.release();
        // Two releases with capacity 3 leave one entry. obtain asking for 2 then returns that
        // capacity-3 statement, other, and empties the pool.
        assertEquals(1, PooledStatement.POOL.size());
        assertSame(other, PooledStatement.obtain("SELECT ?", 2));
        assertTrue(PooledStatement.POOL.isEmpty());

        // Capacities 1 to 16 are released into an empty pool. Only 10 entries remain and the
        // largest key is 10, so every release after the tenth is dropped.
        for (int cap = 1; cap <= 16; cap++) new PooledStatement(cap).release();
        assertEquals(10, PooledStatement.POOL.size());
        assertEquals(10, (int) PooledStatement.POOL.lastKey());
        db.close();
    }
}
