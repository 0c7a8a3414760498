package org.tensorflow.contrib.tmall.sqlite;

/**
 * The interface for Result Sets of queries against SQLite3 databases. Must close after using it
 * to clear resource.
 */
public interface Cursor {
    /** Move the cursor to the next row. */
    public boolean moveToNext();

    /**
     * Closes the Cursor, releasing all of its resources and making it completely invalid.
     */
    public void close();

    /** Return the total number of columns of the result. */
    public int getColumnCount();

    /**
     * Return the index-th column of int value of the cursor.
     * Caller must make sure that the column value type is int. Otherwise the result is undefined.
     */
    public int getInt(int index);

    /**
     * Return the index-th column of String value of the cursor.
     * Caller must make sure that the column value type is String. Otherwise the result is undefined.
     */
    public String getString(int index);

    /** Return the index-th column of long value of the cursor.
     * Caller must make sure that the column value type is long. Otherwise the result is undefined.
    */
    public long getLong(int index);

    /** Return the index-th column of float value of the cursor.
     * Caller must make sure that the column value type is float. Otherwise the result is undefined.
    */
    public float getFloat(int index);

    /** Return the total number of rows in the cursor. */
    public int getCount();

    /**
     * Return the zero-based index for the given column name. If the column name does not exist,
     * return -1.
     */
    public int getColumnIndex(String columnName);
}
