/*
 * Bridges JavaScript calls from a WindVane page to the native SKU view: execute maps an action
 * name to a handler, and each handler either reads the model of the wrapper most recently stashed
 * in HybridSkuHelper or posts a numbered message to its hub. Results go back as small JSON strings
 * through the callback context. Every handler calls getCurrentWrapper again, so it acts on
 * whichever view was stashed last at the moment of the call.
 */
package com.taobao.tao.sku.widget.hybrid.wvplugin.pagedetail;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.tao.sku.control.message.ISkuMessageHub;
import com.taobao.tao.sku.util.JsonUtils;
import com.taobao.tao.sku.widget.hybrid.HybridSkuHelper;

import java.util.HashMap;
import java.util.Map;

public class SkuExecutor {
	
	/**
	 * Returns true when the action is known and handled; an unknown action, or any Throwable from
	 * a handler or the callback, is logged and yields false.
	 */
	public  boolean execute(String action, String params, WVCallBackContext callbackContext) {
		try {
			if("getDetailData".equals(action)){
				callbackContext.success(jsgetDetailData());
				return true;
			}else if ("setDetailData".equals(action)) {
				// setDetailData is accepted but always answered with an error.
				callbackContext.error();
				return true;
			} else if ("addParams".equals(action)) {
				callbackContext.success(jsaddParams(params));
				return true;
			} else if ("closeView".equals(action)) {
				callbackContext.success(jscloseView(params));
				return true;
			} else if ("updateView".equals(action)) {
				callbackContext.success(jsupdateView(params));
				return true;
			} else if ("doBuyNow".equals(action)) {
				callbackContext.success(jsdoBuyNow());
				return true;
			} else if ("doAddCart".equals(action)) {
				callbackContext.success(jsdoAddCart());
				return true;
			} else if ("doConfirm".equals(action)) {
				callbackContext.success(jsdoConfirm());
				return true;
			} else if ("doBuy".equals(action)) {
				// doBuy replies through no callback; its boolean is returned directly.
				return  doBuy(params);
			}
		} catch (Throwable e) {
			LogUtils.Logd("jsbridge exception", e.getMessage());
		}
		return false;
	}
	
	/**
	 * 返回当前sku的详情json, 没有时返回空串
	 */
	public String jsgetDetailData(){
		String detailJson = "";
		if(null != HybridSkuHelper.getCurrentWrapper()
				&& null != HybridSkuHelper.getCurrentWrapper().model
				&& null != HybridSkuHelper.getCurrentWrapper().model.getOriginalString()) {
			Map<String, Object> detailData = new HashMap<String, Object>();
			detailData.put("TBDetailModel", HybridSkuHelper.getCurrentWrapper().model.getOriginalString());
			// The original string is stored as a string value, so the result has the form
			// {"TBDetailModel":"..."} with that text escaped rather than nested as an object.
			detailJson = JSON.toJSONString(detailData);
		}
		return detailJson;
	}

	/**
	 * 将解析后的参数发给当前sku的消息队列(消息10)
	 * @param params json参数
	 */
	public String jsaddParams(String params){

		Map<String, String> urlKVs = JsonUtils.parseJson(params);
		// Only a failed parse reports failure; with no current view the parameters are dropped and
		// success is still returned.
		if (urlKVs == null) {
			return "{\"success\":false}";
		} else {
			if(HybridSkuHelper.getCurrentWrapper() != null && HybridSkuHelper.getCurrentWrapper().msgQueue != null){
				HybridSkuHelper.getCurrentWrapper().msgQueue.postMessage(10, urlKVs);
			}
			return "{\"success\":true}";
		}
	}
	
	
	/**
	 * 参数为"sku"时通知关闭sku界面(消息8)
	 * @param params
	 */
	public String jscloseView(String params) {
		// Any value other than the exact string sku, including null, is rejected without posting.
		if("sku".equals(params)) {// 验证输入
			if(HybridSkuHelper.getCurrentWrapper() != null && HybridSkuHelper.getCurrentWrapper().msgQueue != null){
				HybridSkuHelper.getCurrentWrapper().msgQueue.postMessage(8, null);
			}
			return "{\"success\":true}";
		} else{
			return "{\"success\":false}";
		}
	}
	
	
	/**
	 * 将解析后的参数发给当前sku的消息队列以刷新界面(消息11)
	 * @param params json参数
	 */
	public String jsupdateView(String params){

		Map<String, String> urlKVs = JsonUtils.parseJson(params);
		if (urlKVs == null) {
			return "{\"success\":false}";
		} else {
			if(HybridSkuHelper.getCurrentWrapper() != null && HybridSkuHelper.getCurrentWrapper().msgQueue != null){
				HybridSkuHelper.getCurrentWrapper().msgQueue.postMessage(11, urlKVs);
			}
			return "{\"success\":true}";
		}
	}
	
	/**
	 * Posts message 5 to the current view's hub and reports success even when no view is stashed.
	 */
	public String jsdoBuyNow(){
		if(HybridSkuHelper.getCurrentWrapper() != null && HybridSkuHelper.getCurrentWrapper().msgQueue != null){
			HybridSkuHelper.getCurrentWrapper().msgQueue.postMessage(5, null);
		}
		return "{\"success\":true}";
	}
	
	/**
	 * Same pattern as jsdoBuyNow, with message 6.
	 */
	public String jsdoAddCart(){
		if(HybridSkuHelper.getCurrentWrapper() != null && HybridSkuHelper.getCurrentWrapper().msgQueue != null){
			HybridSkuHelper.getCurrentWrapper().msgQueue.postMessage(6, null);
		}
		return "{\"success\":true}";
	}
	
	/**
	 * Same pattern, with message 7.
	 */
	public String jsdoConfirm(){
		if(HybridSkuHelper.getCurrentWrapper() != null && HybridSkuHelper.getCurrentWrapper().msgQueue != null){
			HybridSkuHelper.getCurrentWrapper().msgQueue.postMessage(7, null);
		}
		return "{\"success\":true}";
	}

	/**
	 * 依次更新参数、刷新界面、立即购买
	 * @param params json参数
	 * @return
	 */
	private boolean doBuy(String params) {
		LogUtils.Logd("[jsbridge params]", params);
		
		// Messages are posted to one hub in this order: parameters (10), refresh (11), then
		// buy-now (5); a params string that fails to parse is posted as null.
		if(HybridSkuHelper.getCurrentWrapper() != null && HybridSkuHelper.getCurrentWrapper().msgQueue != null){
			ISkuMessageHub hub = HybridSkuHelper.getCurrentWrapper().msgQueue;
			hub.postMessage(10, JsonUtils.parseJson(params));
			hub.postMessage(11, null);
			hub.postMessage(5, null);
		}

		// Returns true even when no view is stashed and nothing was posted.
		return true;
	}

}
