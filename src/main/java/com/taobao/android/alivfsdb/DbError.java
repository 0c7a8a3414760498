/*
 * Pairs an integer error code with a message for a failed DbResult.
 */
package com.taobao.android.alivfsdb;

public class DbError {

    public int errorCode;

    public String errorMsg;

    public DbError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
