/*
 * Asks for detail data to be refreshed under event id 20005, with its options set in public fields
 * after construction. getParam returns null, so receivers read useCache, areaId and
 * jhsRefreshParams from the event.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.event.params.JhsRefreshParams;
import com.taobao.android.trade.event.Event;

/**
 * 刷新详情数据
 */
public class RefreshEvent implements Event {
    /**
     * 是否使用缓存
     */
    public boolean useCache = true;
    /**
     * 需要更新的区域
     */
    public String areaId;
    /**
     * 业务参数
     */
    public JhsRefreshParams jhsRefreshParams;

    @Override
    public int getEventId() {
        return 20005;
    }

    @Override
    public Object getParam() {
        return null;
    }

}
