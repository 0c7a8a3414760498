/*
 * Holds one native handle for the single shared instance and exposes protected wrappers that
 * Database and CursorImpl call. Each wrapper passes that handle first to a static native method,
 * together with a database path, SQL and string arguments, or a cursor handle. getInstance builds
 * the instance lazily, and that is where the handle is fetched, so every wrapper works against the
 * same native state. Databases are identified only by the path string sent on each call; nothing
 * here keeps a table of opened databases.
 */
package org.tensorflow.contrib.tmall.sqlite;

/** The class responsible for actually executing the db operations. */
public class DbManager {
    private DbManager() {
        // This is the only call to nativeGetNativeHandle; every wrapper reuses the result for the
        // life of this instance.
        nativeHandle = nativeGetNativeHandle();
    }

    public static DbManager getInstance() {
        // Created on first use; later calls return the same object, so the constructor's native
        // handle is fetched once.
        if (sInstance == null) {
            sInstance = new DbManager();
        }
        return sInstance;
    }

    /** Set a new basepath. All the dbs will be opened/created in this path. */
    public void setBasePath(String newBasePath) {
        nativeSetBasePath(nativeHandle, newBasePath);
    }

    /** Open an existing database. If the database in not existed, it will be created first. */
    public Database openOrCreateDatabase(String dbPath) {
        // No native call happens here: the path is only stored in the returned Database and sent
        // along with each of its later operations.
        return new Database(dbPath);
    }

    /**
     * Insert, update and delete return the native int as is; Database returns -1 on its own when
     * its path is empty, and these wrappers are not reached in that case.
     */
    protected int nativeInsert(String dbPath, String sql, String[] selectionArgs) {
        return nativeInsert(nativeHandle, dbPath, sql, selectionArgs);
    }

    protected int nativeUpdate(String dbPath, String sql, String[] selectionArgs) {
        return nativeUpdate(nativeHandle, dbPath, sql, selectionArgs);
    }

    protected int nativeDelete(String dbPath, String sql, String[] selectionArgs) {
        return nativeDelete(nativeHandle, dbPath, sql, selectionArgs);
    }

    /**
     * bindArgs is the String array built by Database, or null when no arguments were given.
     */
    protected boolean nativeExecSQL(String dbPath, String sql, String[] bindArgs) {
        return nativeExecSQL(nativeHandle, dbPath, sql, bindArgs);
    }

    protected void nativeBeginTransaction(String dbPath) {
        // Looks up the singleton instead of reading the field; since the constructor is private
        // and only getInstance calls it, this is the same handle the other wrappers use.
        DbManager manager = DbManager.getInstance();
        nativeBeginTransaction(manager.nativeHandle, dbPath);
    }

    protected void nativeSetTransactionSuccessful(String dbPath) {
        DbManager manager = DbManager.getInstance();
        nativeSetTransactionSuccessful(manager.nativeHandle, dbPath);
    }

    protected void nativeEndTransaction(String dbPath) {
        DbManager manager = DbManager.getInstance();
        nativeEndTransaction(manager.nativeHandle, dbPath);
    }

    /**
     * The returned long is wrapped unchecked in a CursorImpl, which treats 0 as an empty cursor.
     */
    protected long nativeQuery(String dbPath, String sql, String[] selectionArgs) {
        return nativeQuery(nativeHandle, dbPath, sql, selectionArgs);
    }

    protected boolean nativeCursorMoveToNext(long cursorHandle) {
        // CursorImpl reaches the cursor wrappers only while its own handle is nonzero.
        return nativeCursorMoveToNext(nativeHandle, cursorHandle);
    }

    protected int nativeCursorGetColumnCount(long cursorHandle) {
        return nativeCursorGetColumnCount(nativeHandle, cursorHandle);
    }

    protected int nativeCursorGetInt(long cursorHandle, int index) {
        return nativeCursorGetInt(nativeHandle, cursorHandle, index);
    }

    protected String nativeCursorGetString(long cursorHandle, int index) {
        return nativeCursorGetString(nativeHandle, cursorHandle, index);
    }

    protected long nativeCursorGetLong(long cursorHandle, int index) {
        return nativeCursorGetLong(nativeHandle, cursorHandle, index);
    }

    protected float nativeCursorGetFloat(long cursorHandle, int index) {
        return nativeCursorGetFloat(nativeHandle, cursorHandle, index);
    }

    protected int nativeCursorGetCount(long cursorHandle) {
        return nativeCursorGetCount(nativeHandle, cursorHandle);
    }

    protected int nativeCursorGetColumnIndex(long cursorHandle, String columnName) {
        return nativeCursorGetColumnIndex(nativeHandle, cursorHandle, columnName);
    }

    protected void nativeCursorClose(long cursorHandle) {
        // CursorImpl zeroes its own handle after this call, so that class passes a given cursor
        // handle here at most once.
        nativeCursorClose(nativeHandle, cursorHandle);
    }

    private static DbManager sInstance = null;
    /**
     * Set once in the constructor and never changed afterwards.
     */
    private long nativeHandle = 0;

    /**
     * Every native entry point is static and takes the manager handle first, so the state it acts
     * on lives behind that handle rather than in this object.
     */
    private static native void nativeSetBasePath(long nativeHandle, String newBasePath);

    private static native long nativeQuery(long nativeHandle, String dbPath, String sql,
                                           String[] selectionArgs);

    private static native boolean nativeExecSQL(long nativeHandle, String dbPath, String sql,
                                                String[] selectionArgs);

    private static native int nativeInsert(long nativeHandle, String dbPath, String sql,
                                           String[] selectionArgs);

    private static native int nativeUpdate(long nativeHandle, String dbPath, String sql,
                                           String[] selectionArgs);

    private static native int nativeDelete(long nativeHandle, String dbPath, String sql,
                                           String[] selectionArgs);

    private static native long nativeGetNativeHandle();

    private static native boolean nativeCursorMoveToNext(long nativeHandle, long cursorHandle);

    private static native int nativeCursorGetColumnCount(long nativeHandle, long cursorHandle);

    private static native int nativeCursorGetInt(long nativeHandle, long cursorHandle, int index);

    private static native long nativeCursorGetLong(long nativeHandle, long cursorHandle, int index);

    private static native float nativeCursorGetFloat(long nativeHandle, long cursorHandle,
                                                     int index);

    private static native String nativeCursorGetString(long nativeHandle, long cursorHandle,
                                                       int index);


    private static native int nativeCursorGetCount(long nativeHandle, long cursorHandle);

    private static native int nativeCursorGetColumnIndex(long nativeHandle, long cursorHandle,
                                                         String columnName);

    private static native void nativeCursorClose(long nativeHandle, long cursorHandle);


    private static native void nativeBeginTransaction(long nativeHandle, String dbPath);

    private static native void nativeSetTransactionSuccessful(long nativeHandle, String dbPath);

    private static native void nativeEndTransaction(long nativeHandle, String dbPath);
}
