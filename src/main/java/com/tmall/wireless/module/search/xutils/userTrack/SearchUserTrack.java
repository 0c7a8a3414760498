/*
 * Sends search click and exposure tracking events, using a JSON config read once from the
 * tm_search_ut_config.json asset. A lazily created singleton holds the parsed config. Its
 * top-level keys are button names, and each maps to an object of tracking fields. The lookups and
 * the config-based commits all go through getInstance, so the first such call triggers the asset
 * read. Click commits copy a button's fields except ctrl_name and spos into a property map, merge
 * the caller's values, and send the result under the ctrl_name. The exposure, assistant and 19999
 * helpers forward to the tracking libraries without consulting the config.
 */
package com.tmall.wireless.module.search.xutils.userTrack;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.taobao.statistic.TBS;
import com.tmall.abtest.AbRunner;
import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.common.util.text.StringUtil;
import com.tmall.wireless.module.search.adapter.AssistantAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.xutils.SearchLog;
import com.tmall.wireless.util.TMStaUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 搜索埋点类
 */
public class SearchUserTrack {

    /**
     * Log tag for the asset read failure and for click commits rejected because of a missing
     * button name, biz or config entry.
     */
    public static final String USER_TRACK_ERROR_TAG = "USER_TRACK_ERROR";

    /**
     * 埋点配置文件内容
     */
    JSONObject configJson = null;

    /**
     * 单例
     */
    private static volatile SearchUserTrack instance = null;

    /**
     * 构造函数，从assets读取埋点配置
     */
    private SearchUserTrack() {
        // Static callers pass no context, so the asset is opened through the application obtained
        // from ApplicationHolder.
        String utFileName = "tm_search_ut_config.json";
        InputStream inputStream = null;
        InputStreamReader reader = null;
        try {
            inputStream = ApplicationHolder.getApplication().getAssets().open(utFileName);
            reader = new InputStreamReader(inputStream);
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[512];
            int read;
            // read returns -1 at end of stream, which ends the loop. Each pass appends only the
            // chars actually read into the 512-char buffer, so a short last chunk adds no stale
            // chars.
            while ((read = reader.read(buffer)) > 0) {
                sb.append(buffer, 0, read);
            }
            configJson = JSONObject.parseObject(sb.toString());
        } catch (IOException e) {
            Log.e(USER_TRACK_ERROR_TAG, "Parse tm_search_ut_config.json : " + e.getMessage());
        } finally {
            // The reader and the raw stream are closed separately, each with its own catch, so a
            // failure closing one does not skip the other.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 双重检查单例
     *
     * @return SearchUserTrack实例
     */
    private static SearchUserTrack getInstance() {
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully built instance. The second check inside the lock stops two threads that both saw
        // null from reading the asset twice.
        if (instance == null) {
            synchronized (SearchUserTrack.class) {
                if (instance == null) {
                    instance = new SearchUserTrack();
                }
            }
        }
        return instance;
    }

    /**
     * toString
     *
     * @return string
     */
    @Override public String toString() {
        // Appears in error logs as utFile=..., reporting whether the config loaded and how many
        // top-level button entries it has, e.g. configJsonOk(12).
        return (configJson == null ? "noConfigJson" : ("configJsonOk(" + configJson.size() + ")"));
    }

    /**
     * Keys inside each button's config object. ctrl_name and spos are read by the getters but left
     * out of committed properties; rn is a property key added by the commit methods.
     */
    public static final String CTRL_NAME = "ctrl_name";
    public static final String POS = "pos";
    public static final String SPOS = "spos";
    public static final String COMBO = "combo";
    public static final String RN = "rn";

    public static final String CLICK_TYPE = "click_type";

    public static final String CLICK_ID = "click_id";

    /**
     * 获取ctrl_name
     *
     * @param btnName
     * @return ctrl_name
     */
    public static String getCtrlName(String btnName) {
        String ctrlName = null;
        JSONObject configJson = getInstance().configJson;
        // Returns null when the config failed to load or has no entry for btnName; getCombo and
        // getSpos use the same guard.
        if (configJson != null && configJson.containsKey(btnName)) {
            ctrlName = configJson.getJSONObject(btnName).getString(CTRL_NAME);
        }
        return ctrlName;
    }

    /**
     * 获取combo
     *
     * @param btnName
     * @return combo
     */
    public static String getCombo(String btnName) {
        String combo = null;
        JSONObject configJson = getInstance().configJson;
        if (configJson != null && configJson.containsKey(btnName)) {
            combo = configJson.getJSONObject(btnName).getString(COMBO);
        }
        return combo;
    }

    /**
     * 获取spos
     *
     * @param btnName
     * @return spos
     */
    public static String getSpos(String btnName) {
        String spos = null;
        JSONObject configJson = getInstance().configJson;
        if (configJson != null && configJson.containsKey(btnName)) {
            spos = configJson.getJSONObject(btnName).getString(SPOS);
        }
        return spos;
    }

    public static void commitClickEvent(String btnName, String rn, Map<String, Object> customProperties) {
        SearchLog.i("search.usertrack", "controlName = " + btnName);
        JSONObject configJson = getInstance().configJson;
        // A missing name, a missing config or an unknown button drops the event. The diagnostic
        // line records which check failed, e.g. "... | isBtnNameOk=false".
        if (TextUtils.isEmpty(btnName) || configJson == null || !configJson.containsKey(btnName)) {
            StringBuilder sb = new StringBuilder("commitClickEvent");
            sb.append(" | ").append("utFile=").append(getInstance());
            sb.append(" | ").append("btnName=").append(btnName);
            sb.append(" | ").append("rn=").append(rn);
            sb.append(" | ").append("isBtnNameOk=").append(configJson != null && configJson.containsKey(btnName));
            Log.e(USER_TRACK_ERROR_TAG, sb.toString());
            return;
        }
        HashMap<String, Object> properties = new HashMap<String, Object>();
        Set<Map.Entry<String, Object>> entrySet = configJson.getJSONObject(btnName).entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            // Every config field except ctrl_name and spos is sent, so combo and any other
            // per-button fields travel as properties.
            if (!CTRL_NAME.equals(entry.getKey()) && !SPOS.equals(entry.getKey())) {
                properties.put(entry.getKey(), entry.getValue());
            }
        }
        // rn is added after the config fields, so it replaces any configured rn; an empty rn keeps
        // the configured one.
        if (!TextUtils.isEmpty(rn)) {
            properties.put(RN, rn);
        }
        // customProperties go in last and so override both the config fields and rn.
        if (customProperties != null && !customProperties.isEmpty()) {
            properties.putAll(customProperties);
        }
        // The event is sent under the button's ctrl_name, looked up again from the same config.
        TMStaUtil.commitCtrlEvent(getCtrlName(btnName), properties);
    }

    /**
     * 提交一般曝光事件
     *
     * @param searchSessionId         会话key
     * @param traceViewExposureDataId dataId
     * @param kvs                     附加数据
     */
    public static void commitExposureEvent(String searchSessionId, String traceViewExposureDataId, HashMap<String, String> kvs) {
        // Forwards the caller's data unchanged with the fixed code 2201 and null for the two
        // middle arguments, passing the session id first.
        TMStaUtil.commitExtendEvent(searchSessionId, 2201, traceViewExposureDataId, null, null, kvs);
    }

    /**
     * 提交搜索助手曝光事件
     *
     * @param searchSessionId searchSessionId
     * @param properties      bizUt properties
     */
    public static void commitAssistEvent(String searchSessionId, HashMap<String, Object> properties) {
        try {
            // When experiment 1344 resolves to branch A the assistant event is skipped. Any
            // Throwable from the experiment lookup or the adapter is swallowed and does not reach
            // the caller.
            if (AbRunner.run("1344").getBranch() == AbRunner.EBranch.A) {
                return;
            }
            AdapterFactoryLoader.getAdapter(AssistantAdapter.class)
                    .commitSessionEvent("SearchResult", searchSessionId, properties);
        } catch (Throwable throwable) {
            // ignore
        }
    }

    /**
     * 公用埋点事件，主要用于管理搜索tab通用控件的点击事件以及美图晒单tab通用控件点击事件
     *
     * @param btnName  属性名称
     * @param biz      美图晒单tab biz
     * @param rn       rn值
     * @param combo_ry 推荐引擎
     */
    public static void commitClickEventWithBiz(String btnName, String biz, String rn, Map<String, Object> combo_ry) {
        SearchLog.i("search.usertrack", "controlName = " + btnName);
        JSONObject configJson = getInstance().configJson;
        // Unlike commitClickEvent, an empty biz also rejects the event, because biz is appended to
        // both combo and the control name; isBizOk in the log tells the cases apart.
        if (TextUtils.isEmpty(btnName) || TextUtils.isEmpty(biz) || configJson == null || !configJson.containsKey(btnName)) {
            StringBuilder sb = new StringBuilder("commitClickEventWithBiz");
            sb.append(" | ").append("utFile=").append(getInstance());
            sb.append(" | ").append("btnName=").append(btnName);
            sb.append(" | ").append("biz=").append(biz);
            sb.append(" | ").append("rn=").append(rn);
            sb.append(" | ").append("isBtnNameOk=").append(configJson != null && configJson.containsKey(btnName));
            sb.append(" | ").append("isBizOk=").append(!TextUtils.isEmpty(biz));

            Log.e(USER_TRACK_ERROR_TAG, sb.toString());
            return;
        }

        HashMap<String, Object> properties = new HashMap<String, Object>();
        // Here rn and combo_ry go in before the config fields, the reverse of commitClickEvent, so
        // a configured key with the same name overrides the caller's value.
        if (!TextUtils.isEmpty(rn)) {
            properties.put(RN, rn);
        }
        if (combo_ry != null && !combo_ry.isEmpty()) {   // 美图晒单的推荐引擎
            properties.putAll(combo_ry);
        }

        Set<Map.Entry<String, Object>> entrySet = configJson.getJSONObject(btnName).entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            if (!CTRL_NAME.equals(entry.getKey()) && !SPOS.equals(entry.getKey())) {
                // combo gets the biz suffix: combo abc with biz photo is sent as abc_photo.
                if (COMBO.equals(entry.getKey())) {
                    properties.put(entry.getKey(), entry.getValue() + "_" + biz);
                } else {
                    properties.put(entry.getKey(), entry.getValue());
                }
            }
        }

        // The control name is suffixed the same way, e.g. ctrl_name Tab with biz photo gives
        // Tab_photo.
        TMStaUtil.commitCtrlEvent(getCtrlName(btnName) + "_" + biz, properties);
    }

    /**
     * Joins page and control names in commitCustomEvent2201, e.g. page Page_Search and ctrl_name
     * Filter give Page_Search_Button-Filter.
     */
    private static final String CUSTOM_SUFFIX = "_Button-";

    /**
     * 埋点打点19999
     *
     * @param targetUrl
     * @param spmCd     spmCd
     * @param combo_ry  combo_ry
     */
    public static void commitClickEventWith19999(String targetUrl, String spmCd, Map<String, Object> combo_ry) {
        HashMap<String, Object> properties = new HashMap<String, Object>();
        // spmCd is stored under the rn key. combo_ry is merged afterwards, so an rn entry in
        // combo_ry replaces it.
        if (!TextUtils.isEmpty(spmCd)) {
            properties.put(RN, spmCd);
        }
        if (combo_ry != null && !combo_ry.isEmpty()) {
            properties.putAll(combo_ry);
        }
        // No config lookup here. The event goes to Page_SearchResult with code 19999 and targetUrl
        // as its first argument, and the properties are flattened by StringUtil.getKeyValuePairs.
        TBS.Ext.commitEvent("Page_SearchResult", 19999, targetUrl, null, null, StringUtil.getKeyValuePairs(properties));
    }

    /**
     * 自定义埋点事件
     *
     * @param pageName     页面名
     * @param controlName  控件名
     * @param userTrackMap 常规埋点字段
     */
    @Deprecated
    public static void commitCustomEvent2201(String pageName, String controlName, HashMap<String, Object> userTrackMap) {
        // If controlName has no config entry, getCtrlName returns null and string concatenation
        // puts the text null into the name.
        String fullName = pageName + CUSTOM_SUFFIX + SearchUserTrack.getCtrlName(controlName);
        TMStaUtil.commitBlockShowEvent(pageName, fullName, userTrackMap);
    }

    /**
     * 自定义控件2201事件
     *
     * @param pageName     页面名
     * @param controlName  控件名
     * @param userTrackMap 常规埋点字段
     */
    public static void commitEvent2201(String pageName, String controlName, HashMap<String, Object> userTrackMap) {
        // Same as commitCustomEvent2201 but joined with a plain hyphen: page P and ctrl_name C
        // give P-C.
        String fullName = pageName + "-" + SearchUserTrack.getCtrlName(controlName);
        TMStaUtil.commitBlockShowEvent(pageName, fullName, userTrackMap);
    }
}
