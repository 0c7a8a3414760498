/*
 * Relays fetch events to ConfigManager2. On success the bean goes to onRemoteConfigReceived under
 * the persist key, a failure is only logged, and task end clears fetchInFlight so fetchConfig can
 * start another immediate fetch.
 */
package com.tmall.abtest.config;

import com.tmall.abtest.model.AbConfigDo;
import com.tmall.abtest.network.IFetchConfigState;
import com.tmall.abtest.util.AbLog;

import java.util.Date;

class FetchStateCallback implements IFetchConfigState {

    final ConfigManager2 owner;

    FetchStateCallback(ConfigManager2 mgr) {
        owner = mgr;
    }

    @Override
    public void onTaskBegin(long startTime) {
        // Falls back to the raw startTime number if formatting fails; the formatted value is the
        // current time, not startTime.
        String nowFormatted = String.valueOf(startTime);
        try {
            synchronized (ConfigManager2.dateFormat) {
                nowFormatted = ConfigManager2.dateFormat.format(new Date());
            }
        } catch (Exception e) {
            AbLog.error(ConfigManager2.TAG, "Ab fetch config task begin format date exception: " + e.getMessage());
        } finally {
            AbLog.info(ConfigManager2.TAG, "Ab fetch config task has just really begins here at " + nowFormatted);
        }
    }

    @Override
    public void onFetchConfigSuccess(AbConfigDo resultBean) {
        AbLog.info(ConfigManager2.TAG, "Ab fetch config task success callback.");
        owner.onRemoteConfigReceived(resultBean, "tmall_abtest_config_persist_key");
    }

    @Override
    public void onFetchConfigFailed(String errCode, String errMsg) {
        AbLog.error(ConfigManager2.TAG, "Ab fetch config task failed. errorCode=" + errCode + " errMsg=" + errMsg);
    }

    @Override
    public void onTaskEnd(long cost, boolean success) {
        // Reset whether or not the task succeeded, which reopens fetchConfig for immediate
        // fetches.
        owner.fetchInFlight = false;
        AbLog.info(ConfigManager2.TAG, "Ab fetch config task cost " + cost + "ms with network " + (success ? "task success" : "task failed"));
    }
}
