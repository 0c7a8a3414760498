// Stand-in for the Weex SDK's page performance monitor adapter type (com.taobao.weex.performance): a renderer would
// report a page's stages and statistics to it; no Weex renderer runs here.
package com.taobao.weex.performance;

public interface IWXApmMonitorAdapter {
    void onStart(String instanceId);

    void onEnd();

    void onEvent(String eventName, Object properties);

    void onStage(String tag, long timestamp);

    void addProperty(String key, Object value);

    void addStats(String key, double value);

    void onSubProcedureStage(String procedureName, String tag);

    void onSubProcedureEvent(String procedureName, String tag);

    void setSubProcedureStats(String procedureName, String key, double value);

    void setSubProcedureProperties(String procedureName, String key, Object value);

    void onAppear();

    void onDisappear();
}
