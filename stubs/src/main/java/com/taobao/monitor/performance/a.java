// Stand-in for the APM monitor's adapter factory (com.taobao.monitor.performance.a, a one-letter name): there is no
// APM service here, so it makes no adapter and a page's reports are dropped.
package com.taobao.monitor.performance;

public class a {
    private static final a INSTANCE = new a();

    public static a instance() {
        return INSTANCE;
    }

    public IWXApmAdapter createApmAdapter() {
        return null;
    }
}
