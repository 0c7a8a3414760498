/*
 * Holds the parsed order templates in static state that a lazily created singleton shares. A
 * caller passes the template JSON to isValidTemplate, which parses the five TEMPLATE_KEY sections
 * into templateBases and empties everything if a section is missing. updateTemplateMap must then
 * run to rebuild the four per-code lookup maps, and isValidInstance checks the result. Lookups go
 * through getViewTemplate, getViewTemplateMap and getEventByEventId, while tabs come from the
 * fixed TemplateTabs list rather than the JSON. free empties all static collections and drops the
 * singleton.
 */
package com.taobao.order.template;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.util.OrderLog;
import com.taobao.order.template.event.BaseEvent;
import com.taobao.order.template.event.EventTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @description 订单详情中，使用子订单、订单、批量订单统一管理模板事件
 */
public class TemplateManager {
    private static final String TAG = TemplateManager.class.getSimpleName();
    /**
     * 不要改动这个顺序，在updateTemplateMap有用到
     */
    public static final String[] TEMPLATE_KEY = {"outterurl", "event", "suborderop", "orderop", "batchop"};
    /**
     * key为TEMPLATE_KEY中的模板名，value为对应的模板
     */
    private static Map<String, TemplateBase> templateBases = new HashMap<>();
    /**
     * Code-to-item maps rebuilt by updateTemplateMap; each becomes null when its section is
     * absent, which is why later code null-checks them.
     */
    private static Map<String, TemplateItem> orderOpTemplates = new HashMap<>();
    private static Map<String, TemplateItem> outerUrlTemplates = new HashMap<>();
    private static Map<String, TemplateItem> subOrderOpTemplates = new HashMap<>();
    private static Map<String, TemplateItem> batchOpTemplates = new HashMap<>();
    private static Map<String, TemplateItem> tabsMap = new HashMap<>();
    private static ArrayList<TemplateItem> tabsList = new ArrayList<>();
    /**
     * 单一实例
     */
    private static TemplateManager instance;

    private TemplateManager() {
        initTabs();
    }

    /**
     * Loads tabs only when the list is empty, so an instance created after free reloads the five
     * fixed tabs.
     */
    private void initTabs() {
        if (tabsList == null || tabsList.isEmpty()) {
            tabsList = TemplateTabs.getTabsList();
            tabsMap = TemplateTabs.getTabsMap(tabsList);
        }
    }

    /**
     * Synchronized so concurrent first calls create one instance; all data lives in the static
     * fields, not in the instance.
     */
    public static synchronized TemplateManager getTemplateManager() {
        if (instance == null) {
            instance = new TemplateManager();
        }
        return instance;
    }

    private boolean hasNoTemplates() {
        return templateBases == null || templateBases.isEmpty();
    }

    /**
     * 返回tag对应的模板列表
     */
    public ArrayList<TemplateItem> getViewTemplate(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        ArrayList<TemplateItem> templateItems = null;

        if ("tabs".equals(tag)) {
            templateItems = tabsList;
        } else {
            TemplateBase group = templateBases.get(tag);
            if (group instanceof TemplateGroup) {
                templateItems = ((TemplateGroup) group).templates;
            }
        }
        return templateItems;
    }

    /**
     * 按code构建key对应的模板map，没有该key的模板时返回null
     */
    private Map<String, TemplateItem> buildTemplateMap(String key) {
        // Null rather than an empty map signals a missing section; a present section with null
        // templates yields an empty map.
        if (hasNoTemplates() || TextUtils.isEmpty(key) || !templateBases.containsKey(key)) {
            return null;
        } else {
            Map<String, TemplateItem> map = new ConcurrentHashMap<String, TemplateItem>();
            TemplateBase group = templateBases.get(key);
            if (group instanceof TemplateGroup && ((TemplateGroup) group).templates != null) {
                for (TemplateItem item : ((TemplateGroup) group).templates) {
                    // ConcurrentHashMap rejects null keys and values, so null items and items
                    // without a code are skipped; with duplicate codes the last item wins.
                    if (item != null && !TextUtils.isEmpty(item.code)) {
                        map.put(item.code, item);
                    }
                }
            }
            return map;
        }
    }

    /**
     * Only tabs, outterurl, suborderop, orderop and batchop have maps; any other tag, including
     * "event", returns null, and the maps stay stale or null until updateTemplateMap runs.
     */
    public Map<String, TemplateItem> getViewTemplateMap(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        Map<String, TemplateItem> map = null;
        if ("tabs".equals(tag)) {
            map = tabsMap;
        } else if (TEMPLATE_KEY[0].equals(tag)) {
            map = outerUrlTemplates;
        } else if (TEMPLATE_KEY[2].equals(tag)) {
            map = subOrderOpTemplates;
        } else if (TEMPLATE_KEY[3].equals(tag)) {
            map = orderOpTemplates;
        } else if (TEMPLATE_KEY[4].equals(tag)) {
            map = batchOpTemplates;
        }
        return map;
    }

    /**
     * An empty id, a missing "event" section or a section that is not an EventTemplate all return
     * null, the last two with a log entry.
     */
    public BaseEvent getEventByEventId(String eventId) {
        if (TextUtils.isEmpty(eventId)) {
            return null;
        } else {
            if (hasNoTemplates() || !templateBases.containsKey(TEMPLATE_KEY[1])) {
                OrderLog.e(TAG, "getEventByEventId no event map");
                return null;
            } else {
                TemplateBase eventTemplate = templateBases.get(TEMPLATE_KEY[1]);
                if (eventTemplate instanceof EventTemplate) {
                    return ((EventTemplate) eventTemplate).getEvent(eventId);
                } else {
                    OrderLog.e(TAG, "getEventByEventId no eventId:" + eventId);
                    return null;
                }

            }
        }
    }

    /**
     * Clears the collections in place, then drops the singleton; with tabsList now empty the next
     * getTemplateManager call reloads the tabs.
     */
    public static void free() {
        if (templateBases != null) {
            templateBases.clear();
        }
        if (outerUrlTemplates != null) {
            outerUrlTemplates.clear();
        }
        if (subOrderOpTemplates != null) {
            subOrderOpTemplates.clear();
        }
        if (orderOpTemplates != null) {
            orderOpTemplates.clear();
        }
        if (batchOpTemplates != null) {
            batchOpTemplates.clear();
        }
        if (tabsMap != null) {
            tabsMap.clear();
        }
        if (tabsList != null) {
            tabsList.clear();
        }
        instance = null;
    }

    /**
     * True only when all five sections parsed; a null argument changes nothing, while a parse
     * failure empties templateBases and the four lookup maps so no partial template remains.
     * Success does not rebuild the lookup maps, so updateTemplateMap has to follow.
     */
    public boolean isValidTemplate(JSONObject mtopTemplateObj) {
        if (mtopTemplateObj == null) {
            OrderLog.e(TAG, " template String is null");
        } else {
            if (parseTemplates(mtopTemplateObj)) {
                return true;
            } else {//缺少事件等模板字段
                OrderLog.e(TAG, "template lack content");
                templateBases.clear();
                if (outerUrlTemplates != null) {
                    outerUrlTemplates.clear();
                }
                if (subOrderOpTemplates != null) {
                    subOrderOpTemplates.clear();
                }
                if (orderOpTemplates != null) {
                    orderOpTemplates.clear();
                }
                if (batchOpTemplates != null) {
                    batchOpTemplates.clear();
                }
            }
        }
        return false;
    }

    /**
     * 检查模板的组装是不是合法
     */
    public boolean isValidInstance() {
        // Passes only when all four lookup maps hold at least one coded item and the event section
        // exists; for example an orderop section whose items all lack a code leaves
        // orderOpTemplates empty and fails.
        return outerUrlTemplates != null && subOrderOpTemplates != null && orderOpTemplates != null
               && batchOpTemplates != null
               && outerUrlTemplates.size() > 0 && subOrderOpTemplates.size() > 0 && orderOpTemplates.size() > 0
               && batchOpTemplates.size() > 0
               && templateBases.size() > 0
               && templateBases.containsKey(TEMPLATE_KEY[1])
               && templateBases.get(TEMPLATE_KEY[1]) != null
                ? true
                : false;
    }

    /**
     * 解析各模板，并检查模板是否齐全
     */
    private boolean parseTemplates(JSONObject jsonObject) {
        // Parses into a fresh map, so an exception during the loop leaves the previous
        // templateBases untouched.
        Map<String, TemplateBase> map = new ConcurrentHashMap<String, TemplateBase>();
        try {
            for (int i = 0; i < TEMPLATE_KEY.length; i++) {
                if (jsonObject.containsKey(TEMPLATE_KEY[i])) {
                    TemplateBase group;
                    if (TEMPLATE_KEY[i].equals(TEMPLATE_KEY[1])) {
                        // The event section uses EventTemplate's own parser; the other four are
                        // bound by fastjson straight onto TemplateGroup.
                        group = EventTemplate.parseTemplate(jsonObject.getJSONObject(TEMPLATE_KEY[i]));
                    } else {
                        group = jsonObject.getObject(TEMPLATE_KEY[i], TemplateGroup.class);
                    }
                    if (group != null) {
                        map.put(TEMPLATE_KEY[i], group);
                    }
                }
            }
            // Published before the completeness check, so on a missing section templateBases
            // briefly holds the partial result until isValidTemplate clears it.
            templateBases = map;
            for (int i = 0; i < TEMPLATE_KEY.length; i++) {
                if (!templateBases.containsKey(TEMPLATE_KEY[i])) {
                    OrderLog.e(TAG, " template lack " + TEMPLATE_KEY[i]);
                    return false;//缺少事件等模板字段
                }
            }
            return true;
        } catch (Exception e) {
            OrderLog.e(TAG, "updateTemplateMapByJson parse json exception");
        }
        return false;
    }

    /**
     * 模板的最后一步组装工作
     */
    public void updateTemplateMap() {
        outerUrlTemplates = buildTemplateMap(TEMPLATE_KEY[0]);
        subOrderOpTemplates = buildTemplateMap(TEMPLATE_KEY[2]);
        orderOpTemplates = buildTemplateMap(TEMPLATE_KEY[3]);
        batchOpTemplates = buildTemplateMap(TEMPLATE_KEY[4]);
    }
}
