/*
 * Event carrying an UpdateRecommendParam under id 29908. getParam returns the public param field
 * as-is, which stays null until a caller assigns it.
 */
package com.taobao.android.detail.sdk.event.misc;

import static com.taobao.android.detail.sdk.event.DetailEventIds.EVENT_ID_UPDATE_RECOMMEND;

import com.taobao.android.trade.event.Event;

public class UpdateRecommendEvent implements Event {

    public UpdateRecommendParam param;

    @Override
    public int getEventId() {
        return EVENT_ID_UPDATE_RECOMMEND;
    }

    @Override
    public Object getParam() {
        return param;
    }

    /**
     * Plain payload of result flags and button text, color and state, with no defaults beyond
     * Java's false and null.
     */
    public static class UpdateRecommendParam {
        public boolean isSuccess;
        public String errorMessage;
        public String actionText;
        public String btnText;
        public String btnColor;
        public boolean btnDisable;
    }
}
