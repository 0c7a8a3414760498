package com.tmall.oreo.network;

import com.tmall.oreo.model.OreoModuleDO;

/**
 * 获取自解压包任务的生命周期接口
 *
 *
 */
public interface IFetchModuleState {

    /**
     * 任务开始时会被调用
     *
     * @param module    自解压包模块名称
     * @param timestamp 任务开始的时间戳
     */
    public void onTaskBegin(String module, long timestamp);

    /**
     * 任务结束时会被调用
     *
     * @param module    自解压包模块名称
     * @param timestamp 任务耗时
     */
    public void onTaskEnd(String module, long timestamp, boolean success);

    /**
     * 任务失败时会被调用
     *
     * @param module    自解压包模块名称
     * @param errorCode 错误码
     * @param errorMsg  错误描述信息
     */
    public void onFetchModuleFailed(String module, String errorCode, String errorMsg);

    /**
     * 任务执行成功时会被调用
     *
     * @param module 获取到的自解压包内容
     */
    public void onFetchModuleSuccess(OreoModuleDO module);
}
