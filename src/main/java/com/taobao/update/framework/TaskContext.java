/*
 * Mutable result carrier for a task: success starts true, errorCode and errorMsg describe a
 * failure, and context holds an Android Context for shared use; toString prints all four fields.
 */
package com.taobao.update.framework;

import android.content.Context;

public class TaskContext {

    /**
     * true 成功；false 失败
     */
    public boolean success = true;

    public int errorCode;

    public String errorMsg;

    /**
     * 设置/读取一些公共的东西
     */
    public Context context;


    @Override
    public String toString() {
        return "TaskContext{" +
                "success=" + success +
                ", errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", context=" + context +
                '}';
    }
}
