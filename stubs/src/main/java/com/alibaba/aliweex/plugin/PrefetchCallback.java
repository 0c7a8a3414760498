// Stand-in for AliWeex's mtop prefetch callback (com.alibaba.aliweex.plugin): hands a prefetched request's answer to the
// held MtopPreloader, to be kept under the request's params ("-1" when it failed).
package com.alibaba.aliweex.plugin;

class PrefetchCallback {
    private final String params;

    PrefetchCallback(String params) {
        this.params = params;
    }

    void onResult(boolean success, String answer) {
        MtopPreloader.handResults(params, success ? answer : "-1");
    }
}
