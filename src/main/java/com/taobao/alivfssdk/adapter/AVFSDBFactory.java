/*
 * Abstract factory that opens an AVFSDataBase by name, optionally under a directory path and with
 * a maximum schema version; any overload may throw.
 */
package com.taobao.alivfssdk.adapter;

public abstract class AVFSDBFactory {
    public abstract AVFSDataBase createDataBase(String dbName) throws Exception;

    public abstract AVFSDataBase createDataBase(String dbPath, String dbName) throws Exception;

    public abstract AVFSDataBase createDataBase(String dbName, int maxVersion) throws Exception;

    public abstract AVFSDataBase createDataBase(String dbPath, String dbName, int maxVersion) throws Exception;
}
