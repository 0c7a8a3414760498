/*
 * Contract for an update check: register a listener, then call execute with the items to check.
 * Results arrive through the ICheckUpdateState callbacks.
 */
package com.tmall.oreo.network;

import com.tmall.oreo.network.model.OreoCheckUpdateItem;

import java.util.List;

/**
 * 检查更新任务的统一接口
 *
 *
 */
public interface ICheckUpdateTask {

    public void execute(List<OreoCheckUpdateItem> checkList);

    public void registerListener(ICheckUpdateState listener);

    public void unregisterListener(ICheckUpdateState listener);

}
