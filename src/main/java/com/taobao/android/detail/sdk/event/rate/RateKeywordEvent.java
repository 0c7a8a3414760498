/*
 * Event 20501 carrying a rate keyword, which getParam returns; the no-argument constructor leaves
 * the keyword null.
 */
package com.taobao.android.detail.sdk.event.rate;

import com.taobao.android.detail.sdk.model.node.RateNode;
import com.taobao.android.trade.event.Event;

public class RateKeywordEvent implements Event {

    public RateNode.RateKeyword rateKeyword;

    public RateKeywordEvent() {

    }

    public RateKeywordEvent(RateNode.RateKeyword rateKeyword) {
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
