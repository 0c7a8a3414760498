/*
 * Event with id 20501 whose payload is an optional rate keyword; either constructor may be used,
 * and getParam returns the keyword or null.
 */
package com.taobao.android.detail.sdk.event.comment;

import com.taobao.android.detail.sdk.model.node.RateNode;
import com.taobao.android.trade.event.Event;

/**
 * 打开评论页面
 */
public class OpenCommentViewEvent implements Event {

    public RateNode.RateKeyword rateKeyword;

    /**
     * No keyword is set, so getParam yields null.
     */
    public OpenCommentViewEvent() {
    }

    public OpenCommentViewEvent(RateNode.RateKeyword rateKeyword) {
        this.rateKeyword = rateKeyword;
    }

    @Override
    public int getEventId() {
        return 20501;
    }

    @Override
    public Object getParam() {
        return rateKeyword;
    }
}
