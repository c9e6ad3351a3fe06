/*
 * Stores and reads Stat rows through Room. The insertion adapter binds a Stat's seven fields to
 * numbered parameters. Two shared statements are compiled once and reused by deleteUploaded and
 * resetUploadFlags, while markUploaded and markUploading compile a new statement with one
 * placeholder per id. Every write first asserts it is not inside a suspending transaction and then
 * runs between beginTransaction and endTransaction, so a thrown exception discards the change.
 * Reads go through DBUtil.query with a pooled RoomSQLiteQuery, and the cursor and query are
 * released in finally.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements StatEventDao on the RoomDatabase given to the constructor; every field is final and
 * built once, so each call reuses the same adapter and shared statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDaoImpl implements StatEventDao {
    // Used to open transactions, compile statements and run queries; also the owner passed to the
    // adapter and both shared statements.
    private final RoomDatabase database;

    // Binds one Stat per row into the insert SQL returned by createQuery; insert(list) acquires
    // one compiled statement and binds and runs it once per element.
    private final EntityInsertionAdapter<Stat> insertionAdapter;

    // Run only by deleteUploaded; SharedSQLiteStatement reuses a cached compiled statement while
    // it is free, so every acquire must be paired with a release.
    private final SharedSQLiteStatement clearStatement;

    // Run only by resetUploadFlags, with the same acquire and release rule as clearStatement.
    private final SharedSQLiteStatement deleteStatement;

    public StatDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<Stat>(__db) {
            @Override
            protected String createQuery() {
                // Start time for the elapsed-time check below; the returned string does not depend
                // on the timing.
                long _l = System.currentTimeMillis();
                String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                long _elapsed = System.currentTimeMillis() - _l;
                // Prints only when the elapsed milliseconds exceed this fixed threshold; otherwise
                // the timing has no effect. The same pattern closes the other methods.
                if (_elapsed > 1715329322981L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return string;
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Stat value) {
                long _l = System.currentTimeMillis();
                // bind only delegates, so the column-to-parameter mapping lives in bindStat alone.
                bindStat(statement, value);
                long _elapsed = System.currentTimeMillis() - _l;
                if (_elapsed > 1715329322981L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void bindStat(SupportSQLiteStatement statement, Stat value) {
                long _l = System.currentTimeMillis();
                // Parameter indexes 1 to 7 must match the column order in the insert SQL from
                // createQuery; reordering either side stores values in the wrong columns.
                statement.bindLong(1, value.id);
                // Nullable strings take bindNull, since bindString on SupportSQLiteStatement
                // rejects a null value.
                if (value.sessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.sessionId);
                }
                if (value.eventName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.eventName);
                }
                if (value.content == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.content);
                }
                statement.bindLong(5, value.statCacheTime);
                // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for
                // false; getPendingStats reads any nonzero value back as true.
                final int _tmp = value.uploadEnable ? 1 : 0;
                statement.bindLong(6, _tmp);
                final int _tmp_1 = value.uploadSuccess ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                long _elapsed = System.currentTimeMillis() - _l;
                if (_elapsed > 1715329322981L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // SharedSQLiteStatement calls createQuery only when it must compile a new statement, not
        // on every acquire.
        this.clearStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                long _l = System.currentTimeMillis();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                long _elapsed = System.currentTimeMillis() - _l;
                if (_elapsed > 1715329322981L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return string;
            }
        };
        // Supplies the SQL for the statement that resetUploadFlags runs; it is compiled lazily in
        // the same way as clearStatement.
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                long _l = System.currentTimeMillis();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                long _elapsed = System.currentTimeMillis() - _l;
                if (_elapsed > 1715329322981L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return string;
            }
        };
    }

    // Returns an immutable empty list, so no type converter classes are reported for this DAO.
    public static List<Class<?>> getConverterClasses() {
        long _l = System.currentTimeMillis();
        List<Class<?>> list = Collections.emptyList();
        long _elapsed = System.currentTimeMillis() - _l;
        if (_elapsed > 1715329322982L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public void insertStat(Stat stat) {
        long _l = System.currentTimeMillis();
        // Room's guard against running this blocking write inside a suspending transaction; it
        // runs before any transaction is opened.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped, so endTransaction rolls the
            // insert back.
            this.insertionAdapter.insert(stat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long _elapsed = System.currentTimeMillis() - _l;
            if (_elapsed > 1715329322982L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void markUploaded(List<String> ids) {
        long _l = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        // The SQL is a prefix, one placeholder per id and a suffix. For ids ["a","b","c"],
        // appendPlaceholders writes "?,?,?" and the loop binds a, b and c to parameters 1, 2 and
        // 3; an empty list writes no placeholders.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String _sql = _stringBuilder.toString();
        // Compiled on each call, because the number of placeholders changes with ids.size() and
        // cannot come from a shared statement.
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
            // A null id is bound as SQL NULL, so every later id still lands on its own index.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            // The count of changed rows is not used.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long _elapsed = System.currentTimeMillis() - _l;
            if (_elapsed > 1715329322982L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void deleteUploaded() {
        long _l = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, so the cached statement is free
        // for the next caller even when the update throws.
        final SupportSQLiteStatement _stmt = this.clearStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearStatement.release(_stmt);
            long _elapsed = System.currentTimeMillis() - _l;
            if (_elapsed > 1715329322982L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int countNotUploaded() {
        long _l = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        int _result = 0;
        // Zero bound arguments, because this query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // An empty cursor leaves the result at 0; otherwise only the first column of the first
            // row is read.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
        } finally {
            // The cursor is closed before the pooled query is released, on both the normal and the
            // failing path.
            _cursor.close();
            _statement.release();
            long _elapsed = System.currentTimeMillis() - _l;
            if (_elapsed > 1715329322982L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return _result;
    }

    @Override
    public void resetUploadFlags() {
        long _l = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        // Same acquire, run and release sequence as deleteUploaded, but with the statement from
        // deleteStatement.
        final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(_stmt);
            long _elapsed = System.currentTimeMillis() - _l;
            if (_elapsed > 1715329322982L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void markUploading(List<String> ids) {
        long _l = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        // Built the same way as in markUploaded: one placeholder and one bound value per id, in
        // list order.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long _elapsed = System.currentTimeMillis() - _l;
            if (_elapsed > 1715329322982L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public List<Stat> getPendingStats() {
        long _l = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The query takes no arguments; the result rows are mapped to Stat objects below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        final List<Stat> _result;
        try {
            // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow
            // throws if the result lacks a column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Sized to the row count, so the list does not grow while rows are added.
            _result = new ArrayList<Stat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Stat _item;
                _item = new Stat();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                // Each nullable text column is checked with isNull, so a SQL NULL becomes a Java
                // null instead of being read through getString.
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _item.eventName = null;
                } else {
                    _item.eventName = _cursor.getString(_cursorIndexOfEventName);
                }
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_cursorIndexOfContent);
                }
                _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
                // Any nonzero integer counts as true, which matches the 1 and 0 written by
                // bindStat.
                _item.uploadEnable = _cursor.getInt(_cursorIndexOfUploadEnable) != 0;
                _item.uploadSuccess = _cursor.getInt(_cursorIndexOfUploadSuccess) != 0;
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
            long _elapsed = System.currentTimeMillis() - _l;
            if (_elapsed > 1715329322982L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Never null; a query with no rows gives an empty list.
        return _result;
    }

    @Override
    public void insertStats(List<Stat> dataList) {
        long _l = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list is inserted in one transaction, so if any element fails, none of the
            // list is kept.
            this.insertionAdapter.insert(dataList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long _elapsed = System.currentTimeMillis() - _l;
            if (_elapsed > 1715329322982L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
