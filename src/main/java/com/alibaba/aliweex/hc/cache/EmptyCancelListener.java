/*
 * Cancel listener for flows that need one; cancelling triggers no work at all.
 */
package com.alibaba.aliweex.hc.cache;

import com.alibaba.aliweex.plugin.WorkFlow;

class EmptyCancelListener implements WorkFlow.Flow.CancelListener {
    final CacheStore cache;
    EmptyCancelListener(CacheStore cache) {
        this.cache = cache;
    }

    @Override
    public void onCancel() {
    }
}
