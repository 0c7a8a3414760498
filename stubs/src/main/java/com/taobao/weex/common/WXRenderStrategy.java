// Stand-in for Weex's render strategy (com.taobao.weex).
package com.taobao.weex.common;

public enum WXRenderStrategy {
    APPEND_ASYNC, APPEND_ONCE
}
