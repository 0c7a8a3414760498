/*
 * Builds the cart's network request objects from the CartEngine singleton's context and submit
 * module. Query requests read page metadata, structure and control parameters from the engine
 * context. Delete, favorite, quantity and SKU requests ask the submit module to generate request
 * JSON for the given components and action type. Every payload goes through encodeParams, which
 * gzips and Base64-encodes it when the context's feature object has a true gzip flag, and most
 * builders also attach that feature object as a JSON string. buildQueryRequest records the API
 * name and version of the last built query in static fields that the accessors at the end return.
 */
package com.taobao.android.trade.cart.utils;

import android.util.Base64;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.cart.listener.CartQueryRequest;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ActionType;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartQueryType;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeAddBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeBagToFavorRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeBatchDelBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeItemRecommendRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeUpdateBagCountRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeUpdateCartSkuRequest;
import com.taobao.wireless.trade.mcart.sdk.co.service.CartParam;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineContext;
import com.taobao.wireless.trade.mcart.sdk.engine.CartSubmitModule;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public class CartRequestUtil {
	
	/**
	 * Set by buildQueryRequest from the last query built, or by the setters; null until either
	 * runs.
	 */
	private static String apiVersion;
	private static String apiName;

	public CartRequestUtil() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	/**
	 * Paging fields, the encoded params and the eTag digest are added only when param.isPage() is
	 * true; refresh-cache and POST are decided for every query.
	 */
	public static CartQueryRequest buildQueryRequest(CartQueryType type,CartParam param){
		CartQueryRequest reqData = new CartQueryRequest();
		reqData.setExtStatus(type.getCode());
		if(param.isPage()){
			reqData.setPage(param.isPage());
			if (param.getNetType() != null){
				reqData.setNetType(param.getNetType().getCode());
			}
			// Stays null when the engine has no context or page metadata, and then no P or feature
			// is set on the request.
			JSONObject params =null;
			CartEngineContext cec = CartEngine.getInstance().getContext();
			if (cec != null && cec.getPageMeta() != null){
				params = new JSONObject();
				JSONObject opData = new JSONObject();
				opData.put("query", new JSONArray());
				params.put("operate", opData);
				JSONObject hierarchyData = new JSONObject();
				hierarchyData.put("structure", cec.getStructure());
				params.put("hierarchy", hierarchyData);
				params.put("pageMeta", cec.getPageMeta());
			}
			if (params != null) {
				reqData.setP(encodeParams(JSONObject.toJSONString(params)));
				reqData.setFeature(buildFeatureJson());
			}
			/** 第一页时带上 eTag 作为数据摘要 **/
			CartEngineContext pageQueryContext = CartEngine.getInstance().getContext();
			// Only for pageNo 1 is the eTag from controlParas sent as the data digest, so a
			// request for pageNo 2 never carries it.
			if (pageQueryContext != null && pageQueryContext.getPageMeta() != null) {
				Integer pageIndex = pageQueryContext.getPageMeta().getInteger("pageNo");
				if (pageIndex != null && pageIndex == 1) {
					JSONObject controlParasObj = pageQueryContext.getControlParas();
					if (controlParasObj != null){
						String dataMD5 = controlParasObj.getString("eTag");
						reqData.setDataMd5(dataMD5);
					}
				}
			}
		}
		if(param == null){
			reqData.setRefreshCache(false);
		}else{
			reqData.setRefreshCache(param.isRefreshCache());
		}
		
		// A request with a payload but no digest is sent as POST: a first page with an eTag stays
		// non-POST, while a second page with P set becomes POST.
		if(reqData.getP() != null && reqData.getDataMd5() == null){
			reqData.setPost(true);
		}
		
		// The last built query wins; getAPI_NAME and getAPI_VERSION return these values.
		apiName = reqData.getAPI_NAME();
		apiVersion = reqData.getVERSION();
		return reqData;
	}
	
	/**
	 * Returns null when the engine has no submit module or the module yields no JSON; effective
	 * set to true selects DELETE_INVALID instead of DELETE.
	 */
	public static TradeBatchDelBagRequest buildDeleteRequest(CartQueryType type, List<Component> actionComponenList, boolean effective){
		TradeBatchDelBagRequest reqData = null;
		CartSubmitModule module = CartEngine.getInstance().getSubmitModule();
		if (module == null ){
			return null;
		}
		JSONObject params = module.generateAsyncRequestData(actionComponenList, effective ? ActionType.DELETE_INVALID:ActionType.DELETE);
		if (params == null){
			return null;
		}
		reqData = new TradeBatchDelBagRequest();
		reqData.setExtStatus(type.getCode());
		reqData.setP(encodeParams(JSONObject.toJSONString(params)));
		reqData.setFeature(buildFeatureJson());
		return reqData;
	}
	
	
	/**
	 * Unlike the delete builder, a request object is still returned when the module yields no
	 * JSON; it then has no ext status, P or feature.
	 */
	public static TradeBagToFavorRequest buildAddFavorRequest(CartQueryType type, List<Component> actionComponentList){
		TradeBagToFavorRequest reqData = null;
		CartSubmitModule module = CartEngine.getInstance().getSubmitModule();
		if (module == null ){
			return null;
		}
		reqData = new TradeBagToFavorRequest();
		JSONObject params = module.generateAsyncRequestData(actionComponentList, ActionType.ADD_FAVORITE);
		if (params != null){
			reqData.setExtStatus(type.getCode());
			reqData.setP(encodeParams(JSONObject.toJSONString(params)));
			reqData.setFeature(buildFeatureJson());
		}
		return reqData;
	}
	
	/**
	 * Needs no submit module; only the feature JSON comes from the engine context, and it is an
	 * empty string when there is none.
	 */
	public static TradeAddBagRequest buildAddBagRequest(String itemId, String skuId, long quantity, String extensionJsonStr){
		TradeAddBagRequest reqData = null;
		reqData = new TradeAddBagRequest();
		reqData.setItemId(itemId);
		reqData.setSkuId(skuId);
		reqData.setQuantity(quantity);
		reqData.setExParams(extensionJsonStr);
		reqData.setFeature(buildFeatureJson());
		return reqData;
	}
	
	/**
	 * Same flow as buildAddFavorRequest, with UPDATE_QUANTITY as the action.
	 */
	public static TradeUpdateBagCountRequest buildUpdateQuantityRequest(CartQueryType type,  List<Component> actionComponentList){
		TradeUpdateBagCountRequest reqData = null;
		CartSubmitModule module = CartEngine.getInstance().getSubmitModule();
		if (module == null ){
			return null;
		}
		reqData = new TradeUpdateBagCountRequest();
		JSONObject params = module.generateAsyncRequestData(actionComponentList, ActionType.UPDATE_QUANTITY);
		if (params != null){
			reqData.setExtStatus(type.getCode());
			reqData.setP(encodeParams(JSONObject.toJSONString(params)));
			reqData.setFeature(buildFeatureJson());
		}
		return reqData;
	}
	
	/**
	 * Same flow as buildAddFavorRequest, with UPDATE_SKU as the action.
	 */
	public static TradeUpdateCartSkuRequest buildUpdateSKUsRequest(CartQueryType type,  List<Component> actionComponentList){
		TradeUpdateCartSkuRequest reqData = null;
		CartSubmitModule module = CartEngine.getInstance().getSubmitModule();
		if (module == null ){
			return null;
		}
		reqData = new TradeUpdateCartSkuRequest();
		JSONObject params = module.generateAsyncRequestData(actionComponentList, ActionType.UPDATE_SKU);
		if (params != null) {
			reqData.setExtStatus(type.getCode());
			reqData.setP(encodeParams(JSONObject.toJSONString(params)));
			reqData.setFeature(buildFeatureJson());
		}
		return reqData;
	}
	
	/**
	 * 获取单个推荐商品组
	 * @param appId 应用Id
	 * @param params 请求参数
	 * @return
	 */
	public static TradeItemRecommendRequest buildGetRecommendItemsRequest(long appId, Map<String, String> params) {
		// Carries only the app id and params; no feature JSON or gzip encoding is applied.
		TradeItemRecommendRequest reqData = null;
		reqData = new TradeItemRecommendRequest();
		reqData.setAppId(appId);
		reqData.setParams(params);
		return reqData;
	}
	
	
	/**
	 * Returns the raw string unchanged unless the context's feature has gzip true; getBooleanValue
	 * treats a missing key as false.
	 */
	private static String encodeParams(String rawParamString) {
		String result = rawParamString;
		CartEngineContext cec = CartEngine.getInstance().getContext();
		if (cec != null) {
			JSONObject feature = cec.getFeature();
			if (feature != null && feature.getBooleanValue("gzip")) {
				result = gzipBase64(rawParamString);
			}
		}
		return result;
	}
	
	/**
	 * Serializes the whole feature object; returns an empty string when there is no context or no
	 * feature.
	 */
	private static String buildFeatureJson() {
		String result = "";
		CartEngineContext cec = CartEngine.getInstance().getContext();
		if (cec != null) {
			JSONObject feature = cec.getFeature();
			if (feature!=null) {
				result = JSONObject.toJSONString(feature);
			}
		}
		return result;
	}

	/** gzip 压缩后 Base64 编码，压缩失败时返回原串 */
	private static String gzipBase64(String source) {
		// Null or empty input yields an empty string without compressing.
		if(source == null || source.isEmpty()){
			return "";
		}
		String result = source;
		ByteArrayOutputStream bos = new ByteArrayOutputStream(source.length());

		GZIPOutputStream gzip = null;
		boolean compressionSuccess = true;
		try {

			gzip = new GZIPOutputStream(bos);
			gzip.write(source.getBytes("utf-8"));
		} catch (IOException e) {
			compressionSuccess = false;
		} finally {
			if (gzip != null) {
				try {
					// Closing the gzip stream writes its trailer, so bos is read only after this;
					// a failed write or close returns the raw string instead.
					gzip.close();
				} catch (IOException e) {
					compressionSuccess = false;
				}
			}
		}
		if (compressionSuccess) {
			byte[] res = null;
			try {
				res = bos.toByteArray();
			} finally {
				try {
					bos.close();
				} catch (IOException e) {
				}
			}
			// Base64.DEFAULT wraps the output with line breaks every 76 characters and a trailing
			// newline.
			result = Base64.encodeToString(res, Base64.DEFAULT);
		} else {
			try {
				bos.close();
			} catch (IOException e) {
			}
		}
		return result;
	}
	
	public static String getAPI_VERSION() {
		return apiVersion;
	}

	public static void setAPI_VERSION(String version) {
		apiVersion = version;
	}

	public static String getAPI_NAME(){
		return apiName;
	}
	
	public static void setAPI_NAME(String name){
		apiName = name;
	}
	
}
