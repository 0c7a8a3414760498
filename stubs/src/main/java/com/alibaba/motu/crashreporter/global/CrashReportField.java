// Stand-in for the crash reporter's (motu) report fields: the logcat buffers that its collectors fill.
package com.alibaba.motu.crashreporter.global;

public enum CrashReportField {
    SYS_LOG, EVENTS_LOG, RADIO_LOG
}
