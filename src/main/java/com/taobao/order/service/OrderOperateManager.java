/*
 * Runs an order operation by resolving its template item to an event from TemplateManager and
 * acting on the event type: URL and current-view events open pages, alert, toast and native events
 * go to the caller's callback, and mtop events become network requests. Requests stay in
 * pendingOperates, keyed by template item, from sendRequestMtop until the listener reports an
 * error or cancelOrderOperate removes them. Success is handed to OperateSuccessTask along with
 * that same map. One instance is shared through getInstance.
 */
package com.taobao.order.service;

import android.text.TextUtils;

import com.taobao.order.OrderConfig;
import com.taobao.order.util.OperateSuccessTask;
import com.taobao.order.track.OrderLog;
import com.taobao.order.network.OrderRequestClient;
import com.taobao.order.network.RequestClient;
import com.taobao.order.network.RequestClientListener;
import com.taobao.order.protocol.ApiProtocol;
import com.taobao.order.template.TemplateItem;
import com.taobao.order.template.TemplateManager;
import com.taobao.order.template.event.AlertEvent;
import com.taobao.order.template.event.BaseEvent;
import com.taobao.order.template.event.CurrentViewUrlEvent;
import com.taobao.order.template.event.MtopEvent;
import com.taobao.order.template.event.NativeEvent;
import com.taobao.order.template.event.ToastEvent;
import com.taobao.order.template.event.UrlEvent;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class OrderOperateManager {
    public static final String TAG = OrderOperateManager.class.getSimpleName();
    private static OrderOperateManager instance = new OrderOperateManager();
    /**
     * TemplateItem does not override equals or hashCode, so each key is the item object itself.
     */
    private HashMap<TemplateItem, OrderOperate> pendingOperates;

    private OrderOperateManager() {
        pendingOperates = new HashMap<>();
    }

    /**
     * Not synchronized; after free the next call builds a fresh instance with an empty pending
     * map.
     */
    public static OrderOperateManager getInstance() {
        if (instance == null) {
            instance = new OrderOperateManager();
        }
        return instance;
    }

    /**
     * Only drops the reference; requests still tracked by the old instance are not cancelled here.
     */
    public static void free() {
        instance = null;
    }

    public void startOrderOperate(OrderOperate operate) {
        if (operate == null) {
            throw new IllegalArgumentException("operate must not be null.");
        }
        TemplateItem info = operate.getInfo();
        if (info != null) {
            // A follow-up set earlier by an alert or native event takes priority; for example
            // eventId "pay" with nextEventId "confirmPay" dispatches "confirmPay".
            String eventId = TextUtils.isEmpty(info.nextEventId) ? info.eventId : info.nextEventId;
            OrderLog.e(TAG, "eventId:" + eventId);
            BaseEvent event = TemplateManager.getTemplateManager().getEventByEventId(eventId);
            if (event != null) {
                info.isDoAny = false;
                dispatchEvent(event, operate);
            } else {
                //当没有获取到event，则执行默认doAny的操作
                info.isDoAny = true;
                // If the templates have no "doAny" event either, dispatchEvent receives null and
                // the operation ends without any callback.
                event = TemplateManager.getTemplateManager().getEventByEventId("doAny");
                dispatchEvent(event, operate);
                OrderLog.e(TAG, "doAny eventId:" + eventId);
            }
        }
    }

    /**
     * A missing template item ends the operation through onMtopEnd; otherwise the first matching
     * event type picks the route, and any other event type is ignored.
     */
    private void dispatchEvent(BaseEvent event, OrderOperate operate) {
        if (event != null) {
            TemplateItem info = operate.getInfo();
            OrderOperateCallback callback = operate.getOperateCallback();
            if (info == null) {
                if (callback != null) {
                    callback.onMtopEnd();
                }
                return;
            }
            OrderLog.e(TAG, event.getEventType());
            if (event instanceof UrlEvent) {//UrlEvent具有组装动作
                UrlEvent urlEvent = (UrlEvent) event;
                // H5 events yield a full URL, the others a parameter map for a native page, both
                // built from the item, component and index.
                if (urlEvent.isH5) {
                    String webUrl = urlEvent.assemblyUrl(info, operate.getComponent(), operate.getIndex());
                    callback.onH5(info, webUrl, false);
                } else {
                    Map<String, String> params = urlEvent.assemblyParams(info, operate.getComponent(),
                                                                         operate.getIndex(), operate.getExtra());
                    callback.onNativeUrl(info, operate.getComponent(), params);
                }
            } else if (event instanceof MtopEvent) {
                MtopEvent mtopEvent = (MtopEvent) event;
                Map<String, String> params = mtopEvent.assemblyParams(info, operate.getComponent(), operate.getIndex(),
                                                                      operate.getExtra());
                String api = mtopEvent.getApi();
                String v = mtopEvent.getV();
                // The api and version come from the event and may be rewritten by the configured
                // ApiProtocol.
                sendRequestMtop(operate, api, v, params);
            } else if (event instanceof AlertEvent) {
                AlertEvent alertEvent = (AlertEvent) event;
                // Stores the alert's follow-up in the item, so a later startOrderOperate with this
                // item dispatches that event instead of eventId.
                info.nextEventId = alertEvent.getNextEventId();
                callback.onAlert(info, operate.getComponent(), alertEvent.getTitle(), alertEvent.getMsg());
            } else if (event instanceof ToastEvent) {
                ToastEvent toastEvent = (ToastEvent) event;
                callback.onToast(info, operate.getComponent(), toastEvent.getMsg());
            } else if (event instanceof NativeEvent) {
                NativeEvent nativeEvent = (NativeEvent) event;
                info.nextEventId = nativeEvent.getNextEventId();
                // Assembled parameters are merged into the native response map, overwriting
                // entries with the same key.
                Map<String, Object> params = nativeEvent.getNativeResponse();
                Map<String, String> buyParams = nativeEvent.assemblyParams(info, operate.getComponent(), operate.getIndex

                                                                                   (), operate.getExtra());
                if (buyParams != null && buyParams.size() > 0) {
                    params.putAll(buyParams);
                }
                callback.onNative(info, operate.getComponent(), params);
            } else if (event instanceof CurrentViewUrlEvent) {
                CurrentViewUrlEvent currentUrlEvent = (CurrentViewUrlEvent) event;
                // Passes true where UrlEvent passes false, letting the callback tell the two H5
                // routes apart.
                callback.onH5(info, currentUrlEvent.url, true);
            }
        }
    }


    /**
     * 发送mtop请求
     */
    public void sendRequestMtop(OrderOperate operate, String api, String v, Map<String, String> params) {
        // Cancels this operation's earlier request before a new client is attached.
        if (operate.getRequestClient() != null) {
            operate.free();
        }

        // Registers the operation for cancelOrderOperate; if the same item is already registered,
        // the earlier operation stays mapped.
        if (!pendingOperates.containsKey(operate.getInfo())) {
            pendingOperates.put(operate.getInfo(), operate);
        }

        // params is modified in place and must be mutable; anchor, condition, appName and, for
        // list or detail tags, appVersion are added, with null config values sent as empty
        // strings.
        if (!TextUtils.isEmpty(operate.getAnchor())) {
            params.put("page", operate.getAnchor());
        }

        if (!TextUtils.isEmpty(operate.getCondition())) {
            params.put("condition", operate.getCondition());
        }

        params.put("appName", OrderConfig.getAppName() == null ? "" : OrderConfig.getAppName());
        if (OrderOperate.EVENT_OPERATE_TAG_LIST.equals(operate.getTag()) || OrderOperate.EVENT_OPERATE_TAG_DETAIL.equals
            (operate.getTag())) {
            params.put("appVersion", OrderConfig.getAppVersion() == null ? "" : OrderConfig.getAppVersion());
        }
        ApiProtocol protocol = OrderConfig.getApiProtocol();
        String apiName = api;
        String apiVersion = v;
        // Without a protocol the api name and version are sent as given.
        if (protocol != null) {
            apiName = protocol.convertApiName(api);
            apiVersion = protocol.convertApiVersion(api, v);
        }
        RequestClient requestClient = new OrderRequestClient();
        operate.setRequestClient(requestClient);
        requestClient.initParam(apiName, apiVersion, OrderConfig.getAppTtid() == null ? "" : OrderConfig.getAppTtid(),
            params, new OperateListener(operate));
        requestClient.onStartRequest();
    }

    /**
     * 取消当前步骤的请求
     */
    public void cancelOrderOperate(TemplateItem info) {
        // Removes the entry only when a request client exists; an operation without one stays
        // pending.
        if (info != null) {
            OrderOperate operate = pendingOperates.get(info);
            if (operate != null) {
                if (operate.getRequestClient() != null) {
                    operate.getRequestClient().onCancelRequest();
                    pendingOperates.remove(info);
                }
            }
        }
    }

    /**
     * Both error callbacks call onMtopEnd before the specific error callback and then drop the
     * pending entry; onStart only signals onMtopStart.
     */
    private class OperateListener implements RequestClientListener {
        private OrderOperate operate;

        private OperateListener(OrderOperate operate) {
            this.operate = operate;
        }

        @Override
        public void onSuccess(MtopResponse mtopResponse, BaseOutDo baseDo, Object object, Map<String,
            String> context) {
            // Success handling goes to OperateSuccessTask together with the shared pending map and
            // the request context.
            new OperateSuccessTask(operate, pendingOperates, context).execute(mtopResponse);
        }

        @Override
        public void onError(MtopResponse mtopResponse, Object object, Map<String, String> context) {
            TemplateItem info = operate.getInfo();
            if (operate.getOperateCallback() != null) {
                operate.getOperateCallback().onMtopEnd();
                operate.getOperateCallback().onMtopError(info, mtopResponse);
            }
            pendingOperates.remove(operate.getInfo());
        }

        @Override
        public void onSystemError(MtopResponse mtopResponse, Object object, Map<String, String> context) {
            TemplateItem info = operate.getInfo();
            if (operate.getOperateCallback() != null) {
                operate.getOperateCallback().onMtopEnd();
                operate.getOperateCallback().onMtopSystemError(info, mtopResponse);
            }
            pendingOperates.remove(operate.getInfo());
        }

        @Override
        public void parseParamError(String api, String v, Map<String, String> context) {
            if (operate.getOperateCallback() != null) {
                operate.getOperateCallback().onMtopEnd();
            }
            pendingOperates.remove(operate.getInfo());
        }

        @Override
        public void onStart(Map<String, String> context) {
            if (operate.getOperateCallback() != null) {
                operate.getOperateCallback().onMtopStart();
            }
        }
    }
}
