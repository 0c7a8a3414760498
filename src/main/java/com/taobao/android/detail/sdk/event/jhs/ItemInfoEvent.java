/*
 * Carries sale-time details as a SaleTimeParams under id 20702, either passed in directly or built
 * from a fastjson JSONObject.
 */
package com.taobao.android.detail.sdk.event.jhs;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.event.params.SaleTimeParams;
import com.taobao.android.trade.event.Event;

/**
 * 商品信息的事件
 * 用于将商品的开抢信息传递到需要监听事件的模块中
 */
public class ItemInfoEvent implements Event {

    public SaleTimeParams params;

    public ItemInfoEvent(SaleTimeParams params) {
        this.params = params;
    }

    /**
     * info must not be null. Missing string keys leave null fields, and getLongValue gives 0 for
     * an absent startTime or endTime.
     */
    public ItemInfoEvent(JSONObject info) {
        String itemId = info.getString("itemId");
        long startTime = info.getLongValue("startTime");
        long endTime = info.getLongValue("endTime");
        String itemUrl = info.getString("itemUrl");
        String title = info.getString("title");
        String salesSite = info.getString("salesSite");
        // Only the id and the two times go through the SaleTimeParams constructor; title, itemUrl
        // and salesSite are set on its fields afterwards.
        params = new SaleTimeParams(itemId, startTime, endTime);
        params.title = title;
        params.itemUrl = itemUrl;
        params.salesSite = salesSite;
    }

    /**
     * 获取事件编号，用于进行事件消费方的区分
     *
     * @return 事件编号
     */
    @Override
    public int getEventId() {
        return 20702;
    }

    /**
     * 获取事件需要传递的参数对象，用于事件传递参数给消费方
     *
     * @return 参数对象
     */
    @Override
    public Object getParam() {
        return params;
    }
}
