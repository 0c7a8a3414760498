/*
 * Forwards each log level to the matching LogHelper method under one module tag, prefixing every
 * message with a marker taken from the clock when this instance was created.
 */
package com.taobao.avplayer;

import com.taobao.adapter.IDWTLogAdapter;
import com.taobao.avplayer.util.LogHelper;

public class TLogAdapterImpl implements IDWTLogAdapter {
    private String AVSDK_TLOG_MODULE = "TBDWInstance";
    /**
     * Computed once per instance, so every message from one adapter carries the same "##" + millis
     * + "##" marker in front of its text.
     */
    private String prefix = "##" + System.currentTimeMillis() + "##";

    @Override
    public void tlogE(String log) {
        LogHelper.tlogE(AVSDK_TLOG_MODULE, prefix + log);
    }

    @Override
    public void tlogI(String log) {
        LogHelper.tlogI(AVSDK_TLOG_MODULE, prefix + log);
    }

    @Override
    public void tlogD(String log) {
        LogHelper.tlogD(AVSDK_TLOG_MODULE, prefix + log);
    }

    @Override
    public void tlogW(String log) {
        LogHelper.tlogW(AVSDK_TLOG_MODULE, prefix + log);
    }
}
