/*
 * Per-thread Boolean flag: each thread's first get returns defaultFlag's value, which is false.
 */
package com.taobao.windvane.plugins;

final class BooleanThreadLocal extends ThreadLocal<Boolean> {
    BooleanThreadLocal() {
    }

    @Override
    protected Boolean initialValue() {
        return this.defaultFlag();
    }

    protected Boolean defaultFlag() {
        return false;
    }
}
