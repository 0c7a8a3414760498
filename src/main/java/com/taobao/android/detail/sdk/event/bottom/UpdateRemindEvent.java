/*
 * Event with id 29908 that carries a result object describing the reminder button after an update;
 * getParam hands back the public field as it is.
 */
package com.taobao.android.detail.sdk.event.bottom;

import com.taobao.android.trade.event.Event;

/**
 * 提醒状态更新事件
 */
public class UpdateRemindEvent implements Event {
    /**
     * Starts null; callers fill it before the event is posted, otherwise getParam returns null.
     */
    public UpdataRemindParam param;

    @Override
    public int getEventId() {
        return 29908;
    }

    @Override
    public Object getParam() {
        return param;
    }

    public static class UpdataRemindParam {
        public boolean isSuccess;
        public String btnText;
        public String btnColor;
        public String actionText;
        public boolean btnDisable;
        public String errorMessage;
    }
}
