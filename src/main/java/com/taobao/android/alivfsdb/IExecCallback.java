/*
 * Receives a plain task's DbResult on a callback executor thread.
 */
package com.taobao.android.alivfsdb;

public interface IExecCallback {

    public void onExecDone(DbResult dbResult);
}
