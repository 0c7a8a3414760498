/*
 * Entry point for order operations. It turns list searches, detail lookups and template events
 * into OrderOperate requests and hands them to the OrderOperateManager singleton. List and detail
 * requests are sent directly with an API name, a version and a parameter map, while events go
 * through startOrderOperate. Template lookups use the TemplateManager singleton, keyed by view
 * type and event code. List and detail requests also read OrderConfig's debug SharedPreferences,
 * whose mock values can add a test user or replace the search condition.
 */
package com.taobao.order;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.utils.OrderLog;
import com.taobao.order.utils.TrackConstants;
import com.taobao.order.service.OrderOperate;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.service.OrderOperateManager;
import com.taobao.order.template.TemplateItem;
import com.taobao.order.template.TemplateManager;
import com.taobao.order.template.event.EventType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单操作入口
 * <p>
 * 注：OrderEngine属于单例
 */
public class OrderEngine {
    /**
     * Holder idiom: the engine is built once, the first time getInstance reads this field, under
     * the JVM's class initialization lock.
     */
    private static class InstanceHolder {
        private static OrderEngine instance = new OrderEngine();
    }

    private OrderEngine() {
        // The result is discarded; the call only obtains the TemplateManager singleton when the
        // engine is constructed, which OrderConfig.init triggers early.
        TemplateManager.getTemplateManager();
    }

    public static OrderEngine getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 引擎的反初始化，回收资源
     */

    public static void free() {
        // Only the shared managers are freed; the engine singleton stays in InstanceHolder and
        // calls TemplateManager.getTemplateManager() again on later calls.
        TemplateManager.free();
        EventType.free();
        OrderOperateManager.free();
    }

    /**
     * 获取Tab模板信息
     */
    public List<TemplateItem> getTabInfos() {
        // Tabs are the template items registered under the fixed view type "tabs".
        List<TemplateItem> tabInfoList = TemplateManager.getTemplateManager().getViewTemplate("tabs");
        return tabInfoList;
    }

    /**
     * 获取有效的basicInfo，由viewType和eventCode决定
     */
    public TemplateItem findValidBasicInfo(String viewType, String eventCode) {
        // Delegates to getBasicInfoByEventCode, so it returns null under the same conditions.
        TemplateItem item = getBasicInfoByEventCode(viewType, eventCode);
        return item;
    }

    /**
     * 事件是否存在
     */
    public boolean validBasicEvent(String eventId) {
        // True when TemplateManager has an event registered under this id; no view type is
        // involved.
        return TemplateManager.getTemplateManager().getEventByEventId(eventId) != null;
    }

    /**
     * 查询BasicInfo
     */
    public TemplateItem getBasicInfoByEventCode(String viewType, String eventCode) {
        // A null or empty key gives null without touching TemplateManager.
        if (TextUtils.isEmpty(viewType) || TextUtils.isEmpty(eventCode)) {
            return null;
        }
        TemplateItem basicInfo = null;
        Map<String, TemplateItem> basicInfoMap = TemplateManager.getTemplateManager().getViewTemplateMap(viewType);
        if (basicInfoMap != null) {
            // Lookup is by event code inside the view type's map; an unknown view type (null map)
            // or an unknown code both yield null.
            basicInfo = basicInfoMap.get(eventCode);
        }
        return basicInfo;
    }

    public TemplateItem queryOrderList(Context context, TemplateItem info, String anchor, OrderOperateCallback listener) {
        // With an empty condition, searchOrder sends only the version field, e.g.
        // {"version":"1.0.0"}.
        String jsonCondition = "";
        searchOrder(context, info, anchor, jsonCondition, listener);
        return info;
    }

    /**
     * 查询订单
     */
    public TemplateItem searchOrder(Context context, TemplateItem info, String anchor, String jsonCondition, OrderOperateCallback listener) {
        // The list request stores no component and index -1, and keeps the anchor and the raw
        // condition string besides sending them.
        OrderOperate tag = buildConditionRequest(info, anchor, jsonCondition, null, -1, OrderOperate.EVENT_OPERATE_TAG_LIST, listener);
        Map<String, String> orderParam = new HashMap<String, String>();
        // info must be non-null: its code becomes the tabCode parameter, and anchor is sent as the
        // page value.
        orderParam.put("tabCode", info.code);
        orderParam.put("page", anchor);
        JSONObject condition = new JSONObject();
        if (!TextUtils.isEmpty(jsonCondition)) {
            // A non-empty jsonCondition is parsed as a JSON object, its keys are kept and
            // "version" is added or overwritten, e.g. {"orderId":"1"} becomes
            // {"orderId":"1","version":"1.0.0"}.
            condition = JSON.parseObject(jsonCondition);
        }
        condition.put("version", "1.0.0");
        orderParam.put("condition", condition.toJSONString());
        // 调试用的mock参数会覆盖查询条件
        SharedPreferences preferences = OrderConfig.getSharedPreferences();
        if (preferences != null) {
            // Preferences exist only after OrderConfig.init has set the app context, and each mock
            // value is applied only when non-empty.
            String userId = preferences.getString("mockUserId", null);
            if (!TextUtils.isEmpty(userId)) {
                orderParam.put("testUserId", userId);
            }
            String itemTitle = preferences.getString("mockItemTitle", null);
            if (!TextUtils.isEmpty(itemTitle)) {
                // A mock item title replaces the whole condition, dropping any caller keys, and
                // keeps only itemTitle and version.
                JSONObject condition2 = new JSONObject();
                condition2.put("itemTitle", itemTitle);
                condition2.put("version", "1.0.0");
                orderParam.put("condition", condition2.toJSONString());
            }
            String orderId = preferences.getString("mockOrderId", null);
            if (!TextUtils.isEmpty(orderId)) {
                // This is checked after the title, so when both mock values are set the order id
                // condition is the one sent.
                JSONObject condition3 = new JSONObject();
                condition3.put("orderId", orderId);
                condition3.put("version", "1.0.0");
                orderParam.put("condition", condition3.toJSONString());
            }
        }

        // Timing starts only for the first page, anchor "1"; later pages load without a
        // network-time trace.
        if ("1".equals(anchor)) {
            OrderLog.commitBegin(TrackConstants.MODULE, TrackConstants.FROM_LIST, TrackConstants.NET_TIME);
        }
        // API name and version come from OrderConfig, which falls back to built-in defaults when
        // no override is stored.
        OrderOperateManager.getInstance().sendRequestMtop(tag, OrderConfig.getListApiName(), OrderConfig.getListApiV(), orderParam);
        return info;
    }

    /**
     * 查询订单详情
     */
    public TemplateItem queryOrderDetail(Context context, String primaryOrderId, boolean isArchive, StorageComponent component, OrderOperateCallback listener) {

        // A fresh item with a fixed event id is created on each call; it is both stored on the
        // request and returned to the caller.
        TemplateItem info = new TemplateItem();
        info.eventId = "queryOrderDetail";
        // A caller-supplied component is updated in place with the order id and the archive flag
        // as text ("true"/"false"); otherwise a new component carries them.
        if (null != component) {
            component.setMainOrderId(primaryOrderId);
            component.setArchive(String.valueOf(isArchive));
        } else {
            component = new StorageComponent();
            component.setMainOrderId(primaryOrderId);
            component.setArchive(String.valueOf(isArchive));
        }
        OrderOperate tag = buildRequest(info, component, -1, OrderOperate.EVENT_OPERATE_TAG_DETAIL, null, listener);
        Map<String, String> orderParam = new HashMap<String, String>();
        orderParam.put("bizOrderId", primaryOrderId);
        // The archive flag is sent as the string "true" or "false".
        orderParam.put("archive", String.valueOf(isArchive));
        SharedPreferences preferences = OrderConfig.getSharedPreferences();
        if (preferences != null) {
            // Unlike the list query, only the mock user id applies here; the mock title and order
            // id are ignored.
            String userInfo = preferences.getString("mockUserId", "");
            if (!TextUtils.isEmpty(userInfo)) {
                orderParam.put("testUserId", userInfo);
            }
        }
        // Detail timing always starts, unlike the list query, which only times page "1".
        OrderLog.commitBegin(TrackConstants.MODULE, TrackConstants.FROM_DETAIL, TrackConstants.NET_TIME);
        OrderOperateManager.getInstance().sendRequestMtop(tag, OrderConfig.getDetailApiName(), OrderConfig.getDetailApiV(), orderParam);
        return info;
    }

    public TemplateItem queryOrderDetail(Context context, String primaryOrderId, boolean isArchive, OrderOperateCallback listener) {
        // Passing a null component makes the main overload create its own StorageComponent.
        return queryOrderDetail(context, primaryOrderId, isArchive, null, listener);
    }

    public TemplateItem triggerEvent(Context context, TemplateItem info, StorageComponent component, OrderOperateCallback callback) {
        // Resolves to the six-argument TemplateItem overload with no extra info and index -1.
        return triggerEvent(context, info, null, component, -1, callback);
    }

    public TemplateItem triggerEvent(Context context, TemplateItem info, StorageComponent component, int index, OrderOperateCallback callback) {
        return triggerEvent(context, info, null, component, index, callback);
    }

    public TemplateItem triggerEvent(Context context, TemplateItem info, String peculiarInfo, StorageComponent component, OrderOperateCallback listener) {
        // The request gets a copy holding only code, eventId and nextEventId, while the caller's
        // original item is what gets returned.
        TemplateItem simpleInfo = new TemplateItem();
        simpleInfo.code = info.code;
        simpleInfo.eventId = info.eventId;
        simpleInfo.nextEventId = info.nextEventId;
        // Event requests use the fixed tag "mtop" and go through startOrderOperate rather than the
        // direct API call used for list and detail.
        OrderOperate tag = buildRequest(simpleInfo, component, -1, "mtop", peculiarInfo, listener);
        startOperate(tag);
        return info;
    }

    public TemplateItem triggerEvent(Context context, TemplateItem info, String peculiarInfo, StorageComponent component, int index, OrderOperateCallback listener) {
        TemplateItem simpleInfo = new TemplateItem();
        simpleInfo.code = info.code;
        simpleInfo.eventId = info.eventId;
        simpleInfo.nextEventId = info.nextEventId;
        // Same as the overload above, but it keeps the caller's index, such as a list position,
        // instead of -1.
        OrderOperate tag = buildRequest(simpleInfo, component, index, "mtop", peculiarInfo, listener);
        startOperate(tag);
        return info;
    }

    /**
     * 传入eventId触发事件
     */
    public TemplateItem triggerEvent(Context context, String eventId, String peculiarInfo, StorageComponent component, OrderOperateCallback listener) {
        TemplateItem simpleInfo = new TemplateItem();
        simpleInfo.eventId = eventId;
        // A bare event id gives no template code, so code is null and nextEventId stays unset.
        simpleInfo.code = null;
        return triggerEvent(context, simpleInfo, peculiarInfo, component, -1, listener);
    }


    public TemplateItem triggerEvent(Context context, String eventId, String peculiarInfo, StorageComponent component, int index, OrderOperateCallback listener) {
        TemplateItem simpleInfo = new TemplateItem();
        simpleInfo.eventId = eventId;
        simpleInfo.code = null;
        return triggerEvent(context, simpleInfo, peculiarInfo, component, index, listener);
    }

    /**
     * 取消请求
     */
    public void cancelQuery(TemplateItem info) {
        // Delegates cancellation with the given item; triggerEvent stores a copy on its request,
        // not the item it returns.
        OrderOperateManager.getInstance().cancelOrderOperate(info);
    }

    /**
     * Builds event and detail requests: extra info is set, but anchor and condition are left
     * unset.
     */
    private OrderOperate buildRequest(
            TemplateItem info, StorageComponent component, int targetPosition,
            String operateTag, String peculiarInfo, OrderOperateCallback listener) {
        OrderOperate operateRequest = new OrderOperate();
        operateRequest.setTag(operateTag);
        operateRequest.setInfo(info);
        operateRequest.setComponent(component);
        operateRequest.setIndex(targetPosition);
        operateRequest.setOperateCallback(listener);
        operateRequest.setExtra(peculiarInfo);
        return operateRequest;
    }

    /**
     * List variant: carries anchor and condition instead of extra info.
     */
    private OrderOperate buildConditionRequest(
            TemplateItem info, String anchor, String condition, StorageComponent component, int targetPosition,
            String operateTag, OrderOperateCallback listener) {
        OrderOperate operateRequest = new OrderOperate();
        operateRequest.setTag(operateTag);
        operateRequest.setInfo(info);
        operateRequest.setComponent(component);
        operateRequest.setIndex(targetPosition);
        operateRequest.setOperateCallback(listener);
        operateRequest.setAnchor(anchor);
        operateRequest.setCondition(condition);
        return operateRequest;
    }

    private void startOperate(OrderOperate operateRequest) {
        OrderOperateManager.getInstance().startOrderOperate(operateRequest);
    }

}
