/*
 * Callbacks for one update-check run: a begin, a failure or success result, and an end. The task
 * implementations pass onTaskEnd elapsed milliseconds despite the parameter's name.
 */
package com.tmall.oreo.network;

import com.tmall.oreo.model.OreoCheckUpdateDO;

/**
 * 检查更新任务的生命周期接口
 *
 *
 */
public interface ICheckUpdateState {

    public void onTaskBegin(long timestamp);

    // 第一个参数为任务耗时
    public void onTaskEnd(long timestamp, boolean success);

    public void onCheckUpdateFailed(String errorCode, String errorMsg);

    public void onCheckUpdateSuccess(OreoCheckUpdateDO updateInfo);

}
