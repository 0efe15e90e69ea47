/*
 * Reusable SQLite query object for androidx SupportSQLite. obtain hands out a pooled statement
 * whose capacity covers the argument count, and the caller binds arguments by 1-based index.
 * bindTo replays them onto a FrameworkSQLiteProgram, and release puts the statement back. The
 * static POOL, keyed by capacity, is shared by all threads and guarded by its own monitor.
 */
package data.sqlite;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class PooledStatement implements SupportSQLiteQuery, SupportSQLiteProgram {

    /**
     * Trimming starts once the pool holds more than 15 entries and cuts it back to 10, dropping
     * the largest capacities first; 16 entries lose 6.
     */
    private static final int POOL_SIZE_TO_START_TRIM = 15;
    private static final int POOL_SIZE_TRIM_TO = 10;

    // Пул: TreeMap позволяет найти ближайший больший capacity через ceilingEntry.
    public static final TreeMap<Integer, PooledStatement> POOL = new TreeMap<>();

    public volatile String sql;
    /**
     * Maximum number of arguments this instance can hold; it is fixed for the instance's life and
     * used as its pool key.
     */
    public final int capacity;
    public final int[] bindTypes;
    public final long[] longArgs;
    public final double[] doubleArgs;
    public final String[] stringArgs;
    public final byte[][] blobArgs;
    /**
     * Arguments in use for the current query, at most capacity; bindTo replays only indices 1 to
     * argCount.
     */
    public int argCount;

    private static final int BIND_NULL = 1;
    private static final int BIND_LONG = 2;
    private static final int BIND_DOUBLE = 3;
    private static final int BIND_STRING = 4;
    private static final int BIND_BLOB = 5;

    public static PooledStatement obtain(String sql, int argCount) {
        synchronized (POOL) {
            // Picks the smallest pooled capacity of at least argCount: with 2, 5 and 8 pooled, a
            // request for 4 takes 5 and leaves 2 and 8.
            Map.Entry<Integer, PooledStatement> entry = POOL.ceilingEntry(argCount);
            if (entry != null) {
                POOL.remove(entry.getKey());
                PooledStatement st = entry.getValue();
                // Bind types and values from the previous user stay in the arrays, so every index
                // 1..argCount must be bound again before bindTo() runs.
                st.sql = sql;
                st.argCount = argCount;
                return st;
            }
        }
        // When nothing in the pool fits, a new statement is created sized exactly to argCount.
        PooledStatement st = new PooledStatement(argCount);
        st.sql = sql;
        st.argCount = argCount;
        return st;
    }

    public PooledStatement(int capacity) {
        this.capacity = capacity;
        // Each array gets one extra slot because bind indices are 1-based; slot 0 is never used.
        int size = capacity + 1;
        this.bindTypes = new int[size];
        this.longArgs = new long[size];
        this.doubleArgs = new double[size];
        this.stringArgs = new String[size];
        this.blobArgs = new byte[size][];
    }

    @Override public final String getSql() { return sql; }

    /**
     * The pool key is the capacity, so releasing a second statement of the same capacity replaces
     * the first in the map. After release, another caller's obtain can hand this instance out
     * again.
     */
    public final void release() {
        synchronized (POOL) {
            POOL.put(capacity, this);

            // Эвикция лишних: если пул переполнен — убираем самые большие слоты
            if (POOL.size() > POOL_SIZE_TO_START_TRIM) {
                int toRemove = POOL.size() - POOL_SIZE_TRIM_TO;
                Iterator<Integer> it = POOL.descendingKeySet().iterator();
                while (toRemove-- > 0) {
                    it.next();
                    it.remove();
                }
            }
        }
    }

    /**
     * Does nothing; statements return to the pool only through release.
     */
    @Override
    public final void close() {
    }

    public final void bindNull(int index) { bindTypes[index] = BIND_NULL; }

    public final void bindLong(int index, long value) {
        bindTypes[index] = BIND_LONG;
        longArgs[index] = value;
    }

    public final void bindString(int index, String value) {
        bindTypes[index] = BIND_STRING;
        stringArgs[index] = value;
    }

    @Override
    public final void bindTo(SupportSQLiteProgram binder) {
        // Replays stored values by index. A slot whose type is still 0, as in a fresh statement,
        // matches no case and is left unbound. The binder must be a FrameworkSQLiteProgram, or the
        // cast throws ClassCastException.
        for (int i = 1; i <= argCount; i++) {
            switch (bindTypes[i]) {
                case BIND_NULL:   ((FrameworkSQLiteProgram) binder).bindNull(i); break;
                case BIND_LONG:   ((FrameworkSQLiteProgram) binder).bindLong(i, longArgs[i]); break;
                case BIND_DOUBLE: ((FrameworkSQLiteProgram) binder).bindDouble(i, doubleArgs[i]); break;
                case BIND_STRING: ((FrameworkSQLiteProgram) binder).bindString(i, stringArgs[i]); break;
                case BIND_BLOB:   ((FrameworkSQLiteProgram) binder).bindBlob(i, blobArgs[i]); break;
            }
        }
    }
}
