// Stand-in for the page prefetch SDK's decision (com.taobao.weaver.prefetch): whether a handler prefetches a page's
// data, and under which extra key.
package com.taobao.weaver.prefetch;

public class WMLPrefetchDecision {
    public PrefetchType status;
    public String externalKey;
}
