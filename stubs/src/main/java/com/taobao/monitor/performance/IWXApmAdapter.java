// Stand-in for the APM monitor's page adapter type (com.taobao.monitor.performance).
package com.taobao.monitor.performance;

public interface IWXApmAdapter {
    void onStart(String instanceId);

    void onStart();

    void onStop();

    void onEnd();

    void onEvent(String eventName, Object properties);

    void onStage(String tag, long timestamp);

    void addProperty(String key, Object value);

    void addStatistic(String key, double value);
}
