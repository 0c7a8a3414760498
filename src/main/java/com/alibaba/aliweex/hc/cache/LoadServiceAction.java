/*
 * Workflow step queued by scheduleLoad that starts the owner's full reload chain; it returns null
 * because nothing in its task uses a value.
 */
package com.alibaba.aliweex.hc.cache;

import com.alibaba.aliweex.plugin.WorkFlow;

//reloads the JS service modules
class LoadServiceAction implements WorkFlow.Action {
    final ServiceCacheManager owner;

    LoadServiceAction(ServiceCacheManager serviceCacheManager) {
        owner = serviceCacheManager;
    }

    @Override
    public Object call(Object o) {
        return loadServiceTask((Void) o);
    }

    public Void loadServiceTask(Void v) {
        owner.loadService();
        return null;
    }
}
