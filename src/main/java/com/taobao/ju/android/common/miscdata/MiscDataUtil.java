/*
 * Static helpers that read named configuration records through MiscDataManager's synchronous
 * lookup and parse each record's JSON dataValue with fastjson into the requested class. Several
 * getters fall back to a bundled JSON file under the assets folder "misc_default/" when there is
 * no cached record, and some also fall back when parsing yields null. A static map, keyed by
 * MiscType.compoundKey(), holds weak references to change listeners: register adds a listener
 * without duplicates, unregister removes it, and notify calls every listener still alive.
 * isTimeValid checks a record's start and end against server-synchronised time, and
 * isNonJhsSupport reads one switch straight from the file cache.
 */
package com.taobao.ju.android.common.miscdata;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.miscdata.cache.MiscDataFileCache;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.ju.android.sdk.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.util.EncodingUtils;
import org.json.JSONException;

/**
 * @ClassName : MiscDataUtil
 * @Description : miscDataUtil
 */
public class MiscDataUtil {

	private static final String logTag = MiscDataUtil.class.getSimpleName();

	/**
	 * Listeners are held weakly, so registering does not keep them alive; references whose
	 * listener has been collected stay in the list, and notify skips them.
	 */
	public static Map<String, List<WeakReference<MiscDataChangedListener>>> sMiscDataChangedListenerMap = new HashMap<String, List<WeakReference<MiscDataChangedListener>>>();

	/**
	 * A null miscType is ignored. The list for a type is created on its first registration.
	 */
	public static void registerMiscDataChangedListener(MiscType miscType, MiscDataChangedListener listener) {
		if (null != miscType) {
			List<WeakReference<MiscDataChangedListener>> listeners = sMiscDataChangedListenerMap.get(miscType
					.compoundKey());
			if (null == listeners) {
				listeners = new ArrayList<WeakReference<MiscDataChangedListener>>();
				sMiscDataChangedListenerMap.put(miscType.compoundKey(), listeners);
			}

			boolean isExisted = false;
			// Duplicates are detected by identity (==), so two distinct but equal listener objects
			// are both added.
			for (WeakReference<MiscDataChangedListener> wl : listeners) {
				if (wl.get() == listener) {
					isExisted = true;
					break;
				}
			}
			if (!isExisted) {
				listeners.add(new WeakReference<MiscDataChangedListener>(listener));
			}
		}
	}

	/**
	 * Removes only the first reference whose referent is this listener; a null or never-registered
	 * type does nothing, and an emptied list stays in the map.
	 */
	public static void unregisterMiscDataChangedListener(MiscType miscType, MiscDataChangedListener listener) {
		WeakReference<MiscDataChangedListener> ll = null;
		if (null != miscType) {
			List<WeakReference<MiscDataChangedListener>> listeners = sMiscDataChangedListenerMap.get(miscType
					.compoundKey());
			if (null != listeners) {
				for (WeakReference<MiscDataChangedListener> l : listeners) {
					if (l.get() == listener) {
						ll = l;
						break;
					}
				}
				if (null != ll) {
					listeners.remove(ll);
				}
			}
		}
	}

	/**
	 * Unlike register and unregister, miscType is dereferenced without a null check. A copy of the
	 * list is iterated, so a listener may register or unregister for the same type in its callback.
	 */
	public static void notifyMiscDataChanged(MiscType miscType, MiscData misData) {
		List<WeakReference<MiscDataChangedListener>> listeners = sMiscDataChangedListenerMap.get(miscType
				.compoundKey());
		if (null != listeners) {
			for (WeakReference<MiscDataChangedListener> l : new ArrayList<WeakReference<MiscDataChangedListener>>(listeners)) {
				// The referent may already have been garbage collected, in which case get()
				// returns null and the entry is skipped.
				MiscDataChangedListener lt = l.get();
				if (null != lt) {
					lt.onMiscDataChanged(miscType, misData);
				}
			}
		}
	}

	/**
	 * 获得h5转native的配置
	 * 
	 * @return
	 */
	public static Map<String, Object> getH5ToNativeConfig() {
		// The asset is read only when there is no cached record; if a cached record fails to
		// parse, null is returned with no asset fallback.
		MiscData miscData = getCacheData(MiscType.H5_TO_NATIVE, false);
		Map<String, Object> h5Map = null;
		if (null == miscData) {
			h5Map = getDataFromAsset("Url_Map_h5CodeToNative_Android", HashMap.class);
		} else {
			h5Map = parseDataWithClass(miscData, Map.class);
		}
		return h5Map;
	}

	public static Map<String, Object> getLuaViewConfig() {
		MiscData miscData = getCacheData(MiscType.LUAVIEW, false);
		Map<String, Object> luaView = null;
		if (null == miscData) {
			luaView = getDataFromAsset("LuaView_Packages", HashMap.class);
		} else {
			luaView = parseDataWithClass(miscData, HashMap.class);
		}
		return luaView;
	}

	/**
	 * 获得小浮窗配置
	 */
	public static Map<String, Object> getSmallFloatView() {
		// Has no asset fallback, so it returns null whenever nothing is cached or parsing fails.
		MiscData miscData = getCacheData(MiscType.SMALLFLOATVIEW, false);
		Map<String, Object> smallFloatViewMap = null;
		if (null != miscData) {
			smallFloatViewMap = parseDataWithClass(miscData, HashMap.class);
		}
		return smallFloatViewMap;
	}

	/**
	 * 获得 config_big_float_view配置
	 */
	public static Map<String, Object> getBigFloatView() {
		MiscData miscData = getCacheData(MiscType.BIGFLOATVIEW, false);
		Map<String, Object> bigFloatViewMap = null;
		if (null != miscData) {
			bigFloatViewMap = parseDataWithClass(miscData, HashMap.class);
		}
		return bigFloatViewMap;
	}

	public static Map<String, Object> getPullRefreshZipInfo(boolean isForceCache) {
		// isForceCache is passed on as MiscDataManager's isForceCacheExpired flag, which decides
		// how cache expiry is handled.
		MiscData miscData = getCacheData(MiscType.PULLTOREFRESH, isForceCache);
		Map<String, Object> o = null;
		if (null != miscData) {
			o = parseDataWithClass(miscData, HashMap.class);
		}
		return o;
	}

	/**
	 * 获得加载其他商品Tab配置
	 * 
	 * @return
	 */
	public static Map<String, Object> getShakeOtherActiveInfo(boolean isForceCache) {
		Map<String, Object> result = null;
		MiscData miscData = getCacheData(MiscType.SHAKEOTHERACTIVE, isForceCache);
		if (null != miscData) {
			result = parseDataWithClass(miscData, HashMap.class);
		}
		return result;
	}

	/**
	 * 获得微淘关注配置，没有缓存时返回null
	 * 
	 * @param isForceCache
	 * @return
	 */
	public static Map<String, Object> getWeitaoFollowInfo(boolean isForceCache) {
		MiscData miscData = getCacheData(MiscType.WEITAO_FOLLOW, isForceCache);
		Map<String, Object> weitaoFollowMap = null;
		if (null != miscData) {
			weitaoFollowMap = parseDataWithClass(miscData, HashMap.class);
		}
		return weitaoFollowMap;
	}

	public static Map<String, Object> getMyProfileData() {
		// The cached map is used only if it has a non-null "v6.4.7" entry, and the whole map is
		// returned, not that entry; a cached {"v6.5":...} falls back to the asset.
		MiscData miscData_verMap = getCacheData(MiscType.MYPROFILE, false);
		Map<String, Object> myprofileData = null;
		if (null == miscData_verMap) {
			myprofileData = getDataFromAsset("Global_UI_MyProfileUI", HashMap.class);
		} else {
			Map<String, Object> versionMap = parseDataWithClass(miscData_verMap, HashMap.class);
			if (null != versionMap && null != versionMap.get("v6.4.7")) {
				myprofileData = versionMap;
			} else {
				myprofileData = getDataFromAsset("Global_UI_MyProfileUI", HashMap.class);
			}
		}
		return myprofileData;
	}

	/**
	 * 获得首页底部导航立配置 Global_UI_Home_NavigationBar
	 * 
	 * @return
	 */
	public static Map<String, Object> getHomeNavigationBarMiscData() {
		MiscData miscData = getCacheData(MiscType.HOME_NAVIGATION_BAR, false);
		Map<String, Object> navigationBarData = null;
		// The asset is used both when nothing is cached and when the cached value does not parse.
		if (null == miscData) {
			navigationBarData = getDataFromAsset("Global_UI_Home_NavigationBar", HashMap.class);
		} else {
			navigationBarData = parseDataWithClass(miscData, HashMap.class);
			if (null == navigationBarData) {
				navigationBarData = getDataFromAsset("Global_UI_Home_NavigationBar", HashMap.class);
			}
		}
		return navigationBarData;
	}

	/**
	 * 我的聚划算动态更换
	 * 
	 * @return
	 */
	public static Map<String, Object> getSwitchMyProfileData() {
		MiscData miscData_verMap = getCacheData(MiscType.SWITCH_MY_PROFILE, false);
		Map<String, Object> myprofileData = null;
		if (null == miscData_verMap) {
			myprofileData = getDataFromAsset("Global_UI_Switch_MyProfile", HashMap.class);
		} else {
			myprofileData = parseDataWithClass(miscData_verMap, HashMap.class);
			if (null == myprofileData) {
				myprofileData = getDataFromAsset("Global_UI_Switch_MyProfile", HashMap.class);
			}
		}
		return myprofileData;
	}

	/**
	 * Selects the "4.7.0" entry. The cast relies on fastjson having parsed nested objects as its
	 * own JSONObject; a missing map or key returns null.
	 */
	public static JSONObject getVoicePassword() {
		MiscData miscData = getCacheData(MiscType.VOICE_PASSWORD, false);
		Map<String, Object> voiceMap = null;
		if (null == miscData) {
			voiceMap = getDataFromAsset("Global_UI_Voice_Password", HashMap.class);

		} else {
			voiceMap = parseDataWithClass(miscData, HashMap.class);
		}
		Object voiceConfig = null;
		if (null != voiceMap) {
			voiceConfig = voiceMap.get("4.7.0");
		}
		return (JSONObject) voiceConfig;
	}

	/**
	 * 获得淘口令配置
	 * 
	 * @return
	 */
	public static String getTaoPasswordConfig() {
		MiscData miscData = getCacheData(MiscType.TAO_PASSWORD_CONFIG, false);
		Map<String, Object> miscMap = null;
		String result = null;
		// The asset is consulted whenever the cached lookup yields no string, including when the
		// cached map lacks "android_taopassword_config".
		if (null != miscData) {
			miscMap = parseDataWithClass(miscData, HashMap.class);
			if (null != miscMap) {
				result = (String) miscMap.get("android_taopassword_config");
			}
		}
		if (null == result) {
			miscMap = getDataFromAsset("Global_Tao_Password_Config", HashMap.class);
			if (null != miscMap) {
				result = (String) miscMap.get("android_taopassword_config");
			}
		}
		return result;
	}

	/**
	 * 获取API域名切换配置
	 * 
	 * @return
	 */
	public static Map getDomainSwitchConfig() {
		// Has no asset fallback; it returns null when nothing is cached or parsing fails.
		MiscData miscData = getCacheData(MiscType.DOMAIN_SWITCH_CONFIG, false);
		Map miscMap = null;
		if (null != miscData) {
			miscMap = parseDataWithClass(miscData, HashMap.class);
		}
		return miscMap;
	}

	/**
	 * 获取弹层配置，没有缓存时返回null
	 */
	public static Map getPoplayer() {
		MiscData miscData = getCacheData(MiscType.JU_POP_LAYER, false);
		Map poplayerMap = null;
		if (null != miscData) {
			poplayerMap = parseDataWithClass(miscData, HashMap.class);
		}
		return poplayerMap;
	}

	/**
	 * 从assets中获取本地配置
	 * 
	 * @param configName
	 * @param clazz
	 * @return
	 */
	public static <T> T getDataFromAsset(String configName, Class<T> clazz) {

		InputStream inputStream = null;
		try {
			// Assets are looked up under "misc_default/", so configName must match a file name in
			// that folder.
			inputStream = SdkContext.getApplication().getResources()
					.getAssets().open("misc_default/" + configName);
			if (null != inputStream) {
				int length = inputStream.available();
				byte[] buffer = new byte[length];
				inputStream.read(buffer);

				String res = EncodingUtils.getString(buffer, "UTF-8");
				// Empty content returns null without parsing. An IOException is logged and null is
				// returned, and the finally block closes the stream on every path.
				if (!TextUtils.isEmpty(res)) {
					return parseDataIfNotEmpty(res, clazz);
				} else {
					return null;
				}
			}
		} catch (IOException e) {
			Logger.e(logTag, e);
		} finally {
			if (null != inputStream) {
				try {
					inputStream.close();
				} catch (IOException e) {
					Logger.e(logTag, e);
				}
			}
		}

		return null;
	}

	/**
	 * 读取缓存数据
	 * 
	 * @param miscType
	 * @param isForceCacheExpired
	 * @return
	 */
	public static MiscData getCacheData(MiscType miscType, boolean isForceCacheExpired) {

		// Every getter goes through here to the MiscDataManager singleton, built from the
		// application context.
		return MiscDataManager.getInstance(SdkContext.getApplication())
				.getMiscdataSync(miscType, isForceCacheExpired);
	}

	/**
	 * A null record or a null dataValue returns null without calling parseData.
	 */
	public static <T> T parseDataWithClass(MiscData miscData, Class<T> clazz) {
		T result = null;
		if (null != miscData && null != miscData.dataValue) {
			result = parseData(miscData.dataValue, clazz);
		}
		return result;
	}

	private static <T> T parseDataIfNotEmpty(String dataString, Class<T> clazz) {
		T result = null;
		// Empty text returns null without calling parseData.
		if (TextUtils.isEmpty(dataString)) {
			result = null;
		} else {
			result = parseData(dataString, clazz);
		}
		return result;
	}

	/**
	 * Same as parseDataWithClass with HashMap, returning a raw HashMap.
	 */
	public static HashMap getMapValue(MiscData miscData) {
		HashMap result = null;
		if (null != miscData && null != miscData.dataValue) {
			result = parseData(miscData.dataValue, HashMap.class);
		}
		return result;
	}

	public static MiscData readFromFile(Context context, MiscType miscType) {
		return MiscDataFileCache.readFromFile(context, miscType);
	}

	public static String getUrl2Activity() {
		// The cached dataValue is returned as raw text without parsing, while the asset text goes
		// through fastjson parsing into a String.
		MiscData miscData = getCacheData(MiscType.URL2ACTIVITY, false);

		if (null == miscData) {
			return getDataFromAsset("url_url2Activity", String.class);
		}
		return miscData.dataValue;
	}

	public static Map<String, Object> getThemeData() {
		MiscData miscData = getCacheData(MiscType.APPTHEME, false);
		// Returns null when nothing is cached; there is no asset fallback.
		return null == miscData ? null : parseDataWithClass(miscData, Map.class);
	}

	public static String getUrl2Fragment() {
		MiscData miscData = getCacheData(MiscType.URL2FRAGMENT, false);
		if (null == miscData) {
			return getDataFromAsset("url_url2Fragment", String.class);
		}
		return miscData.dataValue;
	}

	/**
	 * 获取url配置
	 * 
	 * @return
	 */
	public static Map<String, Object> getUrl2Blank() {
		Map<String, Object> stringObjectMap = null;
		// The cached map is preferred and the asset is used if it is absent or does not parse; any
		// exception thrown along the way makes the method return null.
		try {
			MiscData miscData = getCacheData(MiscType.URL2BLANK, false);
			if (null != miscData) {
				stringObjectMap = parseDataWithClass(miscData, HashMap.class);

				if (null != stringObjectMap) {
					return stringObjectMap;
				}
			}
			return getDataFromAsset("url_url2Blank", HashMap.class);
		} catch (Exception e) {
			stringObjectMap = null;
		}

		return stringObjectMap;

	}

	public static org.json.JSONObject getThunderball() {
		// Parses with org.json instead of fastjson; a null dataValue or malformed JSON is
		// swallowed and yields null.
		MiscData thunderData = getCacheData(MiscType.THUNDERBALL, false);
		org.json.JSONObject thunderballJson = null;

		if (null != thunderData) {
			try {
				thunderballJson = new org.json.JSONObject(thunderData.dataValue);
			} catch (JSONException e) {
			}
		}
		return thunderballJson;
	}

	/**
	 * 获取URL Param配置
	 * 
	 * 从本地获取配置
	 * 
	 * @return
	 */
	public static ArrayList<JSONObject> getUrlParamConfig() {
		// Starts as an empty list, so an exception thrown before any assignment returns an empty
		// list, while an asset fallback that yields null returns null.
		ArrayList<JSONObject> miscStringObjectList = new ArrayList<JSONObject>();
		try {
			MiscData miscData = MiscDataUtil.getCacheData(MiscType.URL_PARAM, false);
			if (null != miscData) {
				miscStringObjectList = parseDataWithClass(miscData, ArrayList.class);
				if (null == miscStringObjectList) {
					miscStringObjectList = getDataFromAsset("url_param_config", ArrayList.class);
				}
			} else {
				miscStringObjectList = getDataFromAsset("url_param_config", ArrayList.class);
			}
		} catch (Exception e) {
			Logger.e(logTag, e);
		}

		return miscStringObjectList;
	}

	/**
	 * Returns the cached value only if it is a non-empty String; {"k":""} or {"k":5} for
	 * messageName "k" give defaultMessage.
	 */
	public static String getMessage(String messageName, String defaultMessage) {
		String result = defaultMessage;
		try {
			MiscData miscData = MiscDataUtil.getCacheData(MiscType.MESSAGE, false);
			if (null != miscData) {
				HashMap<String, Object> stringObjectHashMap = parseDataWithClass(miscData, HashMap.class);
				if (null != stringObjectHashMap && stringObjectHashMap.containsKey(messageName)) {
					Object value = stringObjectHashMap.get(messageName);
					if (null != value && value instanceof String) {
						String temp = (String) value;
						if (!TextUtils.isEmpty(temp)) {
							return temp;
						}
					}
				}
			}
		} catch (Exception e) {
			Logger.e(logTag, e);
		}
		return result;
	}

	/**
	 * A null clazz throws IllegalArgumentException to the caller. Parse errors, including invalid
	 * JSON, are logged and return null.
	 */
	public static <T> T parseData(String json, Class<T> clazz) {
		if (null == clazz) {
			throw new IllegalArgumentException("clazz can,t be null");
		}

		T result = null;
		try {
			result = JSON.parseObject(json, clazz);
		} catch (Exception e) {
			Logger.e("MiscDataUtil", e);
		}
		return result;
	}

	/**
	 * 是否在有效时间内
	 * 
	 * @param miscData
	 * @return
	 */
	public static boolean isTimeValid(MiscData miscData) {
		boolean result = false;
		try {
			// A null record is treated as invalid.
			if (null != miscData) {
				// 默认有效
				result = true;
				long currentTime = ServerTimeSynchronizer.getLocalServTime();
				long endTime = -1;
				long startTime = -1;
				if (!TextUtils.isEmpty(miscData.endTime)) {
					endTime = Long.parseLong(miscData.endTime);
					if (!TextUtils.isEmpty(miscData.startTime)) {
						startTime = Long.parseLong(miscData.startTime);
						if (startTime > currentTime || currentTime >= endTime) {
							result = false;
						}
					} else {
						if (currentTime >= endTime) {
							result = false;
						}
					}
				} else {
					if (!TextUtils.isEmpty(miscData.startTime)) {
						startTime = Long.parseLong(miscData.startTime);
						if (currentTime < startTime) {
							result = false;
						}
					}
				}
			}
		} catch (Exception e) {
			// A start or end that is not a number throws NumberFormatException, which lands here
			// and marks the record invalid.
			result = false;
			Logger.e(logTag, e);
		}
		return result;
	}

	/**
	 * 是否开启 non_juhuasuan_support 开关
	 * @return
	 */
	public static boolean isNonJhsSupport() {
		boolean ret = false;
		// Reads the file cache directly instead of going through getCacheData.
		MiscData miscData = MiscDataUtil.readFromFile(SdkContext.getApplication(), MiscType.SWITCH);
		if (null != miscData && !TextUtils.isEmpty(miscData.dataValue)) {

			try {
				HashMap juJDSwitch = JSON.parseObject(miscData.dataValue, HashMap.class);
				// A missing key returns false, and any value other than "off" (ignoring case)
				// returns true. A non-string value throws ClassCastException, which is caught, so
				// the method returns false.
				String jhsSupport = (String) juJDSwitch.get("non_juhuasuan_support");
				if (null != jhsSupport) {
					if (!"off".equalsIgnoreCase(jhsSupport)) {
						ret = true;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return ret;
	}
}
