package com.tmall.wireless.ant.lifecycle;

import android.app.Application;

import com.tmall.wireless.ant.model.ExperimentGroup;

import java.util.List;

public interface AntLifecycle {

    /**
     * 初始化
     */
    void init(Application context);

    /**
     * 根据配置初始化
     */
    void init(Application application, AntInitConfig config);

    /**
     * 获取实验组名称
     *
     * @param component 组件名
     * @param module 模块名
     * @return 实验组名称
     */
    String getExperiments(String component, String module);


    /**
     * OrangeConfigWatcher calls this when the remote config version is greater than
     * getCurrentVersion.
     */
    void updateAntData();

    /**
     * 获取本地存储的ab test 版本
     */
    int getCurrentVersion();

    /**
     * 获取本地的实验实例
     *
     * @return 返回结果为实验实例的jsonString
     */
    String getAllExperimentInfo();

    /**
     * 获取 sync pool 中实验详情列表
     *
     * @return List<ExperimentGroup> 实验组列表
     * @see ExperimentGroup
     **/
    List<ExperimentGroup> getSyncPoolExperiments();

    /**
     * 获取当前 running pool 中实验详情列表
     *
     * @return List<ExperimentGroup> 实验组列表
     * @see ExperimentGroup
     **/
    List<ExperimentGroup> getRunningPoolExperiments();

    /**
     * 获取指定pageName的Experiments
     */
    String getExperimentsByPageName(String pageName);

    /**
     * 打开或关闭同步功能
     */
    void toggleSyncEnable();

    /**
     * 查询同步功能状态
     */
    boolean getSyncEnable();

    /**
     * 根据key获桶列表
     */
    List<String> getBucketsByComponent(String key);

    /**
     * 清理所有实验
     */
    void clearExperiments();

    /**
     * 放置实验
     */
    boolean mockExperiment(ExperimentGroup experimentGroup);

    /**
     * 实验是否可用
     */
    boolean enableExperiment(String componet, String module);
}
