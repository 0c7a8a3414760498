/*
 * Reads typed configuration tables and notifies listeners when one changes. Each getter fetches
 * the current MiscData for one MiscType from MiscDataManager and parses its dataValue JSON with
 * fastjson through parseMiscData and parseJson. Several getters fall back to a JSON file under
 * assets/misc_default when there is no data or parsing yields nothing. Listener registration keeps
 * weak references grouped by compoundKey, so a registered listener does not keep its owner alive.
 * isWithinValidTime is the time-window check that MiscDataCache applies on reads.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.MiscDataManager;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.sdk.AppContext;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.util.EncodingUtils;

/**
 * 配置表工具类
 *
 */
public class MiscDataUtils {

    private static final String TAG = MiscDataUtils.class.getSimpleName();

    /**
     * 配置表变化监听器，按配置表的compoundKey分组，弱引用持有
     */
    public static Map<String, List<WeakReference<MiscDataChangedListener>>> listeners = new HashMap<>();

    /**
     * 注册配置表变化监听器，同一监听器只注册一次
     *
     * @param miscType
     * @param listener
     */
    public static void registerListener(MiscType miscType, MiscDataChangedListener listener) {
        if (miscType == null) {
            return;
        }
        // Lists are keyed by the type's compoundKey, so two MiscType values with equal keys share
        // one list.
        List<WeakReference<MiscDataChangedListener>> list = listeners.get(miscType.compoundKey());
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(miscType.compoundKey(), list);
        }
        // The duplicate check compares the referent by identity. Cleared references are left in
        // the list and are not pruned here.
        Iterator<WeakReference<MiscDataChangedListener>> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().get() == listener) {
                return;
            }
        }
        // Only a weak reference is kept, so the caller must hold its own strong reference, or the
        // listener may be collected and stop receiving changes.
        list.add(new WeakReference<>(listener));
    }

    /**
     * 注销配置表变化监听器
     *
     * @param miscType
     * @param listener
     */
    public static void unregisterListener(MiscType miscType, MiscDataChangedListener listener) {
        if (miscType == null) {
            return;
        }
        List<WeakReference<MiscDataChangedListener>> list = listeners.get(miscType.compoundKey());
        if (list == null) {
            return;
        }
        // If no match is found, removeRef stays null and remove(null) changes nothing, since the
        // list holds only non-null WeakReference objects.
        WeakReference<MiscDataChangedListener> removeRef = null;
        for (WeakReference<MiscDataChangedListener> listenerRef : list) {
            if (listenerRef.get() == listener) {
                removeRef = listenerRef;
                break;
            }
        }
        list.remove(removeRef);
    }

    /**
     * 通知该类型配置表的所有监听器
     *
     * @param type
     * @param data
     */
    public static void notifyDataChanged(MiscType type, MiscData data) {
        // type must be non-null here, unlike register and unregister, which ignore null. Callbacks
        // run on the caller's thread while a copy of the list is being iterated. A callback that
        // registers or unregisters for the same key changes the list, not the copy being
        // iterated.
        List<WeakReference<MiscDataChangedListener>> list = listeners.get(type.compoundKey());
        if (list != null) {
            for (WeakReference<MiscDataChangedListener> listenerRef : new ArrayList<>(list)) {
                MiscDataChangedListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onMiscDataChanged(type, data);
                }
            }
        }
    }

    /**
     * 获取离线URL到界面映射表
     */
    public static Map<String, Object> getH5CodeToNativeMap() {
        // With no data the bundled asset is used. Otherwise the result is whatever parsing gives,
        // so a parse failure returns null here without an asset fallback.
        MiscData miscdata = fetchMiscData(MiscType.H5_TO_NATIVE, false);
        Map<String, Object> result = null;
        if (miscdata == null) {
            result = readDefaultAsset("Url_Map_h5CodeToNative_Android", HashMap.class);
        } else {
            result = parseMiscData(miscdata, Map.class);
        }
        return result;
    }

    /**
     * 获取luaPackage包的配置表
     */
    public static Map<String, Object> getLuaViewPackages() {
        MiscData miscdata = fetchMiscData(MiscType.LUAVIEW, false);
        Map<String, Object> result = null;
        if (miscdata == null) {
            result = readDefaultAsset("LuaView_Packages", HashMap.class);
        } else {
            result = parseMiscData(miscdata, HashMap.class);
        }
        return result;
    }


    /**
     * 获取小红点配置信息
     */
    public static Map<String, Object> getRedDotConfig() {
        // This config has no bundled default, so the result is null when there is no data or the
        // JSON does not parse.
        MiscData miscdata = fetchMiscData(MiscType.RED_DOT_CONFIG, false);
        Map<String, Object> result = null;
        if (miscdata != null) {
            result = parseMiscData(miscdata, HashMap.class);
        }
        return result;
    }

    /**
     * 获取小浮层配置信息
     */
    public static Map<String, Object> getSmallFloatViewConfig() {
        MiscData miscdata = fetchMiscData(MiscType.SMALLFLOATVIEW, false);
        Map<String, Object> result = null;
        if (miscdata != null) {
            result = parseMiscData(miscdata, HashMap.class);
        }
        return result;
    }

    /**
     * 获取大浮层配置信息
     */
    public static Map<String, Object> getBigFloatViewConfig() {
        MiscData miscdata = fetchMiscData(MiscType.BIGFLOATVIEW, false);
        Map<String, Object> result = null;
        if (miscdata != null) {
            result = parseMiscData(miscdata, HashMap.class);
        }
        return result;
    }

    /**
     * 获取下拉刷新配置信息
     */
    public static Map<String, Object> getPullToRefreshConfig(boolean forceClean) {
        // forceClean is passed unchanged to MiscDataManager, which decides its effect.
        MiscData miscdata = fetchMiscData(MiscType.PULLTOREFRESH, forceClean);
        Map<String, Object> result = null;
        if (miscdata != null) {
            result = parseMiscData(miscdata, HashMap.class);
        }
        return result;
    }


    /**
     * 获取摇一摇其他活动配置信息
     */
    public static Map<String, Object> getShakeOtherActiveConfig(boolean forceClean) {
        MiscData miscdata = fetchMiscData(MiscType.SHAKEOTHERACTIVE, forceClean);
        Map<String, Object> result = null;
        if (miscdata != null) {
            result = parseMiscData(miscdata, HashMap.class);
        }
        return result;
    }

    /**
     * 获取个人页配置信息
     */
    public static Map<String, Object> getMyProfileConfig() {
        Map<String, Object> result = null;
        MiscData miscdata = fetchMiscData(MiscType.MYPROFILE, false);
        if (miscdata == null) {
            result = readDefaultAsset("Global_UI_MyProfileUI", HashMap.class);
        } else {//取缓存miscdata要做异常处理
            result = parseMiscData(miscdata, HashMap.class);
            // Cached data is used only when it parses and has a "v4.8.0" entry. Otherwise the
            // bundled asset is used, so a table such as {"v4.7.0": ...} falls back to the asset.
            if (result == null || result.get("v4.8.0") == null) {
                result = readDefaultAsset("Global_UI_MyProfileUI", HashMap.class);
            }
        }

        return result;
    }

    /**
     * 获取tabbar的配置表
     */
    public static Map<String, Object> getTabbarConfig() {
        // The tab bar is read only from the bundled asset, with no MiscData lookup.
        Map<String, Object> result = null;

        //读本地json配置
        result = readDefaultAsset("Global_UI_Tabbar", HashMap.class);

        return result;
    }


    /**
     * 获取首页弹出框连接的配置表
     */
    public static JSONArray getHomeQuickLinks() {
        JSONArray juQlinks = null;
        MiscData miscdata = fetchMiscData(MiscType.HOME_POP_LINK_NEW, false);
        if (miscdata != null) {
            Map<String, Object> map = parseMiscData(miscdata, HashMap.class);
            if (map != null) {
                // Only the "4.0.0" entry is used, and it must be a JSONArray. The asset's "4.0.0"
                // entry is read in three cases: no data, data that does not parse, or a parsed map
                // without that entry.
                juQlinks = (JSONArray) map.get("4.0.0");
                if (juQlinks == null) {
                    //异常情况，如果取线程值为空，取一次缓存值
                    juQlinks = (JSONArray) readDefaultAsset("Global_UI_Home_Quick_Link", HashMap.class).get("4.0.0");
                }
            } else {
                juQlinks = (JSONArray) readDefaultAsset("Global_UI_Home_Quick_Link", HashMap.class).get("4.0.0");
            }
        } else {//Miscdata为空的时候也取缓存数据
            juQlinks = (JSONArray) readDefaultAsset("Global_UI_Home_Quick_Link", HashMap.class).get("4.0.0");
        }
        return juQlinks;
    }

    /**
     * 读取默认的数据
     *
     * @param assetName assets文件夹中misc_default下的文件名
     */
    public static <T> T readDefaultAsset(String assetName, Class<T> clazz) {
        T t = null;
        InputStream inputStream = null;
        try {
            // A missing asset makes open throw IOException, which is caught below, so the method
            // returns null.
            inputStream = AppContext.getApplication().getResources().getAssets()
                    .open("misc_default/" + assetName);
            if (inputStream != null) {
                // The asset is read into one buffer sized by available(), decoded as UTF-8 and
                // parsed through parseContent. Empty content leaves the result null.
                int length = inputStream.available();
                byte[] buffer = new byte[length];
                inputStream.read(buffer);
                String content = EncodingUtils.getString(buffer, "UTF-8");
                if (!TextUtils.isEmpty(content)) {
                    t = parseContent(content, clazz);
                }
            }
        } catch (IOException e) {
            LogUtil3.logError(TAG, e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtil3.logError(TAG, e);
                }
            }
        }
        return t;
    }

    /**
     * 读取miscData数据
     *
     * @param miscType
     * @param forceClean
     */
    public static MiscData fetchMiscData(MiscType miscType, boolean forceClean) {
        // Returns whatever MiscDataManager gives for the type. The getters treat null as "no data"
        // and use their fallback, if they have one.
        return MiscDataManager.getInstance(AppContext.getApplication()).getMiscdataSync(miscType, forceClean);
    }

    /**
     * 解析jsonStr为对象
     *
     * @param miscData
     * @param clazz
     */
    public static <T> T parseMiscData(MiscData miscData, Class<T> clazz) {
        T t = null;
        // Null data or a null dataValue returns null without parsing. Parse errors also come back
        // as null through parseJson.
        if (miscData == null || miscData.dataValue == null) {
            return t;
        }
        t = parseJson(miscData.dataValue, clazz);
        return t;
    }

    /**
     * 解析文件内容
     *
     * @param content
     * @param clazz
     */
    private static <T> T parseContent(String content, Class<T> clazz) {
        T t = null;
        if (TextUtils.isEmpty(content))
            return t;
        t = parseJson(content, clazz);
        return t;
    }

    /**
     * 把MiscData的String解析成一个Map
     *
     * @param miscdata
     */
    public static HashMap getMiscDataMap(MiscData miscdata) {
        HashMap map = null;
        if (miscdata == null || miscdata.dataValue == null)
            return map;
        map = parseMiscData(miscdata, HashMap.class);
        return map;
    }

    public static Map<String, Object> getAppThemeConfig() {
        MiscData miscdata = fetchMiscData(MiscType.APPTHEME, false);
        Map<String, Object> result = null;
        if (miscdata == null) {
            result = readDefaultAsset("App_Theme_Zhuke_Android", HashMap.class);
        } else {
            result = parseMiscData(miscdata, Map.class);
        }
        return result;
    }

    /**
     * 获取映射后的界面类名
     */
    public static String getUrl2Fragment() {
        String listcode = "";
        MiscData miscdata = fetchMiscData(MiscType.URL2FRAGMENT, false);
        if (miscdata == null) {
            // The asset content is parsed by fastjson as a String, but cached data is returned as
            // its raw dataValue without parsing.
            listcode = readDefaultAsset("url_url2Fragment", String.class);
        } else {
            listcode = miscdata.dataValue;
        }
        return listcode;
    }

    /**
     * 获取url2Blank配置，出错时返回null
     */
    public static Map<String, Object> getUrl2BlankConfig() {
        Map<String, Object> result = null;
        // Any exception from fetching or parsing makes the result null rather than falling back to
        // the asset.
        try {

            MiscData miscdata = fetchMiscData(MiscType.URL2BLANK, false);
            if (miscdata != null) {
                result = parseMiscData(miscdata, HashMap.class);
            }
            if (result == null) {
                result = readDefaultAsset("url_url2Blank", HashMap.class);
            }
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    /**
     * 获取URL参数自定义解析配置
     */
    public static ArrayList<JSONObject> getUrlParamConfig() {
        // Starts as an empty list, which is what is returned if an exception is thrown before
        // reassignment. After reassignment it can be null when both the cached data and the asset
        // fail to parse.
        ArrayList<JSONObject> result = new ArrayList<JSONObject>();
        try {
            MiscData miscdata = fetchMiscData(MiscType.URL_PARAM, false);
            if (miscdata != null) {
                result = parseMiscData(miscdata, ArrayList.class);
                if (result == null) {
                    result = (ArrayList<JSONObject>) readDefaultAsset("url_param_config", ArrayList.class);
                }
            } else {

                result = (ArrayList<JSONObject>) readDefaultAsset("url_param_config", ArrayList.class);
            }
        } catch (Exception e) {
            LogUtil3.logError(TAG, e);
        }
        return result;
    }

    /**
     * 获取今日引导楼层配置信息
     */
    public static JSONObject getShoppingGuideToday() {
        JSONObject result = null;
        try {
            MiscData miscdata = fetchMiscData(MiscType.SHOPPING_GUIDE, false);
            if (miscdata != null) {
                Map<String, JSONObject> jsonObjS = parseMiscData(miscdata, HashMap.class);
                if (null != jsonObjS) {
                    // Returns only the entry under this key. The result is null when there is no
                    // data or the key is absent, since there is no asset default.
                    result = jsonObjS.get("tmall://go/ju/today_home");
                }
            }
        } catch (Exception e) {
            LogUtil3.logError(TAG, e);
        }
        return result;
    }

    /**
     * 获取提示信息
     *
     * @param key
     */
    public static String getMessage(String key, String defVal) {

        // defVal is returned unless the table holds a non-empty String under key. Other value
        // types are ignored, so {"k": 5} with key "k" gives defVal.
        String message = defVal;
        try {
            MiscData miscdata = fetchMiscData(MiscType.MESSAGE, false);
            if (miscdata != null) {
                HashMap messages = parseMiscData(miscdata, HashMap.class);
                if (messages != null && messages.containsKey(key)) {
                    Object obj = messages.get(key);
                    if (obj != null && obj instanceof String) {
                        String tempmsg = (String) obj;
                        if (!TextUtils.isEmpty(tempmsg)) {
                            message = tempmsg;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil3.logError(TAG, e);
        }
        return message;
    }


    /**
     * 把json解析成对象集
     *
     * @param json
     * @param clazz
     * @param listener
     */
    public static void parseDataAsync(String json, Class<?> clazz, MiscDataParseListener listener) {
        // A null clazz throws before parsing. A parse failure is logged as a warning and leaves o
        // null.
        if (null == clazz) {
            throw new IllegalArgumentException("clazz can,t be null");
        }
        Object o = null;
        try {
            o = JSON.parseObject(json, clazz);
        } catch (Exception e) {
            LogUtil3.logWarning("MiscDataUtils", "exception with data:" + json);
        }
        if (null != o && listener != null) {
            clazz.cast(o);
        }
    }


    /**
     * 把json解析成对象集
     *
     * @param json
     * @param clazz
     */
    public static <T> T parseJson(String json, Class<T> clazz) {
        // A null clazz is treated as a caller error and throws. Malformed JSON is logged and gives
        // null.
        if (null == clazz) {
            throw new IllegalArgumentException("clazz can,t be null");
        }
        Object o = null;
        try {
            o = JSON.parseObject(json, clazz);
        } catch (Exception e) {
            LogUtil3.logError("MiscDataUtil", e);
        }
        // An unchecked cast: fastjson builds an instance of clazz, so the cast holds when T
        // matches clazz.
        return (T) o;
    }


    /**
     * 判断当前这个配置是否过期，即当前时间在配置表有效时间之内
     *
     * @param miscData
     */
    public static boolean isWithinValidTime(MiscData miscData) {
        // Bounds are compared with currentServerTime, so they must use the same units. The start
        // is inclusive, the end exclusive, and an empty bound is open. Example: with start "100"
        // and end "200", now 150 gives true and now 200 gives false. With both bounds empty the
        // result is true, and an unparseable bound throws, is caught, and gives false.
        boolean isWithin = false;
        if (miscData != null) {
            try {
                long now = ServerTimeSynchronizer.currentServerTime();
                if (!TextUtils.isEmpty(miscData.endTime)) {
                    long endTime = Long.parseLong(miscData.endTime);
                    if (!TextUtils.isEmpty(miscData.startTime)) {
                        long startTime = Long.parseLong(miscData.startTime);
                        if (now >= startTime && now < endTime) {
                            isWithin = true;
                        }
                    } else {
                        if (now < endTime) {
                            isWithin = true;
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(miscData.startTime)) {
                        long startTime = Long.parseLong(miscData.startTime);
                        if (now >= startTime) {
                            isWithin = true;
                        }
                    } else {
                        isWithin = true;
                    }
                }
            } catch (Exception e) {
                LogUtil3.logError(TAG, e);
            }
        }
        return isWithin;
    }


}
