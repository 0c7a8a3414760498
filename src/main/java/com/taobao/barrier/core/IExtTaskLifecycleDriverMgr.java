/*
 * Contract for attaching and detaching additional ITaskLifecycleDriver instances through paired
 * register and unregister calls.
 */
package com.taobao.barrier.core;

import com.taobao.barrier.core.driver.ITaskLifecycleDriver;

/**
 * 注册/注销额外的生命周期驱动
 */
public interface IExtTaskLifecycleDriverMgr {

    void registerExtraLifecycleDriver(ITaskLifecycleDriver driver);

    void unregisterExtraLifecycleDriver(ITaskLifecycleDriver driver);
}
