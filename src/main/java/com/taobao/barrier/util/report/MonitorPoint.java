package com.taobao.barrier.util.report;

import com.taobao.verify.Verifier;

/**
 * Monitor points for reporting.
 */
public enum MonitorPoint{
    /**
     * The power_ entries cover battery use per feature, WakeLock, Alarm, background and foreground
     * CPU, and ranking.
     */
    power_functions,  ///电量-具体功能   dimens
    power_wakelock,   ///电量-WakeLock
    power_alarm,      ///电量-Alarm

    power_cpu_bg,     ///电量-CPU后台
    power_cpu_fg,     ///电量-CPU前台

    power_ranking,    ///电量-电量Ranking


    fps_index,        ///滑动卡顿

    gc,               ///GC

    cpu_usage,
    io_file,

    io_sql,
    net;

    MonitorPoint() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
