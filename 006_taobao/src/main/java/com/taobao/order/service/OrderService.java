/*
 * Runs order operations described by server templates. startOrderOperate resolves an event id
 * through TemplateManager, falling back to the "doAny" event. doEventOperate then dispatches by
 * event class: URL, toast, alert, native and current-view events report straight to the
 * operation's callback, while mtop events go through sendRequestMtop. Mtop operations in flight
 * are kept in mCurrentOperateMap, keyed by their BasicInfo. The error listeners and
 * cancelOrderOperate remove entries, and successful responses hand the map to ParseCellAsyncTask.
 */
package com.taobao.order.service;

import android.text.TextUtils;

import com.taobao.order.OrderSdk;
import com.taobao.order.network.OrderRequestClient;
import com.taobao.order.network.RequestClient;
import com.taobao.order.network.RequestClientListener;
import com.taobao.order.protocol.ApiProtocol;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateManager;
import com.taobao.order.template.event.AlertEvent;
import com.taobao.order.template.event.BaseEvent;
import com.taobao.order.template.event.CurrentViewUrlEvent;
import com.taobao.order.template.event.MtopEvent;
import com.taobao.order.template.event.NativeEvent;
import com.taobao.order.template.event.ToastEvent;
import com.taobao.order.template.event.UrlEvent;
import com.taobao.order.utils.OrderProfiler;
import com.taobao.order.utils.ParseCellAsyncTask;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class OrderService {

  public static final String TAG = OrderService.class.getSimpleName();

  private static OrderService ourInstance = new OrderService();

  /**
   * Builds a fresh instance with an empty map after free() has dropped the previous one.
   */
  public static OrderService getInstance() {
    if (ourInstance == null) {
      ourInstance = new OrderService();
    }
    return ourInstance;
  }

  private OrderService() {
  }

  public static void free() {
    ourInstance = null;
  }

  /**
   * Keyed by BasicInfo, so lookups depend on BasicInfo equality. Only operations that reach
   * sendRequestMtop are added.
   */
  public HashMap<BasicInfo, OrderEventOperation> mCurrentOperateMap = new HashMap<BasicInfo, OrderEventOperation>();

  /**
   * A pending nextEventId, set by an earlier alert or native step, takes priority over eventId, so
   * calling again with the same BasicInfo continues the chain. When the template has no event for
   * the id, isDoAny is set and the "doAny" event runs instead. A null BasicInfo does nothing, and
   * a null operation throws IllegalArgumentException.
   */
  public void startOrderOperate(OrderEventOperation operation) {
    if (operation == null) {
      throw new IllegalArgumentException("operate must not be null.");
    }
    BasicInfo basicInfo = operation.getInfo();
    if (basicInfo != null) {

      String eventId;
      if (TextUtils.isEmpty(basicInfo.nextEventId)) {
        eventId = basicInfo.eventId;
      } else {
        eventId = basicInfo.nextEventId;
      }

      OrderProfiler.e(TAG, "eventId:" + eventId);
      BaseEvent event = TemplateManager.getTemplateManager().getEventByEventId(eventId);
      if (event != null) {//找到Event，直接调用操作
        basicInfo.isDoAny = false;
        doEventOperate(event, operation);
      } else {//Event没找到，调用doAny，查找操作
        basicInfo.isDoAny = true;
        BaseEvent doAnyEvent = TemplateManager.getTemplateManager().getEventByEventId("doAny");
        doEventOperate(doAnyEvent, operation);//调用doAny
        OrderProfiler.e(TAG, "doAny eventId:" + eventId);
      }
    }
  }

  /**
   * A null event is ignored, and a null BasicInfo only triggers onMtopEnd. Otherwise the branches
   * are tried by event class, and an event matching none of them produces no callback. Every
   * branch except the mtop one calls the listener directly.
   */
  private void doEventOperate(BaseEvent event, OrderEventOperation operateInfo) {

    if (event != null) {
      BasicInfo info = operateInfo.getInfo();
      OrderOperateCallback listener = operateInfo.getOperateCallback();
      if (info == null) {
        if (listener != null) {
          listener.onMtopEnd();
        }
        return;
      }
      OrderProfiler.e(TAG, event.eventType);
      if (event instanceof UrlEvent) {
        UrlEvent urlEvent = ((UrlEvent) event);
        // H5 targets go to onH5 with false as the last argument, while CurrentViewUrlEvent below
        // passes true.
        if (urlEvent.isH5) {//H5
          listener.onH5(info, urlEvent.assemblyUrl(info, operateInfo.getComponent(), operateInfo.getIndex()), false);
        } else {//NativeURL
          listener.onNativeUrl(info, operateInfo.getComponent()
              , urlEvent.assemblyParams(info, operateInfo.getComponent(), operateInfo.getIndex(), operateInfo.getExtra()));
        }
      } else if (event instanceof MtopEvent) {//走Mtop协议
        MtopEvent mtopEvent = (MtopEvent) event;
        sendRequestMtop(operateInfo, mtopEvent.api, mtopEvent.v,
                mtopEvent.assemblyParams(info, operateInfo.getComponent(), operateInfo.getIndex(), operateInfo.getExtra()));

      } else if (event instanceof AlertEvent) {//弹出一个ALERT框
        AlertEvent alertEvent = (AlertEvent) event;
        // Stores the follow-up event so that the next startOrderOperate call with this info picks
        // nextEventId over eventId.
        info.nextEventId = alertEvent.nextEventId;//记录操作下一步
        listener.onAlert(info, operateInfo.getComponent(), alertEvent.title, alertEvent.msg);
      } else if (event instanceof ToastEvent) {//弹出一个Toast框
        ToastEvent toastEvent = (ToastEvent) event;
        listener.onToast(info, operateInfo.getComponent(), toastEvent.msg);
      } else if (event instanceof NativeEvent) {
        NativeEvent naEvent = (NativeEvent) event;
        info.nextEventId = naEvent.nextEventId;
        // params is the event's own nativeResponse map, so the assembled parameters are merged
        // into it directly and stay there for later uses of the same event.
        Map<String, Object> params = naEvent.nativeResponse;
        Map<String, String> newParams = naEvent.assemblyParams(info, operateInfo.getComponent(), operateInfo.getIndex(),operateInfo.getExtra());
        if (newParams != null && newParams.size() > 0) {
          params.putAll(newParams);
        }
        listener.onNative(info, operateInfo.getComponent(), params);

      }else if(event instanceof CurrentViewUrlEvent){
        CurrentViewUrlEvent currentViewUrlEvent = (CurrentViewUrlEvent) event;
        listener.onH5(info,currentViewUrlEvent.url , true);
      }
    }
  }

  /**
   * Bridges RequestClient callbacks to the operation's callback. On errors, onMtopEnd is called
   * before the error-specific callback, and each failure path removes the operation from
   * mCurrentOperateMap. On success, parsing is handed to ParseCellAsyncTask together with the map.
   */
  private class MtopRequestListener implements RequestClientListener {

    private OrderEventOperation mEventOperation;

    private MtopRequestListener(OrderEventOperation eventOperation) {
      this.mEventOperation = eventOperation;
    }

    @Override
    public void onSuccess(MtopResponse response, BaseOutDo pojo, Object requestContext,
                          Map<String, String> businessParam) {//解析操作CELL

      new ParseCellAsyncTask(mEventOperation, mCurrentOperateMap, businessParam).
              execute(response);
    }

    @Override
    public void onError(MtopResponse response, Object requestContext,
                        Map<String, String> businessParam) {//Mtop请求出现错误

      BasicInfo basicInfo = mEventOperation.getInfo();
      if (mEventOperation.getOperateCallback() != null) {
        mEventOperation.getOperateCallback().onMtopEnd();
        mEventOperation.getOperateCallback().onMtopError(basicInfo, response);
      }
      mCurrentOperateMap.remove(mEventOperation.getInfo());
    }

    @Override
    public void onSystemError(MtopResponse response, Object requestContext,
                              Map<String, String> businessParam) {

      BasicInfo basicInfo = mEventOperation.getInfo();
      if (mEventOperation.getOperateCallback() != null) {
        mEventOperation.getOperateCallback().onMtopEnd();
        mEventOperation.getOperateCallback().onMtopSystemError(basicInfo, response);
      }
      mCurrentOperateMap.remove(mEventOperation.getInfo());
    }

    @Override
    public void parseParamError(String apiName, String apiVersion,
                                Map<String, String> businessParam) {//参数错误

      if (mEventOperation.getOperateCallback() != null) {
        mEventOperation.getOperateCallback().onMtopEnd();
      }
      mCurrentOperateMap.remove(mEventOperation.getInfo());
    }

    @Override
    public void onStart(Map<String, String> businessParam) {
      if (mEventOperation.getOperateCallback() != null) {
        mEventOperation.getOperateCallback().onMtopStart();
      }
    }
  }

  /**
   * 开始一个MTOP请求
   */
  public void sendRequestMtop(OrderEventOperation eventOperation,
                              String api, String version, Map<String, String> param) {

    // Cancels a request still attached to this operation, so only the newest request stays
    // reachable for cancellation.
    if (eventOperation.getRequestClient() != null) {
      eventOperation.free();
    }
    // An existing entry for an equal BasicInfo is kept, even if it belongs to another operation.
    if (!mCurrentOperateMap.containsKey(eventOperation.getInfo())) {
      mCurrentOperateMap.put(eventOperation.getInfo(), eventOperation);
    }

    // param must be a mutable, non-null map, because page, condition, appName and possibly
    // appVersion are written into it. For example, anchor "2" with an empty condition adds page=2
    // and no condition.
    if (!TextUtils.isEmpty(eventOperation.getAnchor())) {
      param.put("page", eventOperation.getAnchor());
    }
    if (!TextUtils.isEmpty(eventOperation.getCondition())) {
      param.put("condition", eventOperation.getCondition());
    }
    // A null SDK value is sent as an empty string rather than omitted.
    String appName = OrderSdk.getAppName() == null ? "" : OrderSdk.getAppName();
    param.put("appName", appName);
    //列表和详情MTOP
    if (OrderEventOperation.EVENT_OPERATE_TAG_LIST.equals(eventOperation.getTag()) ||
            OrderEventOperation.EVENT_OPERATE_TAG_DETAIL.equals(eventOperation.getTag())) {
      String appVersion = OrderSdk.getAppVersion() == null ? "" : OrderSdk.getAppVersion();
      param.put("appVersion", appVersion);
    }

    String newApi = api;
    String newApiVersion = version;

    // When an ApiProtocol is installed, both the API name and the version are mapped through it,
    // and the version mapping receives the original API name.
    ApiProtocol apiProtocol = OrderSdk.getApiProtocol();
    if (apiProtocol != null) {
      newApi = apiProtocol.convertApiName(api);
      newApiVersion = apiProtocol.convertApiVersion(api, version);
    }
    // The client is stored on the operation before it starts, so free() and cancelOrderOperate can
    // cancel it.
    RequestClient requestClient = new OrderRequestClient();
    eventOperation.setRequestClient(requestClient);
    String appTtid = OrderSdk.getAppTtid() == null ? "" : OrderSdk.getAppTtid();
    requestClient.initParam(newApi, newApiVersion, appTtid, param, new MtopRequestListener(eventOperation));
    requestClient.onStartRequest();
  }

  /**
   * 取消正在进行着的请求
   */
  public void cancelOrderOperate(BasicInfo basicInfo) {
    // Only entries that have a client are cancelled and removed; an entry without a client stays
    // in the map.
    if (basicInfo == null) {
      return;
    }
    OrderEventOperation eventOperation = mCurrentOperateMap.get(basicInfo);
    if (eventOperation != null && eventOperation.getRequestClient() != null) {
      eventOperation.getRequestClient().onCancelRequest();
      mCurrentOperateMap.remove(basicInfo);
    }
  }
}
