package com.taobao.order.template;

/**
 * 动作的基础信息
 */
public class BasicInfo {
    public String code;  // 对应服务端动作事件的code字段
    public String text;   //对应服务端动作事件的名称字段
    public String eventId; // 对应服务端动作事件的eventid字段
    public boolean highlight; // 按钮要显示的样式
    public String nextEventId; //对于(native or alert)  要跳转的eventId 此字段
    /**
     * Set by OrderService when eventId had no template event and "doAny" ran instead.
     */
    public boolean isDoAny;
}
