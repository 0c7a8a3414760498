/*
 * Abstract database handle that runs SQL updates and queries, with or without bound arguments, and
 * returns cursors for queries. Neither constructor keeps any of its arguments, so storage is left
 * to subclasses.
 */
package com.taobao.alivfssdk.adapter;

public abstract class AVFSDataBase {

    public AVFSDataBase(String dbName, int maxVersion) {}

    public AVFSDataBase(String dbPath, String dbName, int maxVersion) {}

    public abstract boolean execUpdate(String sql) throws Exception;
    public abstract boolean execUpdate(String sql, Object... args) throws Exception;

    public abstract AVFSDBCursor execQuery(String sql) throws Exception;
    public abstract AVFSDBCursor execQuery(String sql, Object... args) throws Exception;

    public abstract int close();

}
