/*
 * Abstract row cursor over a query result, as returned by AVFSDataBase.execQuery. Callers step
 * through rows with next, read each column either by index or by name, then call close.
 */
package com.taobao.alivfssdk.adapter;

public abstract class AVFSDBCursor {

    public abstract int getColumnCount();
    public abstract int getColumnIndex(String columnName);
    public abstract String getColumnName(int columnIndex);

    public abstract boolean next();
    public abstract void close();

    /**
     * The type is reported as a bare int code that nothing in this class interprets.
     */
    public abstract int getType(int columnIndex);

    public abstract int getInt(int columnIndex);
    public abstract long getLong(int columnIndex);
    public abstract double getDouble(int columnIndex);
    public abstract String getString(int columnIndex);
    public abstract byte[] getBytes(int columnIndex);


    public abstract int getType(String columnName);

    public abstract int getInt(String columnName);
    public abstract long getLong(String columnName);
    public abstract double getDouble(String columnName);
    public abstract String getString(String columnName);
    public abstract byte[] getBytes(String columnName);
}
