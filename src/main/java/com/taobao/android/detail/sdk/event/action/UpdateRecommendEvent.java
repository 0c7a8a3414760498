/*
 * Asks for the recommendation info on the lower page to be updated. getParam hands the ButtonState
 * in param to handlers, and param stays null until the sender assigns it.
 */
package com.taobao.android.detail.sdk.event.action;

import com.taobao.android.detail.sdk.event.DetailEventIds;
import com.taobao.android.trade.event.Event;

/**
 * 更新底部页面的推荐信息
 */
public class UpdateRecommendEvent implements Event {

    public ButtonState param;

    @Override
    public int getEventId() {
        return DetailEventIds.EVENT_ID_UPDATE_RECOMMEND;
    }

    @Override
    public Object getParam() {
        return param;
    }


    /**
     * Plain holder of the button's text, action text, color, disabled flag, error message and
     * outcome; each field is public and starts as Java's null or false.
     */
    public static class ButtonState {
        public String errorMessage;

        public String btnText;

        public String actionText;

        public String btnColor;

        public boolean btnDisable;

        public boolean isSuccess;
    }

}
