/*
 * Flow step that passes nothing forward: its input must be null to survive the Void cast, and it
 * returns null.
 */
package com.alibaba.aliweex.hc.cache;

import com.alibaba.aliweex.plugin.WorkFlow;

/**
 * A flow step that does nothing.
 */
class NoopAction implements WorkFlow.Action {
    final CacheStore cache;
    NoopAction(CacheStore cache) {
        this.cache = cache;
    }

    @Override
    public Object call(Object o) {
        return skipStep((Void) o);
    }

    public Void skipStep(Void ignore) {
        return null;
    }
}
