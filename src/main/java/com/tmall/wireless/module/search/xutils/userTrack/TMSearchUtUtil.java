/*
 * Sends user-behavior tracking events for the search module. Per-button settings are read once
 * from the bundled tm_search_ut_config.json into a JSON object held by a lazily built singleton.
 * Each top-level key is a button name, and its value is an object whose fields (ctrl_name, combo,
 * spos and any others) feed the click events. The two config-driven click methods copy a button's
 * fields except ctrl_name and spos into a parameter map, add rn and the caller's parameters, and
 * commit under the button's ctrl_name. When the button is unknown, they log under
 * USER_TRACK_ERROR_TAG instead of sending. The other commit methods build their event names or
 * parameters directly and pass them to the stats helpers.
 */
package com.tmall.wireless.module.search.xutils.userTrack;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.taobao.statistic.TBS;
import com.tmall.abtest.AbRunner;
import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.common.util.string.TMTextUtil;
import com.tmall.wireless.module.search.adapter.AssistantAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.xutils.SearchLog;
import com.tmall.wireless.util.TMStaUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * 负责所有用户行为日志的提交
 * <p/>
 * 按钮配置从assets目录中tm_search_ut_config.json读取
 */
public class TMSearchUtUtil {
    public static final String USER_TRACK_ERROR_TAG = "USER_TRACK_ERROR";

    /**
     * Declared volatile for the double-checked locking in getInstance.
     */
    private volatile static TMSearchUtUtil instance = null;

    /**
     * Only IOException is caught here. A failed read leaves utConfig null, and the getters and
     * click methods check for that.
     */
    private TMSearchUtUtil() {
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        try {
            inputStream = ApplicationHolder.getApplication().getAssets().open("tm_search_ut_config.json");
            inputStreamReader = new InputStreamReader(inputStream);
            StringBuilder result = new StringBuilder();
            char[] buffer = new char[512];
            int len;
            while ((len = inputStreamReader.read(buffer)) > 0) {
                result.append(buffer, 0, len);
            }
            utConfig = JSONObject.parseObject(result.toString());
        } catch (IOException e) {
            Log.e(USER_TRACK_ERROR_TAG, "Parse tm_search_ut_config.json : " + e.getMessage());
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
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
     * This is private, so the config is only reached through this class's static methods.
     */
    private static TMSearchUtUtil getInstance() {
        if (instance == null) {
            synchronized (TMSearchUtUtil.class) {
                if (instance == null) {
                    instance = new TMSearchUtUtil();
                }
            }
        }

        return instance;
    }

    @Override
    public String toString() {
        // Appears in the click-error logs to show whether the config loaded and how many top-level
        // keys it has, for example "configJsonOk(12)".
        return utConfig == null ? "noConfigJson" : "configJsonOk(" + utConfig.size() + ")";
    }

    /**
     * 统计事件中所用到的key值
     */
    public static final String CTRL_NAME = "ctrl_name";
    public static final String COMBO = "combo";
    public static final String SPOS = "spos";
    public static final String POS = "pos";
    public static final String CLICK_ID = "click_id";
    public static final String RN = "rn";
    public static final String CLICK_TYPE = "click_type";

    /**
     * Set once by the constructor. It maps each button name to that button's settings object.
     */
    JSONObject utConfig = null;

    /**
     * Returns null when the config failed to load or has no entry for btnName.
     */
    public static String getCtrlName(String btnName) {
        JSONObject utConfig = getInstance().utConfig;
        return utConfig != null && utConfig.containsKey(btnName) ? utConfig.getJSONObject(btnName).getString(CTRL_NAME)
                : null;
    }

    public static String getCombo(String btnName) {
        JSONObject utConfig = getInstance().utConfig;
        return utConfig != null && utConfig.containsKey(btnName) ? utConfig.getJSONObject(btnName).getString(COMBO)
                : null;
    }

    public static String getSpos(String btnName) {
        JSONObject utConfig = getInstance().utConfig;
        return utConfig != null && utConfig.containsKey(btnName) ? utConfig.getJSONObject(btnName).getString(SPOS)
                : null;
    }

    /**
     * Config fields go into param first, then rn, then otherParam, so a caller value overrides a
     * config field with the same key. For example, config {combo:"c1", click_type:"t"} with
     * otherParam {combo:"c2"} sends combo "c2".
     */
    public static void commitClickEvent(String btnName, String rn, Map<String, Object> otherParam) {
        SearchLog.i("search.usertrack", "controlName = " + btnName);
        JSONObject utConfig = getInstance().utConfig;
        if (!TextUtils.isEmpty(btnName) && utConfig != null && utConfig.containsKey(btnName)) {
            HashMap<String, Object> param = new HashMap<String, Object>();
            JSONObject btnConfig = utConfig.getJSONObject(btnName);
            for (Map.Entry<String, Object> entry : btnConfig.entrySet()) {
                if (!CTRL_NAME.equals(entry.getKey()) && !SPOS.equals(entry.getKey())) {
                    param.put(entry.getKey(), entry.getValue());
                }
            }
            if (!TextUtils.isEmpty(rn)) {
                param.put(RN, rn);
            }
            if (otherParam != null && !otherParam.isEmpty()) {
                param.putAll(otherParam);
            }
            // getCtrlName looks up the same button entry again to get the event name.
            TMStaUtil.commitCtrlEvent(getCtrlName(btnName), param);
        } else {
            // Records which precondition failed, since only a known, non-empty btnName is sent.
            StringBuilder errStr = new StringBuilder();
            errStr.append("commitClickEvent");
            errStr.append(" | utFile=").append(getInstance());
            errStr.append(" | btnName=").append(btnName);
            errStr.append(" | rn=").append(rn);
            errStr.append(" | isBtnNameOk=").append(utConfig != null && utConfig.containsKey(btnName));
            Log.e(USER_TRACK_ERROR_TAG, errStr.toString());
        }
    }

    public static void commitExposureEvent(String pageName, String btnName, HashMap<String, String> hashMap) {
        // Does not consult utConfig. The page, button name and map are forwarded as given with
        // event id 2201.
        TMStaUtil.commitExtendEvent(pageName, 2201, btnName, null, null, hashMap);

    }

    public static void commitAssistEvent(String btnName, HashMap<String, Object> hashMap) {
        try {
            // Sends only when experiment "1344" is not on branch A. Any Throwable from the
            // experiment lookup or the adapter is swallowed, so the caller is unaffected.
            if (AbRunner.run("1344").getBranch() != AbRunner.EBranch.A) {
                AdapterProvider.getAdapter(AssistantAdapter.class).commitSessionEvent("SearchResult", btnName, hashMap);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Unlike commitClickEvent, rn and otherParam are added first and the config fields after, so
     * config values win on shared keys. combo gets "_" plus searchBiz appended: combo "c1" with
     * biz "shop" becomes "c1_shop".
     */
    public static void commitClickEventWithBiz(String btnName, String searchBiz, String rn, Map<String, Object> otherParam) {
        SearchLog.i("search.usertrack", "controlName = " + btnName);
        JSONObject utConfig = getInstance().utConfig;
        if (!TextUtils.isEmpty(btnName) && !TextUtils.isEmpty(searchBiz) && utConfig != null
                && utConfig.containsKey(btnName)) {
            HashMap<String, Object> param = new HashMap<String, Object>();
            if (!TextUtils.isEmpty(rn)) {
                param.put(RN, rn);
            }
            if (otherParam != null && !otherParam.isEmpty()) {
                param.putAll(otherParam);
            }
            JSONObject btnConfig = utConfig.getJSONObject(btnName);
            for (Map.Entry<String, Object> entry : btnConfig.entrySet()) {
                if (!CTRL_NAME.equals(entry.getKey()) && !SPOS.equals(entry.getKey())) {
                    if (COMBO.equals(entry.getKey())) {
                        param.put(entry.getKey(), entry.getValue() + "_" + searchBiz);
                    } else {
                        param.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            // The event name also carries the biz suffix: ctrl_name "X" with biz "shop" is sent as
            // "X_shop".
            TMStaUtil.commitCtrlEvent(getCtrlName(btnName) + "_" + searchBiz, param);
        } else {
            StringBuilder errStr = new StringBuilder();
            errStr.append("commitClickEventWithBiz");
            errStr.append(" | utFile=").append(getInstance());
            errStr.append(" | btnName=").append(btnName);
            errStr.append(" | biz=").append(searchBiz);
            errStr.append(" | rn=").append(rn);
            errStr.append(" | isBtnNameOk=").append(utConfig != null && utConfig.containsKey(btnName));
            errStr.append(" | isBizOk=").append(!TextUtils.isEmpty(searchBiz));
            Log.e(USER_TRACK_ERROR_TAG, errStr.toString());
        }
    }

    /**
     * Bypasses the config entirely. rn and otherParam are flattened into a key-value array by
     * TMTextUtil.getKeyValuePairs and sent as event 19999 on "Page_SearchResult", with btnName as
     * the argument.
     */
    public static void commitClickEventWith19999(String btnName, String rn, Map<String, Object> otherParam) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(rn)) {
            param.put(RN, rn);
        }
        if (otherParam != null && !otherParam.isEmpty()) {
            param.putAll(otherParam);
        }
        String[] arrKeyValue = TMTextUtil.getKeyValuePairs(param);
        TBS.Ext.commitEvent("Page_SearchResult", 19999, btnName, null, null, arrKeyValue);
    }

    @Deprecated
    public static void commitCustomEvent2201(String pageName, String btnName, HashMap<String, Object> args) {
        // For page "P" and ctrl_name "X" the key is "P_Button-X". An unknown button makes
        // getCtrlName return null, which string concatenation turns into "P_Button-null".
        String ptkey = pageName + "_" + "Button" + "-" + getCtrlName(btnName);
        TMStaUtil.commitBlockShowEvent(pageName, ptkey, args);
    }

    public static void commitEvent2201(String pageName, String event, HashMap<String, Object> args) {
        // Same as above without the "_Button" part. Page "P" with ctrl_name "X" gives "P-X".
        String ptkey = pageName + "-" + getCtrlName(event);
        TMStaUtil.commitBlockShowEvent(pageName, ptkey, args);
    }
}
