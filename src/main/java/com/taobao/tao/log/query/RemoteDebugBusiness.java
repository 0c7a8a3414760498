/*
 * Makes three mtop calls: a trace-status query and a task query, both synchronous GETs that return
 * the decoded data.data string of the reply, and a task-result report sent as an asynchronous POST
 * whose outcome goes to a caller-supplied listener. Each call wraps its arguments in a request
 * object, encrypts the data argument with LogUtils.encrypt, and builds the request with the stored
 * ttid, or with "600000" when ttid is empty. One shared instance is created by the first
 * getInstance call.
 */
package com.taobao.tao.log.query;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.log.LogUtils;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

/**
 * 跟服务端交互接口类，包含查询追踪状态，查询任务，响应任务请求等执行入口
 */

public class RemoteDebugBusiness {
	
	private static final String tag = RemoteDebugBusiness.class.getSimpleName();
	
	/**
	 * 引用
	 */
	private Context context;
	
	/**
	 * -创建的唯一实例
	 */
	private static RemoteDebugBusiness instance = null;
	
	/**
	 * ttid
	 */
	private String ttid;
	
    private RemoteDebugBusiness(Context context, String ttid) {  
    	this.context = context;
    	this.ttid = ttid;
    }  
  
    /**
     * After the first call the context and ttid arguments are ignored and the existing instance is
     * returned; use setTTID to change ttid.
     */
    public static RemoteDebugBusiness getInstance(Context context, String ttid) {  
        if (instance == null)  
            instance = new RemoteDebugBusiness(context, ttid);  
  
        return instance;  
    }  
    
    /**
     * 设置ttid
     * @param ttid 应用标识符
     */
    public void setTTID(String ttid){
    	// Takes effect on the next request, because each call reads ttid when it builds its
    	// request.
    	this.ttid = ttid;
    }
	
	
	/**
	 * 查询追踪状态
	 */
	public String queryTraceStatusInfo(String appVersion, String appKey, String data){
		// Stays null unless the call succeeds and the reply has a data object; session, system,
		// network and other errors all fall through to null. Unlike queryTaskInfo, exceptions from
		// the SDK or from JSON parsing are not caught here.
		String query = null;
		
		TaskStatusRequest tqr = new TaskStatusRequest();
		
		tqr.setAppVersion(appVersion);
		tqr.setAppKey(appKey);
		// The payload is sent encrypted, and the reply's data.data is passed through
		// LogUtils.decode.
		tqr.setData(LogUtils.encrypt(data));
		
		// 构造请求
		MtopBuilder requestBuilder = TextUtils.isEmpty(ttid) ? Mtop.instance(context).build(tqr,
				"600000") : Mtop.instance(context,
				ttid).build(tqr,
				ttid);

		// 设置请求方法是GET
		requestBuilder.reqMethod(MethodEnum.GET);
		
		// Mtop发起网络请求
		MtopResponse response = requestBuilder.syncRequest();
		if (response.isApiSuccess()) { // 网络请求成功
			byte[] bytes = response.getBytedata();
			// The reply bytes are decoded with the platform default charset before fastjson parses
			// them.
			String result = new String(bytes);
			com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
			if(jsonObject != null){
				com.alibaba.fastjson.JSONObject dataObj = jsonObject.getJSONObject("data");
				if(dataObj != null){
					 query = dataObj.getString("data");
					 query = LogUtils.decode(query);
					 return query;
				}
			}

		} else if (response.isSessionInvalid()) { // Session过期
		} else if (response.isSystemError() || response.isNetworkError() || response.isExpiredRequest() || response.is41XResult() || response.isApiLockedResult() || response.isMtopSdkError()) {
			// 请求失败时返回null
		}
		
		return query;
	} 
	
	
	/**
	 * 查询任务
	 */
	public String queryTaskInfo(String appVersion, String appKey, String data){
		// Every exception is swallowed, so any failure, including bad JSON, yields null.
		try{
			String query = null;
			
			GetTaskRequest tqr = new GetTaskRequest();
			
			tqr.setAppVersion(appVersion);
			tqr.setAppKey(appKey);
			// The payload is encrypted and the reply's data.data is decoded, as in
			// queryTraceStatusInfo.
			tqr.setData(LogUtils.encrypt(data));
			
			// 构造请求
			MtopBuilder requestBuilder = TextUtils.isEmpty(ttid) ? Mtop.instance(context).build(tqr,
					"600000") : Mtop.instance(context,
					ttid).build(tqr,
					ttid);

			// 设置请求方法是GET
			requestBuilder.reqMethod(MethodEnum.GET);
			
			// Mtop发起网络请求
			MtopResponse response = requestBuilder.syncRequest();
			if (response.isApiSuccess()) { // 网络请求成功
				byte[] bytes = response.getBytedata();
				String result = new String(bytes);
				
				com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
				if(jsonObject != null){
					 com.alibaba.fastjson.JSONObject dataObj = jsonObject.getJSONObject("data");
					if(dataObj != null){
						 query = dataObj.getString("data");
						 query = LogUtils.decode(query);
						 return query;
					}
				}
			} else if (response.isSessionInvalid()) { // Session过期
			} else if (response.isSystemError() || response.isNetworkError() || response.isExpiredRequest() || response.is41XResult() || response.isApiLockedResult() || response.isMtopSdkError()) {
				// 请求失败时返回null
			} 
		}catch(Exception ex){
		}
	
		return null;
	} 
	
	
	
	/**
	 * 响应任务请求
	 */
	public void responseTask(String appVersion, String appKey, String data, MtopCallback.MtopFinishListener mtopFinishListener){
		
		PutTaskResRequest tqr = new PutTaskResRequest();
		tqr.setAppVersion(appVersion);
		tqr.setAppKey(appKey);
		tqr.setData(LogUtils.encrypt(data));
		
		// 构造请求
		MtopBuilder requestBuilder = TextUtils.isEmpty(ttid) ? Mtop.instance(context).build(tqr,
				"600000") : Mtop.instance(context,
						ttid).build(tqr,
						ttid);

		// 设置请求方法是POST
		requestBuilder.reqMethod(MethodEnum.POST);
		
		// Returns at once; the result reaches the caller only through mtopFinishListener.
		requestBuilder.addListener(mtopFinishListener).asyncRequest();
	} 
}
