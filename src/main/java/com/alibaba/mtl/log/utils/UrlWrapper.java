/*
 * Builds signed query URLs for log transfer and AB-test requests. Each public method reduces its
 * inputs to an optional query prefix and extra text to sign, then calls buildSignedUrl. That
 * method gathers the app key, channel, device info, timestamp and fixed version strings, and
 * hashes them with MD5. It then passes the hash through the request auth from UTDC to get the ak
 * parameter and formats the query.
 */
package com.alibaba.mtl.log.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.mtl.log.UTDC;
import com.alibaba.mtl.log.config.Config;
import com.alibaba.mtl.log.model.LogField;
import com.alibaba.mtl.log.sign.IRequestAuth;
import com.alibaba.mtl.log.sign.SecurityRequestAuth;
import com.taobao.verify.Verifier;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

public class UrlWrapper {
	private final static String logTag = UrlWrapper.class.getSimpleName();
	public final static String FIELD_APPKEY = "appkey";
	public final static String FIELD_PLATFORM = "platform";
	public final static String FIELD_UTDID = "utdid";
	public final static String FIELD_APPVERSION = "app_version";
	public final static String FIELD_CHANNEL = "channel";
	public final static String FIELD_SDK_VERSION = "sdk_version";
	public final static String FIELD_T = "t";
	public final static String FIELD_V = "v";

	public UrlWrapper() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public static String getSignedTransferUrl(String baseUrl, Map<String, Object> logInfo, Map<String, Object> extendInfo) throws Exception {
		String ext = "";
		// The extra signed text is each extendInfo key, taken in the order KeyArraySorter returns,
		// followed by the MD5 hex of its value; each value is cast to byte[].
		if (extendInfo != null && extendInfo.size() > 0) {
			String[] keyArray = new String[extendInfo.size()];
			Set<String> keys = extendInfo.keySet();
			keys.toArray(keyArray);
			keyArray = KeyArraySorter.getInstance().sortResourcesList(keyArray, true);
			for (String key : keyArray) {
				ext += key;
				ext += MD5Utils.getMd5Hex((byte[]) extendInfo.get(key));
			}
		}
		String result;
		try {
			result = buildSignedUrl(baseUrl, null, null, ext);
		} catch(Throwable e) {
			result = buildSignedUrl(Config.G_TRANSFER_URL, null, null, ext);
		}
		String debugKey = Config.mDebugKey;
		// The debug key is added only when non-empty, and is URL-encoded first.
		if (!TextUtils.isEmpty(debugKey)) {
			result = result + "&dk=" + URLEncoder.encode(debugKey, "UTF-8");
		}
		return result;
	}

	public static String getSignedABTestUrl(String baseUrl, Map<String, Object> logInfo, Map<String, Object> extendInfo) throws Exception {
		String logid = "";
		String ext = "";
		// With non-empty logInfo, a missing or empty logid returns null; otherwise "logid=<id>"
		// leads the query and the id is signed. Null or empty logInfo gives no prefix and an empty
		// logid.
		if (logInfo != null && logInfo.size() > 0) {
			logid = (String) logInfo.get("logid");
			if (TextUtils.isEmpty(logid)) {
				Logger.d(logTag, "getSignedABTestUrl logid is null,return abtest!");
				return null;
			}
			ext = "logid=" + logid;
		}
		return buildSignedUrl(baseUrl, ext, logid, "");
	}

	private static String buildSignedUrl(String baseUrl, String ext, String logid, String limitKeys) throws Exception {
		Context context = UTDC.getContext();
		String appkey = AppInfoUtil.getAppkey();
		String channel = AppInfoUtil.getChannel();
		if (channel == null) {
			channel = "";
		}
		String appVersion = (String) DeviceUtil.getDeviceInfo(context).get(LogField.APPVERSION.toString());
		String platform = (String) DeviceUtil.getDeviceInfo(context).get(LogField.OS.toString());
		String utdid = (String) DeviceUtil.getDeviceInfo(context).get(LogField.UTDID.toString());
		String t = String.valueOf(System.currentTimeMillis());
		String v = "3.0";
		String sdk_version = "2.3.8";
		// sign over the request fields
		IRequestAuth auth = UTDC.getRequestAuthentication();
		// The flag is "1" only for a SecurityRequestAuth; it is both signed and sent as is.
		String is = "0";
		if (auth instanceof SecurityRequestAuth) {
			is = "1";
		}
		// Fields are joined in this fixed order before hashing; a null logid or limitKeys counts
		// as "", but other null fields join as "null".
		String sign = MD5Utils.getMd5Hex((appkey + channel + appVersion + platform + sdk_version + utdid + t + v + is + (logid == null ? "" : logid) + (limitKeys == null ? "" : limitKeys)).getBytes());
		String ak = auth.getSign(sign);
		// The prefix, when present, brings its own ampersand before ak; sv, p, t and is are not
		// encoded, and u is always empty.
		return String.format("%s?%sak=%s&av=%s&c=%s&v=%s&s=%s&d=%s&sv=%s&p=%s&t=%s&u=%s&is=%s",
								baseUrl,
								TextUtils.isEmpty(ext) ? "" : (ext + "&"),
								urlEncode(appkey),
								urlEncode(appVersion),
								urlEncode(channel),
								urlEncode(v),
								urlEncode(ak),
								urlEncode(utdid),
								sdk_version,
								platform,
								t,
								"",
								is
								);
	}
	private static String urlEncode(String field) {
		// Null becomes ""; if UTF-8 encoding failed, the raw value would be returned.
		if (field == null) {
			field = "";
		} else {
			try {
				field = URLEncoder.encode(field, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return field;
	}
}
