package com.tmall.wireless.common.core;

import android.app.Application;
import android.content.Context;

/**
 * 全局上下文信息中， 解决model 间的交互问题，以接口形式支持各个插件模块 进行参数传递 通过这个接口，在Core中完成基本的跨模块访问接口 采用Plugin的注册机制来解决访问具体类问题
 *
 */
public interface ITMParametersProxy {

    /**
     * 获取当前Application参数
     * @return Application对象
     */
    Application getApplication();

    /**
     *设置当前Application
     * @param cxt application的上下文对象
     */
    void setApplication(final Application cxt);

    /**
     * 获取启动管理器
     * @return 启动管理器
     */
    IStartupManager getStartupManager();

    /**
     * 获取当前帐号管理器
     * @return 帐号管理器
     */
    ITMAccountManager getAccountManager();

    /**
     * 获取全局配置管理器
     * @return 配置管理器
     */
    ITMConfigurationManager getConfigManager();

    /**
     * 网络状态管理器， 指示当前是否可用网络
     * @return 网络管理器
     */
    ITMNetworkStatusManager getNetworkStatusManager();

    /**
     * 全局数据访问中心
     * @return 数据中心
     */
    ITMNetDataService getNetDataService();

    /**
     * 设备信息信息提供者
     * @return 设备信息提供
     */
    ITMDeviceInfoProvider getDeviceInfoProvider();

    /**
     * 全局 临时中转容器
     * @return 临时中转容器
     */
    ITMTransferCache getTransferCache();

    /**
     * CommonUi插件中转类
     * @return CommonUi管理器
     */
    ITMCommonUiManager getCommonUiManager();

    /**
     * 获取当前Context参数
     * @return cxt
     */
    Context getContext();


    /**
     * 设置当前Context
     * @param cxt 上下文对象
     */
    void setContext(final Context cxt);
}
