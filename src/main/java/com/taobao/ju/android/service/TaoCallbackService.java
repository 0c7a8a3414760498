/*
 * Receives callbacks from a push-channel base service, and all of them are only logged except
 * onData. onData decodes the payload bytes as UTF-8 for two service ids. A "motu-remote" payload
 * goes to c_2.parseCommond with the stored context. A "ju" payload is parsed as a JSON PushMessage
 * and dispatched on its type: a misc-data change refetches data through MiscDataManager and hands
 * the results to MiscDataPreprocessor, and a realtime-atmosphere message is rebroadcast as an
 * Intent. appContext is set in onCreate and read in onData, so onCreate must run first.
 */
package com.taobao.ju.android.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.taobao.accs.base.TaoBaseService;
import com.taobao.ju.android.common.miscdata.MiscDataCallback;
import com.taobao.ju.android.common.miscdata.MiscDataManager;
import com.taobao.ju.android.common.miscdata.MiscDataPreprocessor;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.tao.ju.model.RealAtmosphereModel;
import com.taobao.tao.log.c_2;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaoCallbackService extends TaoBaseService{

	@Override
	public void onCreate() {
		super.onCreate();
		// The service itself is the Context that onData later passes to the motu-remote command
		// parser.
		appContext = this;
	}
	
	@Override
	public void onUnbind(String appKey, int errorCode, ExtraInfo extra) {
		Logger.i("TaoCallbackService", "onUnbind serviceId:"+appKey+" errcode:"+errorCode);
	}
	
	@Override
	public void onBind(String appKey, int errorCode, ExtraInfo extra) {
		Logger.i("TaoCallbackService", "onBind serviceId:"+appKey+" errcode:"+errorCode);
	}
	
	@Override
	public void onSendData(String appKey, String dataId, int errorCode, ExtraInfo extra) {
		Logger.i("TaoCallbackService", "onSendData serviceId:"+appKey+" dataId:" + dataId + " errorCode:"+errorCode);
	}
	
	@Override
	public void onResponse(String appKey, String dataId, int errorCode, byte[] response, ExtraInfo info) {
		// The response bytes are decoded with the platform default charset, and a null response
		// prints as the text "null".
		Logger.i("TaoCallbackService", "onResponse serviceId:"+appKey+(response==null?"null":new String(response))+"errorCode:"+errorCode);
	}
	
	@Override
	public void onData(String serviceId, String msg, String dataId, byte[] data, ExtraInfo extra) {
		Logger.i("TaoCallbackService", "onData serviceId:"+serviceId+"userId:"+msg);

		// Payloads with null data, and payloads from any other service id, are dropped without
		// further work.
		if (data != null) {
			if("motu-remote".equals(serviceId) || "ju".equals(serviceId)){
				String datastr = null;
				try {
					// If the charset lookup fails, datastr stays null and is still passed on.
					datastr = new String(data, "utf-8");
				} catch (UnsupportedEncodingException e) {
				}
				
				if("motu-remote".equals(serviceId)){
					c_2.parseCommond(appContext, datastr, msg, serviceId);
				}else if("ju".equals(serviceId)){
					// parse returns null for malformed JSON, so a bad envelope skips the whole
					// switch.
					PushMessage pm = PushMessage.parse(datastr);
					if(pm != null){
						switch(pm.type){
						case PushMessage.DEBUG_TYPE:
							break;
						case PushMessage.MISC_DATA_CHANGED:
							// content must be a JSON array of strings; for example "[\"a.b\"]"
							// gives ["a.b"]. If parsing fails, fields stays null and fetchMiscData
							// falls back to requesting every misc type.
							List<String> fields = null;
							try {
								fields = JSON.parseArray(pm.content, String.class);
							} catch (Exception e) {
								Logger.e("TaoCallbackService", e);
							}
							fetchMiscData(fields);
							break;
						case PushMessage.BOXSYS_CHANGED:
							break;
						case PushMessage.REALTIME_ATMOSPHERE:
							// Unlike the misc-data branch, this parse is not wrapped in a try, so
							// a parse exception leaves onData.
							RealAtmosphereModel atmoPush = JSON.parseObject(pm.content,RealAtmosphereModel.class);
							Log.e("TAG", "model: "+ atmoPush);
							broadcastAtmosphere(atmoPush);
							break;
						default:
							break;
						}
					}
				}
			}

		}
	}
	
	/**
	 * Splits each field at its first dot into a prefix key and the remainder: "home.banner.v2"
	 * maps "home" to "banner.v2". Fields without a dot are dropped, and a repeated prefix keeps
	 * the last value. If no field has a dot, nothing is requested. A null or empty list instead
	 * requests the full MiscType field array. Both paths pass true and preprocess the fetched list
	 * in onSuccess.
	 */
	private void fetchMiscData(List<String> fields){
		if(fields != null && fields.size() != 0){
			String[] mdfarray = fields.toArray(new String[0]);
			if(mdfarray != null){
				Map<String, String> mdf_map = new HashMap<String, String>();
				for (String mdf : mdfarray) {
					int index = mdf.indexOf(".");
					if(index != -1){
						mdf_map.put(mdf.substring(0, index), mdf.substring(index+1));
					}
				}
				
				if(mdf_map.size() > 0){
					MiscDataManager.getInstance(AppHolder.getApplication()).getMiscdata(mdf_map, true, new MiscDataCallback() {
						@Override
						public void onSuccess(ArrayList<MiscData> misclist) {
							MiscDataPreprocessor.preProcess(misclist);
						}
					});
				}
			}
		}else {
			MiscDataManager.getInstance(AppHolder.getApplication()).getMiscdata(MiscType.getMiscTypeFieldsArray(), true, new MiscDataCallback() {
				@Override
				public void onSuccess(ArrayList<MiscData> misclist) {
					MiscDataPreprocessor.preProcess(misclist);
				}
			});
		}
	}
	
	/**
	 * A null model, for example from content "null", sends nothing; otherwise the model travels as
	 * the "push_real_atmos" extra of a broadcast with the PUSH action.
	 */
	private void broadcastAtmosphere(RealAtmosphereModel atmoPush) {
		if (atmoPush != null) {
			Log.e("TAG", "model: "+ atmoPush.toString());
			Intent pushBroadcast = new Intent();
			pushBroadcast.setAction("com.taobao.ju.intent.action.PUSH");
			pushBroadcast.putExtra("push_real_atmos", atmoPush);
			sendBroadcast(pushBroadcast);
		}
	}
	
	@Override
	public void onConnected(ConnectInfo info) {
		Logger.i("TaoCallbackService", info.host+" isInapp:"+info.isInapp+" isCenterHost:"+info.isCenterHost);
	}

	@Override
	public void onDisconnected(ConnectInfo info) {
		Logger.i("TaoCallbackService", info.host+" isInapp:"+info.isInapp+" isCenterHost:"+info.isCenterHost+"errorCode:"+info.errorCode+" detail:"+info.errordetail);
	}
	
	@Override
	public void onAntiBrush(boolean isSuccess, ExtraInfo info) {
		Logger.i("TaoCallbackService", "anti brush result:" + isSuccess);
	}
	
	/**
	 * JSON envelope of a "ju" push: type picks one of the four constants below, and content
	 * carries a nested JSON string that is parsed again according to that type.
	 */
	public static class PushMessage{
		public static final int DEBUG_TYPE = 0;
		public static final int MISC_DATA_CHANGED = 1;
		public static final int BOXSYS_CHANGED = 2;
		public static final int REALTIME_ATMOSPHERE = 3;
		public String content;
		public int type;
		
		static PushMessage parse(String pushString){
			PushMessage pm = null;
			try {
				// Any exception from parsing is swallowed, so callers only ever see a message or
				// null.
				pm = JSON.parseObject(pushString, PushMessage.class);
			} catch (Exception e) {
			}
			return pm;
		}
		
		@Override
		public String toString(){
			return "[content:"+content+", type:"+type+"]";
		}
	}
	
	
	/**
	 * Assigned in onCreate; until then it is null.
	 */
	private Context appContext;
}
