/*
 * DbResult subtype for extension tasks, with the processor's output held in extResult.
 */
package com.taobao.android.alivfsdb;

public class ExtDbResult extends DbResult {

    public Object extResult;

    public ExtDbResult(DbError aliDBError) {
        super(aliDBError);
    }

    public ExtDbResult(DbError aliDBError, Object extResult) {
        super(aliDBError);
        this.extResult = extResult;
    }
}
