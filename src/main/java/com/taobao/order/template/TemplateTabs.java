/*
 * Supplies the fixed order-list tabs that TemplateManager uses instead of server templates: five
 * tabs whose codes name order states and which all share the "queryBoughtList" event, plus a
 * helper that indexes a tab list by code.
 */
package com.taobao.order.template;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @description 本地固定提供的订单列表tabs
 */
public class TemplateTabs {
    /**
     * Builds a new list on every call, so changing it never affects later calls; the order is all,
     * waitPay, waitSend, waitConfirm, waitRate.
     */
    public static ArrayList<TemplateItem> getTabsList() {
        ArrayList<TemplateItem> tabs = new ArrayList<>();

        TemplateItem all = new TemplateItem();
        all.code = "all";
        all.text = "全部";
        all.eventId = "queryBoughtList";
        tabs.add(all);

        TemplateItem payTab = new TemplateItem();
        payTab.code = "waitPay";
        payTab.text = "待付款";
        payTab.eventId = "queryBoughtList";
        tabs.add(payTab);

        TemplateItem sendTab = new TemplateItem();
        sendTab.code = "waitSend";
        sendTab.text = "待发货";
        sendTab.eventId = "queryBoughtList";
        tabs.add(sendTab);

        TemplateItem confirmTab = new TemplateItem();
        confirmTab.code = "waitConfirm";
        confirmTab.text = "待收货";
        confirmTab.eventId = "queryBoughtList";
        tabs.add(confirmTab);

        TemplateItem rateTab = new TemplateItem();
        rateTab.code = "waitRate";
        rateTab.text = "待评价";
        rateTab.eventId = "queryBoughtList";
        tabs.add(rateTab);

        return tabs;
    }
    /**
     * Returns null for a null list; null items and items without a code are skipped because
     * ConcurrentHashMap rejects null keys, and a repeated code keeps the last item.
     */
    public static Map<String, TemplateItem> getTabsMap(ArrayList<TemplateItem> list) {
        if (list == null) {
            return null;
        } else {
            Map<String, TemplateItem> map = new ConcurrentHashMap<String, TemplateItem>();
            for (TemplateItem item : list) {
                if (item != null && !TextUtils.isEmpty(item.code)) {
                    map.put(item.code, item);
                }
            }
            return map;
        }
    }
}
