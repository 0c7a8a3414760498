/*
 * Collects several ApiProxy requests, keyed by the API_NAME field of each input object, and sends
 * them as one combined bigPipe request. Each proxy becomes a JSON object holding version, api
 * name, data, sign and an optional ecode, and these objects are joined into a JSON array sent as
 * the "apis" parameter. BigPipeListenerImp parses each response part and routes it by its api name
 * to that proxy's listener. CombineListener passes progress and failures to every listener and may
 * set the static mDowngrade flag. Once that flag is set, later calls send each proxy through its
 * own asyncApiCall instead; addProxy must fill both maps before any call.
 */
package android.taobao.apirequest;

import android.taobao.common.SDKConstants;
import android.taobao.util.Parameter;
import android.taobao.util.TaoLog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.statistic.TBS;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CombineApiProxy implements IApiProxy {
	/**
	 * Static, so a downgrade set by any instance's CombineListener changes the path taken by every
	 * later _asyncApiCall in the process.
	 */
	private static boolean mDowngrade = false;
	//退化逻辑，个开关用于改顶层降级值
	public static void setmDowngrade(boolean mDowngrade) {
		CombineApiProxy.mDowngrade = mDowngrade;
	}

	/**
	 * Besides building the request URL, this value is passed to doSign for every per-API
	 * signature, so setDefaultUrl changes both.
	 */
	private static String defaultBigPipeUrl = "https://api.m.taobao.com:9999/rest/bigPipe.do";
	public static void setDefaultUrl(String ul){
		defaultBigPipeUrl = ul;
	}
	/**
	 * Keys are the API_NAME values; response parts are matched to these keys through their "api"
	 * field.
	 */
	private Map<String, ApiProxy> proxyMap ; 
	/**
	 * Only proxies added with a non-null listener appear here, and every callback and the
	 * downgrade path skip proxies missing from this map.
	 */
	private Map<String, MultiTaskAsyncDataListener> listenerMap;
	
	private Object context;
	
	public Object getContext() {
		return context;
	}

	public void setContext(Object context) {
		this.context = context;
	}

	public CombineApiProxy() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		proxyMap = new ConcurrentHashMap<String, ApiProxy>();
		listenerMap = new ConcurrentHashMap<String, MultiTaskAsyncDataListener>();
	}
	
	/**
	 * 添加一个需要请求的ApiProxy，该ApiProxy可指定inputDO,className和listener
	 * @param aproxy
	 * @return
	 */
	public boolean addProxy(ApiProxy aproxy) throws BadApiProxyException {
		// A null proxy or one that reports not ready throws, whereas an empty API name below only
		// returns false.
		if(aproxy == null || !aproxy.isReadyToCall()){
			throw new BadApiProxyException("proxy miss param!");
		}
		
		String apiName = (String) ReflectUtil.getPublicFieldValueByName("API_NAME", aproxy.getInputDO());
		if(apiName == null || apiName.length() == 0){
			TaoLog.Loge("TaoSdk.ApiRequest", "addProxy failed.proxy="+aproxy.toString());
			return false;
		}
		
		// Each API name may be added once; a second proxy with the same name throws instead of
		// replacing the first.
		if(proxyMap.containsKey(apiName)){
			throw new BadApiProxyException("duplicated proxy!");
		}
		
		proxyMap.put(apiName, aproxy);
		if(aproxy.getListener() != null){
			listenerMap.put(apiName, aproxy.getListener());
		}
		
		return true;
	}
	
	
	@Deprecated
	ApiID asyncApiCall() {
		return _asyncApiCall(false, null);
	}
	@Deprecated
	ApiID asyncApiCall(String ttid) {
		return _asyncApiCall(false, ttid);
	}
	/**
	 * 降级逻辑，所有http回调平铺在一次循环里
	 * @param isRetry
	 * @return
	 */
	public ApiID _asyncDowngradeCall(boolean isRetry){
		// Collects the ID of each separately started request so that cancelApiCall can cancel them
		// as a group.
		CombineApiID combineID = new CombineApiID(null, null);
		for(Map.Entry<String, ApiProxy> entry : proxyMap.entrySet()){
			if(entry.getValue() != null){
				ApiProxy aproxy = entry.getValue();
				String tmpapiName = entry.getKey();
				MultiTaskAsyncDataListener listener = listenerMap.get(tmpapiName);
				// In downgrade mode a proxy without a listener is not sent at all.
				if (listener==null||aproxy==null) {
					continue;
				}
				try {
					// Each call is wrapped separately, so one failing proxy does not stop the
					// remaining ones from being sent.
					combineID.add(aproxy.asyncApiCall(aproxy.apiMetaData.baseUrl, aproxy.apiMetaData.inputDO, aproxy.apiMetaData.className, listener, aproxy.apiMetaData.property, aproxy.apiMetaData.convertor));
				} catch (Exception e) {
					e.printStackTrace();
					TBS.Adv.onCaughException(e);
				}
			}
		}
		return combineID;
	}
	
	/**
	 * 
	 * @param isRetry 是否是重试
	 * @param ttid 需不需要重新设置ttid，默认使用的 全局的ttid
	 * @return
	 */
	private  ApiID _asyncApiCall(boolean isRetry,String ttid) {
		
		//降级如下
		ApiID resID = null;
		if(mDowngrade){
			resID = _asyncDowngradeCall(isRetry);
		}else{
			ApiProperty prop = new ApiProperty();
			{
				//设置CombineApiID 中真实流程的 代理和 listener
				prop.setBigPipeMode(true);
				// Response parts for individual APIs are handed to this object, which routes them
				// by api name.
				prop.m_bigPipeListener = new BigPipeListenerImp();
			}
			String reqApis = null;
			// The same timestamp in seconds goes into every per-API signature and into
			// getApiUrlBigPipe.
			long timestamp = System.currentTimeMillis()/1000;
			{//取接口参数，设置url
				// Returns null when no proxies were added, and convertApisListToStr then yields
				// "[]".
				List<String> httpList = _genBigPipeHttpParamsMap(proxyMap, isRetry,timestamp);
				reqApis = convertApisListToStr(httpList);
			}
			
			//其它merge的参数，通过excludeData给出
			Parameter excludeData = new Parameter();
			excludeData.putParam("apis", reqApis);
			MTOPBigPipeConnectorHelper helper = new MTOPBigPipeConnectorHelper(null, defaultBigPipeUrl);
			// The outer URL is built without a signature, since each entry in "apis" carries its
			// own sign.
			helper.setSign(false);
			helper.setCustomTtid(ttid);
			helper.setExcludeDataParam(excludeData);
			String realUrl = helper.getApiUrlBigPipe(timestamp);
			TaoLog.Logw("bigpipe", "url="+realUrl);	
			// CombineListener receives the overall progress and the final result of the combined
			// connection.
			resID = ApiRequestMgr.getInstance().asyncConnect(realUrl, new CombineListener(), prop);
		}
		
		return resID;
	}
	
	/*
	 *产生bigPipe的接口请求参数
	 * */
	private List<String> _genBigPipeHttpParamsMap(Map<String, ApiProxy> pmap, boolean isRetry,long timestamp) {
		List<String> httpKeyValuelist=null;
		// A null or empty map gives null rather than an empty list.
		if(pmap == null || pmap.size() <= 0){
			return httpKeyValuelist;
		}
		httpKeyValuelist = new ArrayList<String>();
		for(Map.Entry<String, ApiProxy> entry : pmap.entrySet()){
			if(entry.getValue() != null){
				HashMap<String, String> apiKeyValueMap = new HashMap<String ,String>();
				ApiProxy aproxy = entry.getValue();
				
				///判断是否重试中请求完成的请求，
				///如果重试的请求完成，不再发送该请求，
				///不是重试请求都要修改请求状态
				if(isRetry){
					if(aproxy.isSuccess()) 
					   continue;					
				}else {
					aproxy.setSuccess(false);
				}				
				
					Object indo = aproxy.getInputDO();
					Object v = ReflectUtil.getPublicFieldValueByName("VERSION", indo);
					if(v!=null){
						apiKeyValueMap.put("v", v.toString());
					}
					Object api = ReflectUtil.getPublicFieldValueByName("API_NAME", indo);
					if(api!=null){
						apiKeyValueMap.put("api", api.toString());
					}
					// The value is cast to Boolean, so a NEED_ECODE field of another type throws
					// ClassCastException here.
					Object isNeedEcode = ReflectUtil.getPublicFieldValueByName("NEED_ECODE", indo);
					boolean needEcode = false;
					if(isNeedEcode!=null){
						needEcode = ((Boolean)isNeedEcode).booleanValue();
					}					
					MTaoApiRequest mapi = (MTaoApiRequest)ReflectUtil.convert(indo, true);
					//签名前数据处理
					mapi.processDataParam();
					// data must be in the map before the copy below, because the signature is
					// computed over that copy.
					apiKeyValueMap.put("data", (String) mapi.params.get("data"));//做sign之前 添加sign会影响签名
					
					//获取加密参数
					HashMap<String, String> apiKeyValueMapTmp = (HashMap<String, String>) apiKeyValueMap.clone();
				   	mapi.addSysParamBigPipe(apiKeyValueMapTmp,timestamp,needEcode);
				   	String sign = mapi.doSign(defaultBigPipeUrl, apiKeyValueMapTmp);
					apiKeyValueMap.put("sign", sign);
					// ecode is forwarded only when NEED_ECODE is true and addSysParamBigPipe put a
					// value in the copy.
					String ecode = apiKeyValueMapTmp.get("ecode");
				   	if(needEcode && ecode!=null){
				   		apiKeyValueMap.put("ecode", ecode);
				   	}
				   

					// Produces one object per API, for example
					// {"v":"1.0","api":"x","data":"{}","sign":"s"}; key order follows the HashMap.
					String apiStr =  (String) JSON.toJSONString(apiKeyValueMap);
					if(apiStr != null && apiStr.length() > 0){
						httpKeyValuelist.add(apiStr);
					}			
				
			}/*end of entry!=null */
		}
		return httpKeyValuelist;
	}
	
	/*
	 * 产生 bigpipe的接口请求参数字符串
	 * */
	private String convertApisListToStr(List<String> listHttpParams) {
		// Example: entries "{a}" and "{b}" build "{a},{b}," and, with the trailing comma dropped,
		// return "[{a},{b}]"; a null or empty list returns "[]".
		StringBuilder resultApis = new StringBuilder();
		String apiStr = "[";
		if(listHttpParams!=null&&listHttpParams.size()>0){
			for(String str : listHttpParams){
				if(str!=null&&str.length()>0){
					resultApis.append(str).append(",");
				}
			}
			if(resultApis.toString().length()>1){
				apiStr += resultApis.substring(0, resultApis.toString().length()-1);
			}
		}
		apiStr += "]";
		return apiStr;
	}

	
	@Override
	public boolean cancelApiCall(ApiID combineID) {
		// A combined ID is cancelled through CombineApiID's own static method, and any other ID
		// through ApiRequestMgr.
		if(combineID instanceof CombineApiID)
			return CombineApiID.cancelConnect((CombineApiID) combineID);
		else 
			return ApiRequestMgr.getInstance().cancelConnect(combineID);
	}

	@Override
	public ApiID asyncRetryApiCall(ApiID combineID) {
		// The given ID is not used; every proxy not yet successful is sent again with the global
		// ttid.
		return _asyncApiCall(true, null);
	}
	
	class CombineListener implements AsyncDataListener {

		CombineListener() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}

		@Override
		public void onProgress(String url, int nowProgress, int totalCount) {
			// Progress of the single combined connection is reported to every listener, each with
			// its own proxy's apicontext.
			for(Map.Entry<String, ApiProxy> entry : proxyMap.entrySet()){
				if(entry.getValue() != null){
					ApiProxy aproxy = entry.getValue();
					String tmpapiName = entry.getKey();
					MultiTaskAsyncDataListener listener = listenerMap.get(tmpapiName);
					if (listener==null||aproxy==null) {
						TaoLog.Logw("TaoSdk.ApiRequest", "null listener or aproxy!");
						continue;
					}
				
				try {
					//回调出去，
					listener.onProgress(aproxy.apicontext, url, nowProgress, totalCount);
				} catch (Exception e) {
					e.printStackTrace();
					TBS.Adv.onCaughException(e);
				}
				}
			}
			
		}

		@Override
		public void onDataArrive(ApiResult result) {
			new StringBuilder("CombineListener ").append(result);
			for(Map.Entry<String, ApiProxy> entry : proxyMap.entrySet()){
				if(entry.getValue() != null){
					ApiProxy aproxy = entry.getValue();
					String tmpapiName = entry.getKey();
					MultiTaskAsyncDataListener listener = listenerMap.get(tmpapiName);
					if (listener==null||aproxy==null) {
						continue;
					}
					// The overall result goes to listeners only when it is an API-level failure,
					// since successful per-API data is delivered by BigPipeListenerImp.
					if(!result.isApiSuccess()){
				
				try {
					listener.onDataArrive(aproxy.apicontext, result);
				} catch (Exception e) {
					e.printStackTrace();
					TBS.Adv.onCaughException(e);
				}
				}else{
					TaoLog.Logw("TaoSdk.ApiRequest", "null listener or aproxy!");
				}
				}
			}
			//降级性能监控
			//降级判断说明：1.网络链接正常的情况下才进行降级操作，
			//			 2.网络在正常情况下，才表示为其他错误，错误码不是bigpipe错误码
			if (!result.isSuccess() && result.timeoutTime == 0 && !result.getDescription().equalsIgnoreCase("\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u624b\u673a\u662f\u5426\u8054\u7f51\uff01")) {
				TBS.Ext.commitEvent("Page_Cert", SDKConstants.ID_PAGE_SDK_BIGPIPE_DOWNGRADE,"res:"+result.resultCode+",des:"+result.description);
				mDowngrade = true;
			}
			if (!result.isApiSuccess()) {
				TBS.Ext.commitEvent("Page_Cert", SDKConstants.ID_PAGE_SDK_BIGPIPE_DOWNGRADE,"res2:"+result.errCode+",des:"+result.getDescription());
				mDowngrade = true;
			}
		}
		
	}
	
	class BigPipeListenerImp implements BigPipeListener {

		BigPipeListenerImp() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}

		@Override
		public ApiResult onApiReceived(int statusCode, byte[] data) {
			ApiResult bpResult = null;
			new StringBuilder("onApiReceived ").append(statusCode).append(", Data：").append(new String(data));
			
			// A part with no "api" field is taken as the summary of the whole request, and any
			// other part belongs to one API.
			JSONObject obj = (JSONObject) JSON.parse(data);
			String retAPi = obj.getString("api");
			if(retAPi == null){//为整体数据回调，
				bpResult = new ApiResult(200);
				try{
					
					// Strings in "ret" go through ApiResponse into an error code and text on a
					// result created with 200; any exception, such as a missing "ret", becomes
					// FAIL_INTERNAL_EXCEPTION.
					JSONArray arr = obj.getJSONArray("ret");
					String[] ret = new String[arr.size()];
					for(int i=0; i<arr.size(); i++)ret[i] = arr.getString(i);
					
					if(ret.length>0){
						ApiResponse response = new ApiResponse();
						response.parserRet(ret);
						bpResult.setErrCode(response.errCode);
						bpResult.setErrDescription(response.errInfo);
					}
				}catch(Exception e){
					bpResult.setErrCode("FAIL_INTERNAL_EXCEPTION");
					bpResult.setErrDescription(e.getMessage());
				}
			}else{//单个api回调
				// An api name with no registered proxy or listener is logged and returns null.
				ApiProxy aproxy = proxyMap.get(retAPi);
				MultiTaskAsyncDataListener listener = listenerMap.get(retAPi);
				if (listener==null||aproxy==null) {
					TaoLog.Logw("TaoSdk.ApiRequest", "null listener or aproxy in onApiReceived api ="+"!"+retAPi);
					return bpResult;
				}
				MTOPConnectorHelper parser = new MTOPConnectorHelper(null);
				{
					//同步解析，将解析结果返回给回调函数
					ApiResult returnValue = parser.syncParser(data, aproxy.apiMetaData.className);
					try {
						listener.onDataArrive(aproxy.apicontext, returnValue);
					} catch (Exception e) {
						e.printStackTrace();
						TBS.Adv.onCaughException(e);
					};
				}
			}
			
			return bpResult;
		}
	}
}
