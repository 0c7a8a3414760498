/*
 * Reports a single boolean: whether dynamic mode is open.
 */
package com.taobao.order.common;

public interface IDynamic {
    public boolean isDynamicOpen();
}
