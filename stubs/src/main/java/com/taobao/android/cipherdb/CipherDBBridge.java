// Stand-in for the encrypted database's JNI bridge (the maker's native library, never loaded here): its methods are
// native, so each call throws UnsatisfiedLinkError and the held CipherDB/CipherDBCursor take their own fallback for a
// missing library (error -100, the handle reset to 0).
package com.taobao.android.cipherdb;

public class CipherDBBridge {

    final CipherDB cipherDB;

    public CipherDBBridge(CipherDB cipherDB) {
        this.cipherDB = cipherDB;
    }

    public native long getDBHandleInstance();

    public native void openDB(long handle, boolean threadSafe, String path, int mode, String key, int version);

    public native void close(long handle);

    public native int beginTransaction(long handle, boolean threadSafe);

    public native int setTransactionSuccessful(long handle, boolean threadSafe);

    public native int endTransaction(long handle, boolean threadSafe);

    public native int getChangeCount(long handle, boolean totalChange, boolean threadSafe);

    public native long createStatement(long handle, boolean threadSafe, String sql);

    public native void execStatement(long statement, boolean threadSafe);

    public native void execBatchUpdate(long handle, String sql, boolean threadSafe);

    public native int getParamCount(long statement, boolean threadSafe);

    public native void bind(long statement, boolean threadSafe, int index, byte[] value);

    public native void bind(long statement, boolean threadSafe, int index, double value);

    public native void bind(long statement, boolean threadSafe, int index, long value);

    public native void bind(long statement, boolean threadSafe, int index, int value);

    public native void bind(long statement, boolean threadSafe, int index, String value);

    public native void bind(long statement, boolean threadSafe, int index);

    public static native int closeStatement(long statement, boolean threadSafe);

    public static native String getErrorMsg(int errorCode);

    public static native boolean execStepStatement(long statement, boolean threadSafe);

    public static native int getColumnInt(long statement, boolean threadSafe, int column);

    public static native int getColumnInt(long statement, boolean threadSafe, String column);

    public static native long getColumnLong(long statement, boolean threadSafe, int column);

    public static native long getColumnLong(long statement, boolean threadSafe, String column);

    public static native double getColumnDouble(long statement, boolean threadSafe, int column);

    public static native double getColumnDouble(long statement, boolean threadSafe, String column);

    public static native String getColumnString(long statement, boolean threadSafe, int column);

    public static native String getColumnString(long statement, boolean threadSafe, String column);

    public static native byte[] getColumnBytes(long statement, boolean threadSafe, int column);

    public static native byte[] getColumnBytes(long statement, boolean threadSafe, String column);

    public static native int getColumnType(long statement, boolean threadSafe, int column);

    public static native int getColumnType(long statement, boolean threadSafe, String column);

    public static native int getColumnIndex(long statement, boolean threadSafe, String column);

    public static native String getColumnName(long statement, boolean threadSafe, int column);

    public static native int getColumnCount(long statement, boolean threadSafe);
}
