package com.taobao.android.batchmonitor;

import com.alibaba.motu.crashreporter.MotuCrashReporter;
import com.ut.mini.module.plugin.UTPluginMgr;

/**
 * 埋点功能，引入 BatchMonitorManager 并且在应用启动时尽快调用 init() 方法后，
 * 可查看APP内的功能调用和 CRASH 之间的关联关系。
 */
public class BatchMonitorManager {


    private static TraceUTData mTraceData = new TraceUTData();

    private static CrashExtraDataListener mCrashExtraDataListener = new CrashExtraDataListener();

    /**
     * Eager singleton; the trace data and crash listener are static, so all callers share one set
     * of entries.
     */
    private static BatchMonitorManager INSTANCE = new BatchMonitorManager();

    private BatchMonitorManager() {
    }

    public static BatchMonitorManager getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化，请在程序启动时尽快调用。
     */
    public void init() {
        // 注册 TraceID 添加到 UT 运行插件中。
        UTPluginMgr.getInstance().registerPlugin(mTraceData);

        // 注册 CRASH 事件的回调函数，在 CRASH 信息中加入多个信息。
        MotuCrashReporter.getInstance().setCrashCaughtListener(mCrashExtraDataListener);
    }

    /**
     * 添加 TRACE ID 信息
     *
     * @param key   信息的 Key。
     * @param value 信息内容。
     */
    public void addTraceID(String key, String value) {
        // Ignored when the key or value is empty, or when the key already exists.
        mTraceData.putExtraData(key, value);
    }


    /**
     * 在 CRASH 中添加内容
     *
     * @param key   信息的 Key。
     * @param value 信息内容。
     */
    public void addExtraInfoInCrash(String key, Object value) {
        // Dropped when the key is empty or the value is null; a repeated key overwrites.
        mCrashExtraDataListener.putExtraInfo(key, value);
    }
}
