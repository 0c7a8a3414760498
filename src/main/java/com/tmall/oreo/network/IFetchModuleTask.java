/*
 * Contract for fetching one module by name, reporting progress and outcome to a registered
 * IFetchModuleState.
 */
package com.tmall.oreo.network;

/**
 * 自解压扩展包（module）获取任务的统一接口
 *
 *
 */
public interface IFetchModuleTask {

    public void execute(String module);

    public void registerListener(IFetchModuleState listener);

    public void unregisterListener(IFetchModuleState listener);

}
