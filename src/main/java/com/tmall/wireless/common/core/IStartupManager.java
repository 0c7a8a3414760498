package com.tmall.wireless.common.core;

/**
 * 启动管理器， 处理APP启动时的初始化任务
 *
 */
public interface IStartupManager {

    /**
     * 启动管理器， 启动各个初始化任务
     */
    void start();

    /**
     * 等待任务完成
     * @return 是否正常结束
     */
    boolean waitUntilFinish();

    /**
     * 是否已经结束
     * @return 是否
     */
    boolean isFinished();
}
