/*
 * Holds the outcome of one task: a null aliDBError means success, with rows in aliResultSet for
 * queries and the change count in changeCount for updates.
 */
package com.taobao.android.alivfsdb;

/**
 * 查询或操作处理的结果
 */
public class DbResult {

    public DbError aliDBError;

    public DbResultSet aliResultSet;

    public int changeCount = 0;

    public DbResult(DbError aliDBError) {
        this.aliDBError = aliDBError;
    }

    public DbResult(DbError aliDBError, DbResultSet aliResultSet) {
        this.aliDBError = aliDBError;
        this.aliResultSet = aliResultSet;
    }
}
