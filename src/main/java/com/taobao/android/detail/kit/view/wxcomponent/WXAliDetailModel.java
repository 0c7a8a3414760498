/*
 * Weex module method run on the UI thread: for the event name "open_rate" it posts a new
 * RateKeywordEvent to the EventCenter of the instance's context; other names and the param map are
 * ignored.
 */
package com.taobao.android.detail.kit.view.wxcomponent;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.event.rate.RateKeywordEvent;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;

import java.util.Map;

public class WXAliDetailModel extends WXModule {

    @WXModuleAnno(runOnUIThread = true)
    public void postEventWithEventName(String eventName, Map param) {
        if (TextUtils.equals(eventName, "open_rate")) {
            RateKeywordEvent event = new RateKeywordEvent();
            EventCenter.getInstance(mWXSDKInstance.getContext()).postEvent(event);
        }
    }
}
