/*
 * Gives typed access to cached configuration blocks (MiscData) for specific MiscTypes, parsing
 * each block's dataValue JSON with fastjson. Most getters follow one chain: getCacheData, then
 * parseDataWithClass, then getDataFromAsset as a default. They differ in whether an unparsable
 * cached block also falls back, and in whether a version-named key such as "2.8.0" is picked out
 * of the map. Listeners are held as weak references in a static map keyed by MiscType.compoundKey
 * and are called by notifyMiscDataChanged. The file also supplies parse helpers, a callback
 * dispatcher for MiscDataCallback2 and a start/end time-window check.
 */
package com.taobao.ju.android.common.miscdata;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.miscdata.cache.MiscDataFileCache;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.util.EncodingUtils;
import org.json.JSONException;

/**
 * Static helpers that read config blocks from the MiscDataManager cache, fall back to bundled assets
 * under misc_default/, and notify listeners per MiscType. No locking is done anywhere here, so
 * callers must keep access on one thread.
 */
public class MiscDataUtils {
    private static final String TAG = MiscDataUtils.class.getSimpleName();

    /**
     * KEY : miscType.compoundKey() VALUE: miscChangedListener List
     */
    public static Map<String, List<WeakReference<MiscDataChangedListener>>> sMiscDataChangedListenerMap = new HashMap<String, List<WeakReference<MiscDataChangedListener>>>();

    /**
     * A null miscType is ignored, and the duplicate check uses identity (==), so an equal but
     * distinct listener object is added as a second entry.
     */
    public static void registerMiscDataChangedListener(MiscType miscType, MiscDataChangedListener listener) {
        if (miscType != null) {
            List<WeakReference<MiscDataChangedListener>> listenerList = sMiscDataChangedListenerMap.get(miscType.compoundKey());
            if (listenerList == null) {
                listenerList = new ArrayList<WeakReference<MiscDataChangedListener>>();
                sMiscDataChangedListenerMap.put(miscType.compoundKey(), listenerList);
            }

            // 如果注册的监听器没有注册过，才回添加
            for (WeakReference<MiscDataChangedListener> weakRefListener : listenerList) {
                MiscDataChangedListener miscDataChangedListener = weakRefListener.get();
                if (miscDataChangedListener == listener) {
                    // 已经注册过了，直接返回
                    return;
                }
            }
            listenerList.add(new WeakReference<MiscDataChangedListener>(listener));
        }
    }

    /**
     * Only the first reference whose target is the listener is removed; passing null matches, and
     * removes, the first cleared reference.
     */
    public static void unregisterMiscDataChangedListener(MiscType miscType, MiscDataChangedListener listener) {
        if (miscType != null) {
            List<WeakReference<MiscDataChangedListener>> listenerList = sMiscDataChangedListenerMap.get(miscType.compoundKey());
            if (listenerList != null) {
                WeakReference<MiscDataChangedListener> needRemoveWeakRef = null;
                for (Iterator<WeakReference<MiscDataChangedListener>> iterator = listenerList.iterator(); iterator.hasNext(); ) {
                    WeakReference<MiscDataChangedListener> weakRefListener = iterator.next();
                    if (weakRefListener.get() == listener) {
                        needRemoveWeakRef = weakRefListener;
                        break;
                    }
                }

                // When nothing matched, needRemoveWeakRef is null, and remove(null) changes
                // nothing because the list never holds null elements.
                listenerList.remove(needRemoveWeakRef);
            }
        }
    }

    /**
     * miscType must be non-null. A copy of the list is iterated, so a listener may register or
     * unregister on the same key from inside onMiscDataChanged.
     */
    public static void notifyMiscDataChanged(MiscType miscType, MiscData newData) {
        List<WeakReference<MiscDataChangedListener>> listenerList = sMiscDataChangedListenerMap.get(miscType.compoundKey());
        if (listenerList != null) {
            for (WeakReference<MiscDataChangedListener> weakRefListener : new ArrayList<>(listenerList)) {
                // References cleared by the garbage collector return null here and are skipped.
                MiscDataChangedListener miscDataChangedListener = weakRefListener.get();
                if (miscDataChangedListener != null) {
                    miscDataChangedListener.onMiscDataChanged(miscType, newData);
                }
            }
        }
    }

    public static Map<String, Object> getH5ToNativeConfig() {
        MiscData miscData = getCacheData(MiscType.H5_TO_NATIVE, false);

        Map<String, Object> result = null;
        if (miscData == null) {
            result = getDataFromAsset("Url_Map_h5CodeToNative_Android", HashMap.class);
        } else {
            // Unlike getHomeNavigationBarMiscData, a cached block that fails to parse yields null
            // here; the asset is read only when the cache returns nothing.
            result = parseDataWithClass(miscData, Map.class);
        }

        return result;
    }

    public static Map<String, Object> getLuaViewConfig() {
        MiscData miscData = getCacheData(MiscType.LUAVIEW, false);
        Map<String, Object> result = null;
        if (miscData == null) {
            result = getDataFromAsset("LuaView_Packages", HashMap.class);
        } else {
            // Same rule as getH5ToNativeConfig: an unparsable cached block gives null, not the
            // asset default.
            result = parseDataWithClass(miscData, HashMap.class);
        }

        return result;
    }

    /**
     * No bundled default: returns null when nothing is cached or when the cached block does not
     * parse as a map.
     */
    public static Map<String, Object> getRedDotConfig() {
        MiscData miscData = getCacheData(MiscType.RED_DOT_CONFIG, false);
        Map<String, Object> result = null;
        if (miscData == null) {
            return null;
        } else {
            result = parseDataWithClass(miscData, HashMap.class);
        }

        return result;
    }


    /**
     * Same cache-only pattern as getRedDotConfig.
     */
    public static Map<String, Object> getSmallFloatView() {
        MiscData miscData = getCacheData(MiscType.SMALLFLOATVIEW, false);
        Map<String, Object> map = null;
        if (miscData == null) {
            return map;
        } else {
            map = parseDataWithClass(miscData, HashMap.class);
        }

        return map;
    }


    public static Map<String, Object> getBigFloatView() {

        MiscData miscData = getCacheData(MiscType.BIGFLOATVIEW, false);
        Map<String, Object> map = null;
        if (miscData == null) {
            return map;
        } else {
            map = parseDataWithClass(miscData, HashMap.class);
        }

        return map;
    }

    public static Map<String, Object> getPullRefreshZipInfo(boolean useCache) {
        // useCache is forwarded as the needCheckTime argument of getCacheData.
        MiscData mMiscData = getCacheData(MiscType.PULLTOREFRESH, useCache);
        Map<String, Object> map = null;
        if (mMiscData == null) {
            return map;
        } else {
            map = parseDataWithClass(mMiscData, HashMap.class);
        }

        return map;
    }

    public static Map<String, Object> getShakeOtherActiveInfo(boolean useCache) {
        MiscData mMiscData = getCacheData(MiscType.SHAKEOTHERACTIVE, useCache);
        Map<String, Object> map = null;
        if (mMiscData == null) {
            return map;
        } else {
            map = parseDataWithClass(mMiscData, HashMap.class);
        }

        return map;
    }


    public static Map<String, Object> getWeitaoFollowInfo(boolean useCache) {
        MiscData mMiscData = getCacheData(MiscType.WEITAO_FOLLOW, useCache);
        Map<String, Object> map = null;
        if (mMiscData == null) {
            return map;
        } else {
            map = parseDataWithClass(mMiscData, HashMap.class);
        }

        return map;
    }

    public static Map<String, Object> getMyProfileData() {
        MiscData miscData = getCacheData(MiscType.MYPROFILE, false);
        Map<String, Object> result = null;
        if (miscData == null) {
            result = getDataFromAsset("Global_UI_MyProfileUI", HashMap.class);
        } else {
            result = parseDataWithClass(miscData, HashMap.class);
            // A cached map is accepted only if it has a non-null "v5.0.0" entry; for example, a
            // map holding just "v4.0.0" is discarded and the whole asset map is returned instead.
            if (result == null || result.get("v5.0.0") == null) {
                result = getDataFromAsset("Global_UI_MyProfileUI", HashMap.class);
            }
        }

        return result;
    }

    public static Map<String, Object> getHomeNavigationBarMiscData() {
        MiscData miscData = getCacheData(MiscType.HOME_NAVIGATION_BAR, false);
        Map<String, Object> result = null;
        if (miscData == null) {
            result = getDataFromAsset("Global_UI_Home_NavigationBar", HashMap.class);
        } else {
            // The asset is used both when nothing is cached and when the cached block fails to
            // parse.
            result = parseDataWithClass(miscData, HashMap.class);
            if (result == null) {
                result = getDataFromAsset("Global_UI_Home_NavigationBar", HashMap.class);
            }
        }

        return result;
    }

    public static Map<String, Object> getSwitchMyProfileData() {
        MiscData miscData = getCacheData(MiscType.SWITCH_MY_PROFILE, false);
        Map<String, Object> result = null;
        if (miscData == null) {
            result = getDataFromAsset("Global_UI_Switch_MyProfile", HashMap.class);
        } else {
            result = parseDataWithClass(miscData, HashMap.class);
            if (result == null) {
                result = getDataFromAsset("Global_UI_Switch_MyProfile", HashMap.class);
            }
        }

        return result;
    }

    public static Map<String, Object> getCategorySearch() {
        MiscData miscData = getCacheData(MiscType.CATEGORY_SEARCH, false);
        Map<String, Object> result = null;
        if (miscData == null) {
            result = getDataFromAsset("Global_UI_Category_SearchBar", HashMap.class);
        } else {
            result = parseDataWithClass(miscData, HashMap.class);
            if (result == null) {
                result = getDataFromAsset("Global_UI_Category_SearchBar", HashMap.class);
            }
        }

        return result;
    }

    public static JSONObject getVoicePassword() {
        MiscData miscData = getCacheData(MiscType.VOICE_PASSWORD, false);
        if (miscData == null) {
            Map<String, Object> result = getDataFromAsset("Global_UI_Voice_Password", HashMap.class);
            if (result != null) {
                // The "4.7.0" entry is cast to a fastjson JSONObject, which fits when that entry
                // is a JSON object, since fastjson builds nested objects as JSONObject.
                return (JSONObject) result.get("4.7.0");
            }
        } else {
            Map<String, Object> cacheResult = (Map<String, Object>) parseDataWithClass(miscData,
                    HashMap.class);
            // A cached map without "4.7.0", or an unparsable cached block, returns null here; the
            // asset is not consulted in that case.
            if (cacheResult != null) {
                return (JSONObject) cacheResult.get("4.7.0");
            }
        }
        return null;
    }

    public static JSONArray getPopupMenu() {
        MiscData miscData = getCacheData(MiscType.HOME_POP_MENU, false);

        if (miscData != null) {
            Map<String, Object> cacheResult = (Map<String, Object>) parseDataWithClass(miscData,
                    HashMap.class);
            if (cacheResult != null) {
                // The asset is used when nothing is cached, when the block does not parse, or when
                // the parsed map has no "2.8.0" entry.
                JSONArray cacheJA = (JSONArray) cacheResult.get("2.8.0");
                if (cacheJA != null) {
                    return cacheJA;
                }
            }

        }

        Map<String, Object> result = getDataFromAsset("Global_UI_Home_Quick_Menu", HashMap.class);
        if (result != null) {
            return (JSONArray) result.get("2.8.0");
        }

        return null;
    }

    public static String getTaoPasswordConfig() {
        MiscData miscData = getCacheData(MiscType.TAO_PASSWORD_CONFIG, false);

        if (miscData != null) {
            Map<String, Object> cacheResult = (Map<String, Object>) parseDataWithClass(miscData,
                    HashMap.class);
            if (cacheResult != null) {
                // Same three-step fallback as getPopupMenu, keyed by "android_taopassword_config"
                // and expecting a string value.
                String cacheTPC = (String) cacheResult.get("android_taopassword_config");
                if (cacheTPC != null) {
                    return cacheTPC;
                }
            }

        }

        Map<String, Object> result = getDataFromAsset("Global_Tao_Password_Config", HashMap.class);
        if (result != null) {
            return (String) result.get("android_taopassword_config");
        }

        return null;
    }

    public static Map getDomainSwitchConfig() {
        // Returns the raw parsed map, or null when nothing is cached or parsing fails; there is no
        // asset default.
        MiscData miscData = getCacheData(MiscType.DOMAIN_SWITCH_CONFIG, false);
        if (miscData != null) {
            return parseDataWithClass(miscData, HashMap.class);
        } else {
            return null;
        }
    }

    public static JSONArray getPopHomeLink() {
        MiscData miscData = getCacheData(MiscType.HOME_POP_LINK_NEW, false);

        if (miscData != null) {
            Map<String, Object> cacheResult = (Map<String, Object>) parseDataWithClass(miscData,
                    HashMap.class);
            if (cacheResult != null) {
                // Same three-step fallback as getPopupMenu, keyed by "5.21.0".
                JSONArray cacheJA = (JSONArray) cacheResult.get("5.21.0");
                if (cacheJA != null) {
                    return cacheJA;
                }
            }
        }

        Map<String, Object> result = getDataFromAsset("Global_UI_Home_Quick_Link", HashMap.class);
        if (result != null) {
            return (JSONArray) result.get("5.21.0");
        }

        return null;

    }

    public static Map getNotificationShortcutLink() {

        MiscData miscData = getCacheData(MiscType.MISCDATA_NOTIFICATION_SHORTCUT_LINK, false);
        Map map = null;
        if (miscData != null) {
            // A null parse result falls through to the bundled asset, as does an empty cache.
            map = parseDataWithClass(miscData, HashMap.class);
            if (map == null) {
                map = getDataFromAsset("Global_UI_Notification_Shortcut", HashMap.class);
            }
        } else {
            map = getDataFromAsset("Global_UI_Notification_Shortcut", HashMap.class);
        }
        return map;
    }

    public static Map getPoplayer() {
        // Cache-only: null when nothing is cached or the block does not parse.
        MiscData mData = getCacheData(MiscType.JU_POP_LAYER, false);
        if (mData != null) {
            return parseDataWithClass(mData, HashMap.class);
        } else {
            return null;
        }
    }

    public static Map getDesktopShortcut() {
        MiscData miscData = getCacheData(MiscType.DESKTOP_SHORTCUT, false);
        Map map = null;
        if (miscData != null) {
            map = parseDataWithClass(miscData, HashMap.class);
            if (map == null) {
                map = getDataFromAsset("Global_UI_Desktop_Shortcut", HashMap.class);
            }
        } else {
            map = getDataFromAsset("Global_UI_Desktop_Shortcut", HashMap.class);
        }
        return map;
    }


    /**
     * 从应用的asset目录下读数据
     */
    public static <T> T getDataFromAsset(String type, Class<T> clazz) {
        T result = null;
        InputStream inputStream = null;
        try {
            // Looks up misc_default/<type> in the application's assets; a missing asset throws
            // IOException, which is logged, and the method returns null.
            inputStream = AppContext.getApplication().getResources().getAssets()
                    .open("misc_default/" + type);
            if (inputStream != null) {

                // The buffer is sized from available() and filled with a single read, then decoded
                // as UTF-8.
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                String content = EncodingUtils.getString(buffer, "UTF-8");

                if (!TextUtils.isEmpty(content)) {
                    // Parse failures are logged inside parseData and also come back as null.
                    result = parseIfNotEmpty(content, clazz);
                }
            }
        } catch (IOException e) {
            LogUtil.e(TAG, e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtil.e(TAG, e);
                }
            }
        }
        // The stream is closed in finally on both the success and the failure path.
        return result;
    }

    public static MiscData getCacheData(MiscType miscType, boolean needCheckTime) {
        // needCheckTime is passed through unchanged to MiscDataManager.getMiscdataSync, which does
        // the lookup.
        return MiscDataManager.getInstance(AppContext.getApplication()).getMiscdataSync(miscType, needCheckTime);
    }

    /**
     * 判断数据的有效性
     */
    public static <T> T parseDataWithClass(MiscData miscData, Class<T> clazz) {
        // A null miscData or null dataValue gives null here, while parseData(MiscData, Class)
        // throws IllegalArgumentException for the same input.
        if (miscData != null && miscData.dataValue != null) {
            return parseData(miscData.dataValue, clazz);
        }
        return null;
    }

    private static <T> T parseIfNotEmpty(String content, Class<T> clazz) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return parseData(content, clazz);

    }


    /**
     * Same as parseDataWithClass with HashMap, but returns a raw HashMap.
     */
    public static HashMap getMapValue(MiscData miscData) {

        if (miscData != null && miscData.dataValue != null) {
            return parseData(miscData.dataValue, HashMap.class);
        }
        return null;
    }

    public static MiscData readFromFile(Context context, MiscType miscType) {
        // Reads through MiscDataFileCache directly instead of through getCacheData.
        return MiscDataFileCache.readFromFile(context, miscType);
    }

    public static String getUrl2Activity() {
        MiscData miscData = getCacheData(MiscType.URL2ACTIVITY, false);
        if (miscData == null) {
            return getDataFromAsset("url_url2Activity", String.class);
        } else {
            // The cached value is returned as the raw dataValue string without JSON parsing, while
            // the asset default goes through parseData with String.class.
            return miscData.dataValue;
        }
    }

    public static Map<String, Object> getUrl2Blank() {
        Map<String, Object> result = null;
        // Any exception, from the cache lookup or the asset read, makes the method return null.
        try {
            MiscData miscData = getCacheData(MiscType.URL2BLANK, false);
            if (miscData != null) {
                // A cached block that does not parse falls back to the url_url2Blank asset.
                result = parseDataWithClass(miscData, HashMap.class);
                if (result != null) {
                    return result;
                }
            }
            result = getDataFromAsset("url_url2Blank", HashMap.class);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    public static Map<String, Object> getThemeData() {
        MiscData miscData = getCacheData(MiscType.APPTHEME, false);
        Map<String, Object> themeMap = null;
        if (miscData == null) {
            return themeMap;
        } else {
            // Parsed with Map.class; cache-only, with no asset default.
            themeMap = parseDataWithClass(miscData, Map.class);
        }

        return themeMap;
    }

    public static String getUrl2Fragment() {
        MiscData miscData = getCacheData(MiscType.URL2FRAGMENT, false);
        if (miscData == null) {
            return getDataFromAsset("url_url2Fragment", String.class);
        } else {
            return miscData.dataValue;
        }
    }

    public static org.json.JSONObject getThunderball() {
        MiscData data = getCacheData(MiscType.THUNDERBALL, false);
        org.json.JSONObject json = null;
        if (data != null) {
            try {
                // Uses org.json rather than fastjson; malformed JSON is swallowed and the method
                // returns null.
                json = new org.json.JSONObject(data.dataValue);
            } catch (JSONException e) {
            }
        }
        return json;
    }

    public static ArrayList<JSONObject> getUrlParamConfig() {
        // The initial empty list is kept only if an exception is thrown before the first
        // assignment; otherwise a failed cache parse plus a failed asset read returns null, not an
        // empty list.
        ArrayList<JSONObject> settingsList = new ArrayList<JSONObject>();
        try {
            MiscData urlParamData = getCacheData(MiscType.URL_PARAM, false);
            if (urlParamData != null) {
                // The list is raw: JSON objects in the array come back as fastjson JSONObject
                // elements, and the declared element type is not checked.
                settingsList = parseDataWithClass(urlParamData, ArrayList.class);
                if (settingsList == null) {
                    settingsList = getDataFromAsset("url_param_config", ArrayList.class);
                }
            } else {
                settingsList = getDataFromAsset("url_param_config", ArrayList.class);
            }
        } catch (Exception e) {
            LogUtil.e(TAG , e);
        }

        return settingsList;
    }

    public static JSONObject getShoppingGuide() {
        JSONObject result = null;
        try {
            MiscData miscData = getCacheData(MiscType.SHOPPING_GUIDE, false);
            if (miscData != null) {
                HashMap shoppingGuide = parseDataWithClass(miscData, HashMap.class);
                if (shoppingGuide != null) {
                    result = (JSONObject) shoppingGuide.get("jhs://go/ju/today_home");
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG , e);
        }
        return result;

    }

    /**
     * Returns defaultValue unless the cached map holds a non-empty String under key; for example
     * {"k":""} or {"k":5} both give defaultValue for key "k".
     */
    public static String getMessage(String key, String defaultValue) {
        String result = defaultValue;
        try {
            MiscData miscData = getCacheData(MiscType.MESSAGE, false);
            if (miscData != null) {

                HashMap<String, String> message = parseDataWithClass(miscData, HashMap.class);
                if (message != null && message.containsKey(key)) {
                    Object value = message.get(key);
                    // The instanceof check still matters because the HashMap<String, String> type
                    // is erased, so non-String values can be stored in the parsed map.
                    if (value != null && value instanceof String) {
                        String v = (String) value;
                        if (!TextUtils.isEmpty(v)) {
                            result = v;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG , e);
        }
        return result;
    }

    public static MiscType[] getMiscTypes(String groupName, String key) {
        // Always two slots: index 0 is SYS_MODEL, and index 1 is SYS_TODAY, SYS_LIFE or null when
        // neither matches; SYS_TODAY is tested first.
        MiscType[] miscTypes = new MiscType[2];
        miscTypes[0] = MiscType.SYS_MODEL;
        if (isSameWithMiscType(groupName, key, MiscType.SYS_TODAY)) {
            miscTypes[1] = MiscType.SYS_TODAY;
        } else if (isSameWithMiscType(groupName, key, MiscType.SYS_LIFE)) {
            miscTypes[1] = MiscType.SYS_LIFE;
        }
        return miscTypes;
    }

    public static Boolean isSameWithMiscType(String groupName, String key, MiscType miscType) {
        // Both groupName and key must equal the MiscType's values; a null groupName or key throws
        // NullPointerException.
        if (groupName.equals(miscType.getGroupName()) && key.equals(miscType.getKey())) {
            return true;
        } else {
            return false;
        }
    }

    public static void dispatchWithListener(String data, Class<?> clazz, MiscDataCallback2 callback) {
        if (clazz == null) {
            throw new IllegalArgumentException("clazz can,t be null");
        }

        Object object = null;
        try {
            // A parse exception is logged as a warning with the raw data and then handled like a
            // null result.
            object = JSON.parseObject(data, clazz);
        } catch (Exception e) {
            LogUtil.w("MiscDataUtils" , "exception with data:" + data);
        }

        // When callback is non-null, exactly one of onFail or onDataDispatched runs; with a null
        // callback the parse result is simply dropped.
        if (object == null && callback != null) {
            callback.onFail();
        }

        if (object != null && callback != null) {
            callback.onDataDispatched(clazz.cast(object));
        }
    }


    public static <T> T parseData(MiscData data, Class<T> clazz) {
        // A null data or a null dataValue also throws, with the same message as a null clazz.
        if (clazz == null || data == null || data.dataValue == null) {
            throw new IllegalArgumentException("clazz can,t be null");
        }

        return parseData(data.dataValue, clazz);
    }


    /**
     * Only a null clazz throws; any parse exception is logged and turned into a null return.
     */
    public static <T> T parseData(String jsonStr, Class<T> clazz) {
        if (clazz == null) {
            throw new IllegalArgumentException("clazz can,t be null");
        }

        T object = null;
        try {
            object = JSON.parseObject(jsonStr, clazz);
        } catch (Exception e) {
            LogUtil.e("MiscDataUtil" , e);
        }

        return object;

    }

    /**
     * True when the current server time falls in [startTime, endTime), with a missing bound left
     * open; for example start 100 and end 200 accept 150 and reject 200.
     */
    public static boolean isTimeValid(MiscData data) {
        try {
            if (data != null) {
                long curTime = ServerTimeSynchronizer.getLocalServTime();
                if (!TextUtils.isEmpty(data.endTime)) {
                    // Non-numeric bounds throw NumberFormatException, which is caught below, so
                    // the method returns false.
                    long endTime = Long.parseLong(data.endTime);
                    if (!TextUtils.isEmpty(data.startTime)) {
                        long startTime = Long.parseLong(data.startTime);
                        if (startTime <= curTime && curTime < endTime) {
                            return true;
                        }
                    } else {
                        if (curTime < endTime) {
                            return true;
                        }
                    }
                } else if (!TextUtils.isEmpty(data.startTime)) {
                    long startTime = Long.parseLong(data.startTime);
                    if (curTime >= startTime) {
                        return true;
                    }
                } else {
                    // With neither bound set, the block is always valid; a null data falls through
                    // to false.
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG , e);
        }

        return false;
    }
}
