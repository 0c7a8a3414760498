/*
 * A workflow step that takes the page-group list produced by the previous step and stores it
 * through the cache store singleton, returning null.
 */
package com.alibaba.aliweex.hc.cache;

import com.alibaba.aliweex.plugin.WorkFlow;

import java.util.ArrayList;

/**
 * Hands the resolved package groups to the cache store.
 */
class CacheResourceAction implements WorkFlow.Action {
  final WeexCacheHandler handler;

  CacheResourceAction(WeexCacheHandler handler) {
    this.handler = handler;
  }

  @Override
  public Object call(Object arg) {
    // Unchecked cast: the incoming argument must be that page-group list.
    return cacheResources((ArrayList) arg);
  }

  public Void cacheResources(ArrayList<Package.PageGroup> groupInfoList) {
    CacheStore.getInstance().cacheResource(groupInfoList);
    return null;
  }
}
