/*
 * Event that carries a MultiMediaModel, stored in a public field and returned unchanged as the
 * event parameter.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.vmodel.main.MultiMediaModel;
import com.taobao.android.trade.event.Event;

/**
 * 弹出多媒体事件
 *
 */
public class PopMultiMediaEvent implements Event {
    public PopMultiMediaEvent(MultiMediaModel model) {
        this.model = model;
    }

    @Override
    public int getEventId() {
        return 20035;
    }

    @Override
    public Object getParam() {
        return model;
    }

    public MultiMediaModel model;
}
