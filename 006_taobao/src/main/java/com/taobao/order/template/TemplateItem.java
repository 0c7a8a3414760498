/*
 * Plain data holder for one operation button or tab: its code, label, event ids and two flags.
 */
package com.taobao.order.template;

/**
 * @description 订单操作按钮的对象模型，订单列表页、订单详情页中订单、子订单、批量订单操作均定义为该对象模型
 */
public class TemplateItem {
    public String code;
    public String text;
    public String eventId;
    public boolean highlight;

    public String nextEventId;
    /*用于标记是否是doAny的标记*/
    public boolean isDoAny;
}
