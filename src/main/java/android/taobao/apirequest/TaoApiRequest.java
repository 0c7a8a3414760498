/*
 * Builds request URLs for the Tao API on top of ApiRequest. Plain parameters go to the inherited
 * params map, and dataParams collects values that are packed into a single JSON "data" parameter.
 * Every generalRequestUrl overload funnels into the six-argument form. That form adds ttid, imei,
 * imsi and deviceId, packs data, and optionally timestamps and signs. It then strips appSecret and
 * ecode before the superclass builds the URL. init should run first so imei and imsi are set, and
 * setISign installs one signer shared by all instances.
 */
package android.taobao.apirequest;

import android.content.Context;
import android.content.ContextWrapper;
import android.taobao.common.SDKConfig;
import android.taobao.common.SDKConstants;
import android.taobao.common.TaoSDK;
import android.taobao.common.i.ISign;
import android.taobao.deviceid.DeviceIDManager;
import android.taobao.util.PhoneInfo;
import android.taobao.util.TaoApiSign;
import android.taobao.util.TaoLog;
import android.text.TextUtils;

import com.taobao.securityjni.SecBody;
import com.taobao.statistic.TBS;
import com.taobao.verify.Verifier;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TaoApiRequest extends ApiRequest {
	/**
	 * Static and shared by every request; stays null until init is called.
	 */
	private static String imei;
	private static String imsi;
	public static void init(Context ctx) {
		imei = PhoneInfo.getImei(ctx);
		imsi = PhoneInfo.getImsi(ctx);
	}
	
	public TaoApiRequest() {
		super();
		// references Verifier without ever running it
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		dataParams = new HashMap<String, String>();
	}
	
	protected HashMap<String,String> dataParams;
	
	/**
	 * Each element must be a Map.Entry with String key and value; any other element type or key
	 * type throws ClassCastException.
	 */
	public void addParams(Object[] entry) {
		if(entry != null){
			for(int i=0;i<entry.length;i++){
				addParams(((Map.Entry<String, String>)entry[i]).getKey(), ((Map.Entry<String, String>)entry[i]).getValue());
			}
		}
	}
	
	public void addDataParam(Object[] entry){
		if(entry != null){
			for(int i=0;i<entry.length;i++){
				addDataParam(((Map.Entry<String, String>)entry[i]).getKey(), ((Map.Entry<String, String>)entry[i]).getValue());
			}
		}
	}
	
	public void addDataParam(Map<String, String> map) {
		if(map != null){
			// Converts the map to an Object[] of entries so it goes through the array overload.
			addDataParam(map.entrySet().toArray());
		}
	}
	
	public void addDataParam(String key, String value) {
		if(key != null && value !=null){
			// A null key or value is skipped silently rather than stored.
			dataParams.put(key, value);
		}
	}
	
	public void resetParams() {
		params.clear();
		dataParams.clear();
	}
	
	/**
	 * These bBulkPipe-first overloads sign by default unless bSign says otherwise, and always use
	 * the current time.
	 */
	public String generalRequestUrl(boolean bBulkPipe, String baseUrl) {
		return generalRequestUrl(baseUrl, true, false, 0, bBulkPipe);
	}
	
	public String generalRequestUrl(boolean bBulkPipe, String baseUrl,boolean bSign) {
		return generalRequestUrl(baseUrl, bSign, false, 0, bBulkPipe);
	}
	
	public String generalRequestUrl(boolean bBulkPipe, String baseUrl,boolean bSign, String ttid) {
		return generalRequestUrl(baseUrl, bSign, false, 0, bBulkPipe, ttid);
	}
	
	@Override
	public String generalRequestUrl(String baseUrl) {
		return generalRequestUrl(baseUrl,true);
	}

	public String generalRequestUrl(String baseUrl,boolean bSign) {
		return generalRequestUrl(baseUrl, bSign , false, 0);
	}
//======================start tao通道url============================================//
	private void _addParamTo(String key, String value, HashMap<String,String> pMap) {
		if(key !=null && value !=null){
			pMap.put(key, value);
		}
	}
	
	/**
	 * Signs the given map in place. When an app secret is used, appSecret is inserted into pMap,
	 * and generalRequestUrl removes it again after signing. TaoSDK.waitInit() runs first so the
	 * SDKConfig values read below are available.
	 */
	String doSign(String baseUrl, HashMap<String,String> pMap) {
		String sign = null;
		String api = pMap.get("api");
		
		//----------------------------自定义加签--------------------------------//
		TaoSDK.waitInit();
		// With a custom signer but no global secret, the custom signature is returned as is, even
		// if empty.
		if( mSign != null ){
			String customSign = mSign.getSign(pMap);
			if( android.text.TextUtils.isEmpty(SDKConfig.getInstance().getGlobalAppSecret()) ){
				sign = customSign;
			}else
			{
				_addParamTo("appSecret",SDKConfig.getInstance().getGlobalAppSecret(), pMap);
				String oldSign = TaoApiSign.getSign(pMap);
				String errorMsg = null;
				// With both a signer and a secret, the TaoApiSign result wins whenever it is
				// non-empty. For example, an empty customSign and an oldSign of "abc" give "abc"
				// and log a mismatch event.
				if( android.text.TextUtils.isEmpty(customSign) && android.text.TextUtils.isEmpty(oldSign) ){
					errorMsg = "api="+api+"  two signs value are null ";
				}else if( android.text.TextUtils.isEmpty(customSign) ){
					errorMsg = "api="+api+" customSign is null --- oldSign=="+oldSign;
					sign = oldSign;
				}else if( android.text.TextUtils.isEmpty(oldSign) ){
					errorMsg = "api="+api+" old sign is null --- customSign=="+customSign;
					sign = customSign;
				}else {
					sign = oldSign;
					if(!oldSign.equals(customSign)){
						errorMsg = "  customSign != old sign  api="+api+"----customSign=="+customSign+"---old Sign=="+oldSign;
					}
				}  
				
				if(!android.text.TextUtils.isEmpty(errorMsg)){
					TaoLog.Loge("tag_sign", errorMsg);
					TBS.Ext.commitEvent("tag_sign", SDKConstants.ID_PAGE_SIGN_STAT,errorMsg);
				}
			}
		}else{
			// With neither signer nor secret, sign stays null and only an error is logged.
			if( android.text.TextUtils.isEmpty(SDKConfig.getInstance().getGlobalAppSecret()) ){
				TaoLog.Loge("tag_sign","必须提供继承ISign接口的加签对象或者Appsecret"+api);
			}else{
				_addParamTo("appSecret",SDKConfig.getInstance().getGlobalAppSecret(), pMap);
				sign = TaoApiSign.getSign(pMap);
			}
		}
		//----------------------------自定义加签--------------------------------//
		return sign;
	}
	
	public String generalRequestUrl(String baseUrl,boolean bSign,boolean bGetGivenTime,long timeInMs) {
		
		return generalRequestUrl(baseUrl,bSign,bGetGivenTime,timeInMs,false);
	}
	public String generalRequestUrl(String baseUrl,boolean bSign,boolean bGetGivenTime,long timeInMs,boolean bBulkPipe) {
		return generalRequestUrl(baseUrl, bSign, bGetGivenTime, timeInMs, bBulkPipe,null);
	}
	
	public String generalRequestUrl(String baseUrl,boolean bSign,boolean bGetGivenTime,long timeInMs,boolean bBulkPipe,String ttid) {
		// A null or empty ttid falls back to the global TTID.
		if( ttid != null && !TextUtils.isEmpty(ttid)){
			this.addParams("ttid", ttid);
		}else{
			this.addParams("ttid", SDKConfig.getInstance().getGlobalTTID());
		}
			
		this.addParams("imei", imei);
		this.addParams("imsi", imsi);
		//utdid
		String utdid ="" ; 
		utdid = DeviceIDManager.getInstance().getLocalDeviceID(SDKConfig.getInstance().getGlobalContext(), SDKConfig.getInstance().getGlobalAppkey());
		// deviceId is added only when the device ID lookup returns non-empty.
		if(!TextUtils.isEmpty(utdid))
			this.addParams("deviceId", utdid);
	
		// "data" is added only when data parameters exist, so that it is included in the signed
		// set below.
		if(dataParams.size() > 0) {
			processDataParam();
		}
		
		
		// Signs only when bSign is set and no given time is used; any earlier "t" is replaced so
		// the signature covers the fresh timestamp.
		if( bSign && !bGetGivenTime )
		{
			// This is wall-clock time in seconds since the epoch.
			long time = System.currentTimeMillis() / 1000;
			
			if(params.containsKey("t"))
				params.remove("t");
			addParams("t",String.valueOf(time));
			// The bulk pipe adds "wua", derived from the same time string. This requires the
			// global context to be a ContextWrapper, because of the cast.
			if(bBulkPipe)
			{
				SecBody body = new SecBody((ContextWrapper)SDKConfig.getInstance().getGlobalContext());
				addParams("wua",body.getSecBodyData(String.valueOf(time)));
			}
				
			
			// appKey is added before signing so it is covered by the signature.
			addParams("appKey",SDKConfig.getInstance().getGlobalAppkey());	
			
			//-----------------------签名--------------------------
			String sign = doSign(baseUrl, params);
			super.addParams("sign", sign);
		}
		
		// The given-time path sets t to timeInMs unchanged, unlike the seconds used above, and
		// removes any "v". Nothing is signed on this path.
		if(bGetGivenTime){
			addParams("t",String.valueOf(timeInMs));
			addParams("appKey",SDKConfig.getInstance().getGlobalAppkey());	
			
			if(params.containsKey("v")) {
				params.remove("v");
			}
		}else if(!params.containsKey("v")) {
			// Otherwise, "v" defaults to "*" when the caller set none.
			params.put("v", "*");
		}
		
		// Removes the secret that doSign placed in params so it never appears in the URL.
		if(params.containsKey("appSecret")){ 
			params.remove("appSecret");
		}

		if(params.containsKey("ecode")){ 
			params.remove("ecode");
		}			
		return super.generalRequestUrl(baseUrl);
	}


	//大流程
	void addSysParamBigPipe(HashMap<String,String> params, long timeInMs, boolean bHasEcode)
	{
		// Writes into the map passed in, not this.params, using timeInMs unchanged as "t".
		params.put("appKey",SDKConfig.getInstance().getGlobalAppkey());	
		params.put("imei", imei);
		params.put("imsi", imsi);
		params.put("t",String.valueOf(timeInMs));
		if(!bHasEcode) return;
		// The ecode comes from the global provider only when bHasEcode is true, and a null value
		// is not added.
		String ecode = SDKConfig.getInstance().getGlobalIEcodeProvider().getEcode();		
		if (ecode != null)
			params.put("ecode", ecode);
	}
	
	protected void processDataParam() {
		
		// All data values are sent as one JSON object string, which can be overridden by
		// subclasses.
		super.addParams("data", (new JSONObject(dataParams)).toString());
	}
	
	private static ISign mSign;
	public static void setISign(ISign pISign) {
		mSign = pISign;
	}
}
