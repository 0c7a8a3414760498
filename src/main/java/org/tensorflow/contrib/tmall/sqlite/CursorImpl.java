/*
 * Wraps a native cursor handle returned by a query and forwards each read to the DbManager
 * singleton along with that handle. A handle of 0 stands for a closed or empty cursor. Every
 * method then skips the native call and returns a fixed default (false, 0, empty string, 0.0f or
 * -1), and close zeroes the handle after releasing it, so later calls get those defaults.
 */
package org.tensorflow.contrib.tmall.sqlite;

public class CursorImpl implements Cursor {
    /**
     * Accepts 0 too; Database.query passes 0 when its name is empty, giving a cursor with no rows
     * from the start.
     */
    public CursorImpl(long nativeHandle) {
        nativeCursorHandle = nativeHandle;
    }

    @Override
    public void close() {
        if (nativeCursorHandle != 0) {
            DbManager.getInstance().nativeCursorClose(nativeCursorHandle);
            // Zeroing after the release makes a second close a no-op instead of passing the same
            // handle to nativeCursorClose twice.
            nativeCursorHandle = 0;
        }
    }

    @Override
    public boolean moveToNext() {
        if (nativeCursorHandle == 0) {
            // Returning false lets a while (moveToNext()) loop end at once on a closed or empty
            // cursor.
            return false;
        }
        return DbManager.getInstance().nativeCursorMoveToNext(nativeCursorHandle);
    }

    @Override
    public int getColumnCount() {
        if (nativeCursorHandle == 0) {
            return 0;
        }
        return DbManager.getInstance().nativeCursorGetColumnCount(nativeCursorHandle);
    }

    @Override
    public int getInt(int index) {
        if (nativeCursorHandle == 0) {
            return 0;
        }
        return DbManager.getInstance().nativeCursorGetInt(nativeCursorHandle, index);
    }

    @Override
    public String getString(int index) {
        if (nativeCursorHandle == 0) {
            return "";
        }
        return DbManager.getInstance().nativeCursorGetString(nativeCursorHandle, index);
    }

    @Override
    public long getLong(int index) {
        if (nativeCursorHandle == 0) {
            return 0;
        }
        return DbManager.getInstance().nativeCursorGetLong(nativeCursorHandle, index);
    }

    @Override
    public float getFloat(int index) {
        if (nativeCursorHandle == 0) {
            return 0.0f;
        }
        return DbManager.getInstance().nativeCursorGetFloat(nativeCursorHandle, index);
    }

    @Override
    public int getCount() {
        if (nativeCursorHandle == 0) {
            return 0;
        }
        return DbManager.getInstance().nativeCursorGetCount(nativeCursorHandle);
    }

    @Override
    public int getColumnIndex(String columnName) {
        if (nativeCursorHandle == 0) {
            return -1;
        }
        return DbManager.getInstance().nativeCursorGetColumnIndex(nativeCursorHandle, columnName);
    }

    private long nativeCursorHandle = 0;
}
