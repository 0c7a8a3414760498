/*
 * Singleton facade that turns order list, search, detail and event requests into
 * OrderEventOperation objects and hands them to OrderService. Template lookups go through
 * TemplateManager, which the constructor touches so it exists before first use. Each request path
 * builds an operation with a tag ("list", "detail" or "mtop"), an index and the caller's callback,
 * then calls startOperation. Results arrive through the callback; the return value is only the
 * request's info object. free releases the template, event type and service state.
 */
package com.taobao.order;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.service.OrderEventOperation;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.service.OrderService;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateItem;
import com.taobao.order.template.TemplateManager;
import com.taobao.order.template.event.EventType;
import com.taobao.verify.Verifier;

import java.util.List;
import java.util.Map;

/**
 * 下单引擎
 */
public class OrderEngine {

    private OrderEngine() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        // Called only for its side effect of creating the template manager when the engine is
        // built.
        TemplateManager.getTemplateManager();
    }

    public static OrderEngine getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static void free() {
        // Listeners are cleared through the existing manager before TemplateManager.free runs.
        TemplateManager.getTemplateManager().clearTemplateLister();
        TemplateManager.free();
        EventType.free();
        OrderService.free();
    }

    public List<BasicInfo> getTabInfos() {
        // Returns the templates that TemplateManager stores under the "tabs" key.
        return TemplateManager.getTemplateManager().getViewTemplate("tabs");
    }

    /**
     * Gives the same result as getBasicInfoByEventCode; no extra check is made here.
     */
    public BasicInfo findValidBasicInfo(String eventType, String eventId) {
        BasicInfo basicInfo = getBasicInfoByEventCode(eventType, eventId);
        return basicInfo;
    }

    public boolean validBasicEvent(String eventId) {
        return TemplateManager.getTemplateManager().getEventByEventId(eventId) != null;
    }

    public BasicInfo getBasicInfoByEventCode(String eventType, String eventId) {
        BasicInfo basicInfo = null;
        // A null or empty eventType or eventId gives null without consulting TemplateManager, as
        // does a type with no map or an id missing from it.
        if (!TextUtils.isEmpty(eventType) && !TextUtils.isEmpty(eventId)) {
            Map<String, BasicInfo> basicInfoMap = TemplateManager.getTemplateManager().getViewTemplateMap(eventType);
            if (basicInfoMap != null) {
                basicInfo = basicInfoMap.get(eventId);
            }
        }
        return basicInfo;
    }

    public BasicInfo queryOrderList(Context context, BasicInfo basicInfo, String anchor, OrderOperateCallback callback) {
        // Differs from searchOrder only by a null keyword and index -1 instead of 0; the caller's
        // basicInfo object is returned unchanged.
        OrderEventOperation operation = buildSearchOperation(basicInfo, anchor, null, -1, "list", callback);
        startOperation(context, operation);
        return basicInfo;
    }

    public BasicInfo searchOrder(Context context, BasicInfo basicInfo, String anchor, String keyWord, OrderOperateCallback callback) {
        OrderEventOperation operation = buildSearchOperation(basicInfo, anchor, keyWord, 0, "list", callback);
        startOperation(context, operation);
        return basicInfo;
    }

    public BasicInfo queryOrderDetail(Context context, String mainOrderId, boolean archived, StorageComponent extraStorageComponent, OrderOperateCallback callback) {
        // A fresh BasicInfo with eventId "queryOrderDetail" identifies the request, and callers
        // can later hand it to cancelQuery.
        BasicInfo basicInfo = new BasicInfo();
        basicInfo.eventId = "queryOrderDetail";
        StorageComponent storageComponent;
        // A caller-supplied component is reused and changed: its main order id and archive flag
        // ("true" or "false") are overwritten with these arguments.
        if (extraStorageComponent != null) {
            storageComponent = extraStorageComponent;
            storageComponent.setMainOrderId(mainOrderId);
            storageComponent.setArchive(String.valueOf(archived));
        } else {
            storageComponent = new StorageComponent();
            storageComponent.setMainOrderId(mainOrderId);
            storageComponent.setArchive(String.valueOf(archived));
        }
        OrderEventOperation operation = buildOperation(basicInfo, storageComponent, -1, "detail", null, callback);
        startOperation(context, operation);
        return basicInfo;
    }

    public BasicInfo queryOrderDetail(Context context, String mainOrderId, boolean archived, OrderOperateCallback callback) {
        return queryOrderDetail(context, mainOrderId, archived, null, callback);
    }

    public TemplateItem triggerEvent(Context context, TemplateItem basicInfo, StorageComponent storageComponent, OrderOperateCallback callback) {
        return triggerEvent(context, basicInfo, null, storageComponent, -1, callback);
    }

    public TemplateItem triggerEvent(Context context, TemplateItem basicInfo, StorageComponent storageComponent, int position, OrderOperateCallback callback) {
        return triggerEvent(context, basicInfo, null, storageComponent, position, callback);
    }

    public TemplateItem triggerEvent(Context context, TemplateItem basicInfo, String extra, StorageComponent storageComponent, OrderOperateCallback callback) {
        // Only code, eventId and nextEventId go into a new BasicInfo, so the operation works on
        // the copy while the caller gets the original back. This overload always uses index -1.
        BasicInfo copy = new BasicInfo();
        copy.code = basicInfo.code;
        copy.eventId = basicInfo.eventId;
        copy.nextEventId = basicInfo.nextEventId;
        OrderEventOperation operation = buildOperation(copy, storageComponent, -1, "mtop", extra, callback);
        startOperation(context, operation);
        return basicInfo;
    }

    public TemplateItem triggerEvent(Context context, TemplateItem basicInfo, String extra, StorageComponent storageComponent, int position, OrderOperateCallback callback) {
        BasicInfo copy = new BasicInfo();
        copy.code = basicInfo.code;
        copy.eventId = basicInfo.eventId;
        copy.nextEventId = basicInfo.nextEventId;
        // Same as the overload above, except the caller's position is passed as the operation
        // index.
        OrderEventOperation operation = buildOperation(copy, storageComponent, position, "mtop", extra, callback);
        startOperation(context, operation);
        return basicInfo;
    }

    public BasicInfo triggerEvent(Context context, String eventId, String extra, StorageComponent storageComponent, OrderOperateCallback callback) {
        BasicInfo copy = new BasicInfo();
        copy.eventId = eventId;
        copy.code = null;
        // The id is wrapped in a BasicInfo with a null code, and the overload copies it again, so
        // the returned object is not the one the operation holds.
        triggerEvent(context, copy, extra, storageComponent, -1, callback);
        return copy;
    }

    public BasicInfo triggerEvent(Context context, String eventId, String extra, StorageComponent storageComponent, int position, OrderOperateCallback callback) {
        BasicInfo copy = new BasicInfo();
        copy.eventId = eventId;
        copy.code = null;
        triggerEvent(context, copy, extra, storageComponent, position, callback);
        return copy;
    }

    public void cancelQuery(TemplateItem basicInfo) {
        OrderService.getInstance().cancelOrderOperate(basicInfo);
    }

    /**
     * Sets extra data but no anchor or condition, while buildSearchOperation sets anchor and
     * condition with a null component and no extra.
     */
    private static OrderEventOperation buildOperation(BasicInfo basicInfo, StorageComponent storageComponent, int position, String tag, String extraData, OrderOperateCallback callback) {
        OrderEventOperation operation = new OrderEventOperation();
        operation.setTag(tag);
        operation.setInfo(basicInfo);
        operation.setComponent(storageComponent);
        operation.setIndex(position);
        operation.setOperateCallback(callback);
        operation.setExtra(extraData);
        return operation;
    }

    private static OrderEventOperation buildSearchOperation(BasicInfo basicInfo, String anchor, String keyWord, int position, String tag, OrderOperateCallback callback) {
        OrderEventOperation operation = new OrderEventOperation();
        operation.setTag(tag);
        operation.setInfo(basicInfo);
        operation.setComponent(null);
        operation.setIndex(position);
        operation.setOperateCallback(callback);
        operation.setAnchor(anchor);
        operation.setCondition(keyWord);
        return operation;
    }

    private static void startOperation(Context context, OrderEventOperation operation) {
        OrderService.getInstance().startOrderOperate(context, operation);
    }

    /**
     * INSTANCE is created when SingletonHolder is first touched, on the first getInstance call,
     * and class initialization runs that creation once.
     */
    private static class SingletonHolder {
        private static OrderEngine INSTANCE = new OrderEngine();

        private SingletonHolder() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }

}
