/*
 * Builds a signed query URL for a gateway call from parameters collected in a sorted map. Callers
 * add their own parameters through addParams. generalRequestUrl then adds the app key, a
 * timestamp, the format, the sign method, Base64-encoded device identifiers and a ttid. It signs
 * the whole map and appends "sign" followed by every parameter in key order, URL-encoded. The
 * signer in mSign is static, so one setISign call affects every instance. If it is absent or
 * returns an empty sign, TaoSdkHelper signs with the global app secret instead.
 */
package android.taobao.apirequest.top;

import android.taobao.apirequest.ApiRequest;
import android.taobao.common.SDKConfig;
import android.taobao.common.SDKConstants;
import android.taobao.common.i.ISign;
import android.taobao.util.Base64;
import android.taobao.util.PhoneInfo;
import android.taobao.util.StringUtils;
import android.taobao.util.TaoSdkHelper;
import android.taobao.util.TaoLog;

import com.taobao.statistic.TBS;
import com.taobao.verify.Verifier;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class TopApiRequest extends ApiRequest {

	/**
	 * TreeMap keeps keys sorted, so the signing input and the query string share one alphabetical
	 * order; a repeated key replaces its earlier value.
	 */
	protected TreeMap<String, String> params = null;

	/**
	 * Static and shared by all instances; stays null until setISign is called.
	 */
	private static ISign mSign;

	public TopApiRequest() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		params = new TreeMap<String, String>();
	}

	@Override
	public String generalRequestUrl(String requestUrl) {
		StringBuffer sb = new StringBuffer();
		String sign;
	
		// Because map puts overwrite, calling generalRequestUrl again refreshes these fixed
		// entries instead of duplicating them.
		addParams("app_key", SDKConfig.getInstance().getGlobalAppkey());
		Date date = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		String str = formatter.format(date);
		
		addParams("timestamp", str);
		addParams("format", "json");
		addParams("sign_method", "md5");
		
		String imei = PhoneInfo.getImei(SDKConfig.getInstance().getGlobalContext());
		String aIsImsi = PhoneInfo.getImsi(SDKConfig.getInstance().getGlobalContext());
		// getBytes uses the platform default charset before Base64 encoding.
		String aIsEncons =  new String(Base64.encodeBase64(imei.getBytes()));
		String imsi = new String(Base64.encodeBase64(aIsImsi.getBytes()));
		
		addParams("imei", aIsEncons);
		addParams("imsi", imsi);
		addParams("ttid", "200001@taobao_android_3.4.6");
		
		// Signing runs only after every parameter is in the map, since the signature covers the
		// map contents; the sign itself is never put in the map.
		if(mSign != null){
			sign = mSign.getSign(params);
			// A null or empty sign from the custom signer is logged and reported through TBS, then
			// replaced by the TaoSdkHelper signature.
			if (StringUtils.isEmpty(sign)) {
				String apiName = params.get("api");
				String msg = apiName + " : sign failed";
				TaoLog.Loge("tag_sign", msg);
				TBS.Ext.commitEvent("tag_sign", SDKConstants.ID_PAGE_SIGN_STAT, msg);
				sign = TaoSdkHelper.sign(params, SDKConfig.getInstance()
						.getGlobalAppSecret());
			}
		}else{
			sign = TaoSdkHelper.sign(params, SDKConfig.getInstance()
					.getGlobalAppSecret());
		}
		String key = null;
		String value = null;
		int paramsNumber = params.size();
		// keySet and values of a TreeMap iterate in the same sorted order, so index n pairs each
		// key with its own value.
		Object[] keyArray = params.keySet().toArray();
		Object[] valueArray = params.values().toArray();

		// "sign=" is appended directly, so requestUrl must already end with "?" or "&";
		// TOP_BASE_URL ends with "?", giving "...rest?sign=X&app_key=...".
		sb.append(requestUrl);
		sb.append("sign=");
		sb.append(sign);
		
		for (int n = 0; n < paramsNumber; n++) {
			key = (String) keyArray[n];
			value = (String) valueArray[n];
			sb.append("&");
			sb.append(key);
			sb.append("=");
			try {
				// URLEncoder turns a space into "+", so "a b" becomes "a+b" and then "a%20b".
				sb.append(URLEncoder.encode(value, "UTF-8").replace("+", "%20"));
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is always supported on Java, so this raw append is a formal fallback.
				sb.append(value);
			}
		}

		String res = sb.toString();
		// Escapes any spaces still left, such as those in requestUrl or the sign.
		res = res.replace(" ", "%20");
		return res;
	}

	/**
	 * add Parameters
	 */
	@Override
	public void addParams(String key, String value) {
		// A null key or value is dropped silently, leaving any earlier entry for that key
		// unchanged.
		if (key != null && value != null) {
			params.put(key, value);
		}
	}

	/**
	 * Each element must be a Map.Entry of strings, for example from map.entrySet().toArray(); any
	 * other type throws ClassCastException, and a null array is ignored.
	 */
	public void addParams(Object[] paramsSet) {
		if (paramsSet != null) {
			for (int i = 0; i < paramsSet.length; i++) {
				addParams(((Map.Entry<String, String>) paramsSet[i]).getKey(),
						((Map.Entry<String, String>) paramsSet[i]).getValue());
			}
		}
	}

	
	/**
	 * Replaces the signer for every TopApiRequest, including instances that already exist.
	 */
	public static void setISign(ISign sign){
		mSign = sign;
	}
	


}
