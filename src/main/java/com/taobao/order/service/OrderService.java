/*
 * Singleton that turns one order action into behaviour. startOrderOperate picks the event id, with
 * nextEventId taking precedence over eventId, and looks up the template event, falling back to the
 * "doAny" event and flagging isDoAny. dispatchEvent branches on the event type: URL, alert, toast,
 * native and current-view events go straight to the callback, while network events build
 * parameters, start an OrderRequestClient and record the operation in operationsByInfo so
 * cancelOrderOperate can stop it. MtopRequestListener reports progress, removes the entry on
 * failure and hands successful responses to ParseCellAsyncTask together with the shared map.
 */
package com.taobao.order.service;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.order.OrderConfig;
import com.taobao.order.OrderSdk;
import com.taobao.order.network.OrderRequestClient;
import com.taobao.order.network.RequestClient;
import com.taobao.order.network.RequestClientListener;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateItem;
import com.taobao.order.template.TemplateManager;
import com.taobao.order.template.event.AlertEvent;
import com.taobao.order.template.event.BaseEvent;
import com.taobao.order.template.event.CurrentViewUrlEvent;
import com.taobao.order.template.event.MtopEvent;
import com.taobao.order.template.event.NativeEvent;
import com.taobao.order.template.event.ToastEvent;
import com.taobao.order.template.event.UrlEvent;
import com.taobao.order.utils.ParseCellAsyncTask;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 处理订单的一些业务逻辑，暂时用来处理某个订单某个事件的业务逻辑。
 */
public class OrderService {
	public static final String TAG = OrderService.class.getSimpleName();
	/**
	 * BasicInfo overrides neither equals nor hashCode, so a lookup only matches the very same
	 * BasicInfo instance.
	 */
	private HashMap<BasicInfo, OrderEventOperation> operationsByInfo;
	private static OrderService instance = new OrderService();

	private OrderService() {
		operationsByInfo = new HashMap<>();
	}

	/**
	 * Recreates the instance after free(), with an empty operation map.
	 */
	public static OrderService getInstance() {
		if (instance == null) {
			instance = new OrderService();
		}
		return instance;
	}

	/**
	 * Requests already started keep writing to the old instance's map, because their listeners are
	 * inner objects of that instance.
	 */
	public static void free() {
		instance = null;
	}

	@SuppressWarnings("unused")
	public void startOrderOperate(Context context, OrderEventOperation operation) {
		if(null == operation){
			throw new IllegalArgumentException("operate must not be null.");
		}
		BasicInfo info = operation.getInfo();
		if (null != info) {
			String eventId;
			// An earlier alert or native event may have stored nextEventId; for example, after
			// confirming an alert, calling this again runs the follow-up event instead of the
			// original one.
			if(TextUtils.isEmpty(info.nextEventId)){
				eventId = info.eventId;
			}else{
				eventId = info.nextEventId;
			}
			OrderSdk.getLog().d(TAG,"eventId:"+eventId);
			BaseEvent event = TemplateManager.getTemplateManager().getEventByEventId(eventId);
			if (null != event) {
				info.isDoAny = false;
				dispatchEvent(event,operation);
			} else {
				// Marks that the fallback was taken; if no "doAny" event exists either,
				// dispatchEvent gets null and returns without any callback.
				info.isDoAny = true;
				event = TemplateManager.getTemplateManager().getEventByEventId("doAny");
				dispatchEvent(event,operation);
				OrderSdk.getLog().e(TAG,"doAny eventId:"+eventId);
			}
		}
	}

	private void dispatchEvent(BaseEvent event,OrderEventOperation operation) {
		if(null == event){
			return;
		}
		BasicInfo info = operation.getInfo();
		OrderOperateCallback callback = operation.getOperateCallback();
		// Without action info only onMtopEnd is sent, so a waiting UI can still stop its loading
		// state.
		if (null == info) {
			if(null != callback){
				callback.onMtopEnd();
			}
			return;
		}
		OrderSdk.getLog().d(TAG,event.getEventType());
		if (event instanceof UrlEvent) {
			if(null != callback){
				UrlEvent urlEvent = (UrlEvent) event;
				// H5 events become one assembled URL, while native ones become a parameter map for
				// in-app navigation.
				if (urlEvent.isH5) {
					String url = urlEvent.assemblyUrl(info, operation.getComponent(), operation.getIndex());
					callback.onH5(info, url,false);
				} else {// native
					Map<String, String> nativeInfo = urlEvent.assemblyParams(info, operation.getComponent(), operation.getIndex(),operation.getExtra());
					callback.onNativeUrl(info, operation.getComponent(), nativeInfo);
				}
			}
		} else if (event instanceof MtopEvent) {
			MtopEvent mtopEvent = (MtopEvent) event;
			String api = mtopEvent.getApi();
			String version = mtopEvent.getV();
			// The list query's API is the one the order config names (the preference orderListName may override it).
			if ("list".equals(operation.getTag())) {
				api = OrderConfig.getListApiName();
				version = OrderConfig.getListApiV();
			}
			Map<String, String> params = mtopEvent.assemblyParams(info, operation.getComponent(), operation.getIndex(),operation.getExtra());
			// Cancels any request still running for this operation before a new one replaces it.
			if(null != operation.getRequestClient()){
				operation.free();
			}
			// Keeps the first operation registered for this info; a different operation carrying
			// the same info object is not stored.
			if(!operationsByInfo.containsKey(operation.getInfo())){
				operationsByInfo.put(operation.getInfo(), operation);
			}
			if(!TextUtils.isEmpty(operation.getAnchor())){
				// Map.put replaces any "page" value the template supplied, so the anchor wins.
				params.put("page",operation.getAnchor());
			}
			if(!TextUtils.isEmpty(operation.getCondition())){
				params.put("condition",operation.getCondition());
			}
			// Null app name or version is sent as an empty string.
			params.put("appName", OrderSdk.getAppName()==null?"" : OrderSdk.getAppName());
			params.put("appVersion", OrderSdk.getAppVersion()==null?"" : OrderSdk.getAppVersion());
			RequestClient requestClient = new OrderRequestClient();
			operation.setRequestClient(requestClient);

			String ttid;
			if (OrderSdk.getAppTtid() == null) {
				ttid = "";
			} else {
				ttid = OrderSdk.getAppTtid();
			}
			RequestClientListener listener = new MtopRequestListener(operation);
			// Parameters must be set before the request starts, and the listener is bound to this
			// operation so results reach its callback.
			requestClient.initParam(api, version, ttid, params, listener);
			requestClient.onStartRequest();
		} else if (event instanceof AlertEvent) {
			if(null != callback){
				AlertEvent alert = (AlertEvent) event;
				// Stores the follow-up event so that the next startOrderOperate call for this info
				// runs it.
				info.nextEventId = alert.getNextEventId();
				callback.onAlert(info,operation.getComponent(), alert.getTitle(), alert.getMsg());
			}
		} else if (event instanceof ToastEvent) {
			if(null != callback){
				ToastEvent toast = (ToastEvent) event;
				callback.onToast(info,operation.getComponent(), toast.getMsg());
			}
		} else if (event instanceof NativeEvent) {
			if(null != callback){
				NativeEvent nativeEvent = (NativeEvent) event;
				info.nextEventId = nativeEvent.getNextEventId();
				Map nativeResponse = nativeEvent.getNativeResponse();
				//处理参数，增加额外的参数
				Map<String,String> temp = nativeEvent.assemblyParams(info,operation.getComponent(),operation.getIndex(),operation.getExtra());
				if(null != temp && temp.size()>0){
					// Template parameters overwrite same-named keys already in the native
					// response.
					nativeResponse.putAll(temp);
				}
				callback.onNative(info,operation.getComponent(), nativeResponse);
			}
		} else if (event instanceof CurrentViewUrlEvent) {
			if(null != callback){
				callback.onH5(info,((CurrentViewUrlEvent) event).url,true);
			}
		}
	}

	/**
	 * An operation with no request client is left in the map.
	 */
	public void cancelOrderOperate(TemplateItem info){
		if(null != info){
			OrderEventOperation operation = operationsByInfo.get(info);
			if(operation != null && operation.getRequestClient()!=null){
				operation.getRequestClient().onCancelRequest();
				operationsByInfo.remove(info);
			}
		}
	}

	/**
	 * One listener is created per request, tied to a single operation.
	 */
	private class MtopRequestListener implements RequestClientListener {
		private OrderEventOperation operation;

		private MtopRequestListener(OrderEventOperation operation) {
			this.operation = operation;
		}

		@Override
		public void onSuccess(MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o, Map<String, String> initParam) {
			// Parsing runs in an AsyncTask, off the main thread, and the task receives both the
			// operation and the shared map.
			ParseCellAsyncTask asyncTask = new ParseCellAsyncTask(operation,operationsByInfo);
			asyncTask.execute(mtopResponse);
		}

		@Override
		public void onError(MtopResponse mtopResponse, Object o, Map<String, String> initParam) {
			BasicInfo info = operation.getInfo();
			if(null != operation.getOperateCallback()){
				// onMtopEnd comes before the error callback, so loading state is cleared first.
				operation.getOperateCallback().onMtopEnd();
				operation.getOperateCallback().onMtopError(info,mtopResponse);
			}
			operationsByInfo.remove(operation.getInfo());
		}

		@Override
		public void onSystemError(MtopResponse mtopResponse, Object o, Map<String, String> initParam) {
			BasicInfo info = operation.getInfo();
			if(null != operation.getOperateCallback()){
				operation.getOperateCallback().onMtopEnd();
				operation.getOperateCallback().onMtopSystemError(info,mtopResponse);
			}
			operationsByInfo.remove(operation.getInfo());
		}

		@Override
		public void parseParamError(String paramName, String paramDiscription, Map<String, String> initParam) {
			// Parameter errors only end the request; no error callback is sent.
			if(null != operation.getOperateCallback()){
				operation.getOperateCallback().onMtopEnd();
			}
			operationsByInfo.remove(operation.getInfo());
		}

		@Override
		public void onStart(Map<String, String> initParam) {
			if(null != operation.getOperateCallback()){
				operation.getOperateCallback().onMtopStart();
			}
		}
	}
}
