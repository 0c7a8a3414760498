/*
 * Receives an extension task's ExtDbResult on a callback executor thread.
 */
package com.taobao.android.alivfsdb;

/**
 * 扩展语句执行回调
 */
public interface IExecExtCallback {

    public void onExecDone(ExtDbResult dbResult);
}
