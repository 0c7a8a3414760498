package org.tensorflow.contrib.tmall.sqlite;

import android.text.TextUtils;

/**
 * Exposes methods to manage a SQLite database, such as executing SQL statement and retrieving
 * results.
 */
public class Database {
    /**
     * With a null or empty name every operation becomes a no-op that returns its failure value:
     * -1, an empty cursor or false.
     */
    private String mDbName = null;

    public static final String TAG = "EdgeCompute";

    /**
     * Construct one database instance used to do some database operations.
     *
     * @param dbName The database path where will be opened or created.
     */
    public Database(String dbName) {
        mDbName = dbName;
    }

    /** Add a new data to the database. */
    public int insert(String sql, Object[] selectionArgs) {
        if (TextUtils.isEmpty(mDbName)) {
            return -1;
        }
        DbManager manager = DbManager.getInstance();
        // A null or empty selectionArgs reaches native code as a null array, not an empty one.
        String[] strings = argsToStringArray(selectionArgs);
        return manager.nativeInsert(mDbName, sql, strings);
    }

    /**
     * Update all rows that match the selection. Caller must make sure the string argument
     * compatible with the columnInfo type in db.
     */
    public int update(String sql, Object[] selectionArgs) {
        if (TextUtils.isEmpty(mDbName)) {
            return -1;
        }
        DbManager manager = DbManager.getInstance();
        String[] strings = argsToStringArray(selectionArgs);
        return manager.nativeUpdate(mDbName, sql, strings);
    }

    /** Delete rows that match the selection. */
    public int delete(String sql, Object[] selectionArgs) {
        if (TextUtils.isEmpty(mDbName)) {
            return -1;
        }
        DbManager manager = DbManager.getInstance();
        String[] strings = argsToStringArray(selectionArgs);
        return manager.nativeDelete(mDbName, sql, strings);
    }

    /**
     * Query the given database. The string arguments will be parsed to the respective type
     * in db.
     */
    public Cursor query(String sql, Object[] selectionArgs) {
        if (TextUtils.isEmpty(mDbName)) {
            // An empty cursor is returned instead of null, so callers can loop and close without a
            // null check.
            return new CursorImpl(0);
        }

        DbManager manager = DbManager.getInstance();
        String[] strings = argsToStringArray(selectionArgs);
        long result = manager.nativeQuery(mDbName, sql, strings);
        return new CursorImpl(result);
    }

    /**
     * Execute the given sql with selectionArgs and parse the string arguments to the respective
     * type in db.
     */
    public boolean execSQL(String sql, Object[] selectionArgs) {
        if (TextUtils.isEmpty(mDbName)) {
            return false;
        }

        DbManager manager = DbManager.getInstance();
        String[] strings = argsToStringArray(selectionArgs);
        return manager.nativeExecSQL(mDbName, sql, strings);
    }

    /**
     * Begins a transaction. The changes are committed or rolled back when endTransaction is
     * called, depending on whether setTransactionSuccessful was called.
     */
    public void beginTransaction() {
        // On an empty name the transaction calls do nothing and report nothing, so there is no
        // error showing that no transaction began.
        if (!TextUtils.isEmpty(mDbName)) {
            DbManager manager = DbManager.getInstance();
            manager.nativeBeginTransaction(mDbName);
        }
    }

    /** Marks the current transaction as successful. */
    public void setTransactionSuccessful() {
        if (!TextUtils.isEmpty(mDbName)) {
            DbManager manager = DbManager.getInstance();
            manager.nativeSetTransactionSuccessful(mDbName);
        }
    }

    /**
     * End a transaction. See beginTransaction for notes about how to use this and when
     * transactions are committed and rolled back.
     */
    public void endTransaction() {
        if (!TextUtils.isEmpty(mDbName)) {
            DbManager manager = DbManager.getInstance();
            manager.nativeEndTransaction(mDbName);
        }
    }

    /** Close the database. Currently performs no work. */
    public void close() {
        if (TextUtils.isEmpty(mDbName)) {
            return;
        }
    }

    /**
     * Turns bind arguments into strings for native code. For example, 42L gives "42" and 1.5f
     * gives "1.5". Returns null for a null or empty array.
     */
    private String[] argsToStringArray(Object[] selectionArgs) {
        if (selectionArgs != null && selectionArgs.length > 0) {
            String[] strings = new String[selectionArgs.length];
            for (int i = 0; i < selectionArgs.length; i++) {
                if (selectionArgs[i] == null) {
                    // A null element is sent as the four-character text "NULL".
                    strings[i] = "NULL";
                } else if (selectionArgs[i] instanceof Integer || selectionArgs[i] instanceof Short
                        || selectionArgs[i] instanceof Long) {
                    strings[i] = String.valueOf(selectionArgs[i]);
                } else if (selectionArgs[i] instanceof Float) {
                    strings[i] = String.valueOf(selectionArgs[i]);
                } else if (selectionArgs[i] instanceof String) {
                    strings[i] = (String) selectionArgs[i];
                } else {
                    String message = "not support type. value + " + selectionArgs[i];
                    // Types not listed above, such as Double or Boolean, are sent through
                    // toString() rather than rejected; 2.5d becomes "2.5".
                    strings[i] = selectionArgs[i].toString();
                }
            }
            return strings;
        }
        return null;
    }
}
