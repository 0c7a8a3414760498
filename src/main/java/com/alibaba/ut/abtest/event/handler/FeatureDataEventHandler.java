/*
 * Handles feature-data events whose value is a string. The payload is stored as Crowd features
 * through the feature service of the shared ABTestContext only when the context reports the Push
 * API method and the payload is non-empty. In every other case the handler logs a warning, reports
 * it and stores nothing.
 */
package com.alibaba.ut.abtest.event.handler;

import android.text.TextUtils;

import com.alibaba.ut.abtest.UTABMethod;
import com.alibaba.ut.abtest.bucketing.feature.FeatureType;
import com.alibaba.ut.abtest.event.EventListener;
import com.alibaba.ut.abtest.event.Event;
import com.alibaba.ut.abtest.internal.ABTestContext;
import com.alibaba.ut.abtest.internal.util.ABLog;

public class FeatureDataEventHandler implements EventListener<String> {
    @Override
    public void onEvent(Event<String> event) throws Exception {
        // Any API method other than Push drops the payload, so feature data is accepted only in
        // push mode.
        if (ABTestContext.getInstance().getCurrentApiMethod() != UTABMethod.Push) {
            ABLog.logWAndReport("FeatureDataEventHandler", "接收到特征数据，由于不是推模式，停止处理。currentApiMethod=" + ABTestContext.getInstance().getCurrentApiMethod());
        } else if (TextUtils.isEmpty(event.getEventValue())) {
            ABLog.logWAndReport("FeatureDataEventHandler", "接收到特征数据，内容为空！");
        } else {
            // The full payload is logged only in debug mode, which keeps large feature strings out
            // of normal logs.
            if (ABTestContext.getInstance().isDebugMode()) {
                ABLog.logDAndReport("FeatureDataEventHandler", "接收到特征数据\n" + event.getEventValue());
            }
            // A failure while saving is logged as an error and not rethrown, so a bad payload does
            // not propagate out of onEvent.
            try {
                ABTestContext.getInstance().getFeatureService().saveFeatures(FeatureType.Crowd, event.getEventValue());
            } catch (Throwable th) {
                ABLog.logE("FeatureDataEventHandler", th.getMessage(), th);
            }
        }
    }
}
