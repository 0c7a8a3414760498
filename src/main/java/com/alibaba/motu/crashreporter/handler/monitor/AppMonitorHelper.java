/*
 * Static reporting hooks that the crash reporter calls to register monitor points, count stats,
 * record deduplicated counts and raise debug alarms, each tagged with page and module. The bodies
 * shown are empty, so each call returns without side effects.
 */
package com.alibaba.motu.crashreporter.handler.monitor;

import com.taobao.verify.Verifier;

/**
 * 
 * 监控模块组件工具类；
 * 
 */
public class AppMonitorHelper {

    public static final String MODULE     = "crashreporter";

    public AppMonitorHelper() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    static public void AppMonitorStat(final String page, final String module, final String point, final int count) {
    }

    /**
     * ReportingANRListener calls this for "crash_anr" at most once per scheduler, guarded by its
     * registered flag.
     */
    static public void AppMonitorRegister(final String point) {
    }

    static public void AppMonitorDeduplication(final String page, final String module, final int count,
                                               final String signature) {
    }

    static public void AppMonitorAlarmDebug(final String page, final String module) {
    }
}
