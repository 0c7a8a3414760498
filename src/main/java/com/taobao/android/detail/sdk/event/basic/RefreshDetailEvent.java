/*
 * Event whose data lives in public fields that the sender sets after construction; getParam
 * returns null, so handlers must read the fields from the event itself.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.event.params.JhsRefreshParams;
import com.taobao.android.trade.event.Event;

/**
 * 刷新详情事件
 *
 */
public class RefreshDetailEvent implements Event {
    // 是否使用缓存
    public boolean useCache = true;

    // jhs相关刷新数据
    public JhsRefreshParams jhsRefreshParams;

    // 地区id
    public String areaId;

    @Override
    public int getEventId() {
        return 20005;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
