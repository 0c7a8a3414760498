// Stand-in for the page prefetch SDK's support kinds (com.taobao.weaver.prefetch).
package com.taobao.weaver.prefetch;

public enum PrefetchType {
    SUPPORTED, NOT_SUPPORTED, CUSTOMIZED
}
