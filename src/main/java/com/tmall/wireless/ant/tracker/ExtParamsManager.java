/*
 * Keeps the parameters that analytics events attach for the current page and the two pages before
 * it, chiefly the "abtest" experiment string. The register methods add entries to the current page
 * map and replace the event map. updateArgsMap then shifts current entries to "_url" keys and
 * "_url" entries to "_pre" keys, dropping the oldest set. The event plugin reads these maps, or
 * updateExtInfoOnPage pushes them itself when the plugin switch is off. All maps live in one
 * lazily created singleton and are plain HashMaps with no locking of their own.
 */
package com.tmall.wireless.ant.tracker;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.analytics.AnalyticsMgr;
import com.tmall.wireless.ant.lifecycle.AntFacade;
import com.tmall.wireless.ant.log.AntLogger;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据统计参数管理类
 */
public class ExtParamsManager {
    private static String TAG = "TMExtParamsManager";

    public static final String ABTEST = "abtest";

    /**
     * 当前页面注册的参数
     */
    private Map<String, String> pageArgs = new HashMap<>();
    /**
     * 上一次更新时的页面参数，Key带"_url"后缀
     */
    private Map<String, String> urlArgs = new HashMap<>();
    /**
     * 再上一次更新时的页面参数，Key带"_pre"后缀
     */
    private Map<String, String> preArgs = new HashMap<>();

    /**
     * 事件中附带的参数
     */
    private Map<String, String> extArgs = new HashMap<>();

    private static ExtParamsManager instance = null;

    private ExtParamsManager() {

    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the maps it holds are
     * not guarded by this lock.
     */
    public static synchronized ExtParamsManager getInstance() {
        if (instance == null) {
            instance = new ExtParamsManager();
        }

        return instance;
    }

    /**
     * 把src合并到dst中，重复key会覆盖原dst的值
     */
    private Map<String, String> mergeInto(Map<String, String> src, Map<String, String> dst) {
        if (src != null && src.size() > 0) {
            dst.putAll(src);
        }
        return dst;
    }

    /**
     * 更新参数列表：先把urlArgs放入preArgs（Key改为"_pre"后缀），再把页面参数放入urlArgs（Key添加"_url"），最后清空页面参数
     */
    public void updateArgsMap() {
        // The order matters: urlArgs moves into preArgs first, so the previous set is kept before
        // urlArgs is overwritten. Example: page {abtest=A} becomes url {abtest_url=A}; on the next
        // call it becomes pre {abtest_pre=A}, while url takes whatever page held, possibly
        // nothing.
        copyWithSuffix(urlArgs, preArgs, "_pre");
        copyWithSuffix(pageArgs, urlArgs, "_url");

        pageArgs.clear();
    }

    private void copyWithSuffix(Map<String, String> src, Map<String, String> dst, String suffix) {
        // The destination is cleared first, so it holds only this rotation's entries; null or
        // empty keys are dropped.
        dst.clear();
        for (Map.Entry<String, String> entry : src.entrySet()) {
            String newKey = addSuffix(entry.getKey(), suffix);
            if (!TextUtils.isEmpty(newKey)) {
                dst.put(newKey, entry.getValue());
            }
        }
    }

    /**
     * 在key后面增加固定字符串，"_pre"会替换掉key中最后的"_url"
     */
    private String addSuffix(String key, String suffix) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        StringBuffer newKey = new StringBuffer();
        // Keys arriving with "_pre" come from urlArgs, so they contain "_url"; everything from its
        // last occurrence onward is replaced, e.g. "abtest_url" becomes "abtest_pre".
        if ("_pre".equals(suffix)) {
            newKey.append(key.substring(0, key.lastIndexOf("_url")))
                    .append(suffix);
        } else {
            newKey.append(key).append(suffix);
        }
        return newKey.toString();
    }

    public Map<String, String> getExtArgs() {
        return extArgs;
    }

    /**
     * Builds a new map from the current, "_url" and "_pre" entries; the different suffixes keep
     * the three sets from normally clashing. On any exception the result is null.
     */
    public Map<String, String> getAllExtArgs() {
        Map<String, String> extParams = null;
        try {
            extParams = new HashMap<>();
            extParams = mergeInto(pageArgs, extParams);
            extParams = mergeInto(urlArgs, extParams);
            extParams = mergeInto(preArgs, extParams);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            extParams = null;
        }
        return extParams;
    }

    /**
     * A non-empty experiments string for the page is added to pageArgs under "abtest" and also
     * becomes the only entry of extArgs. With no experiments, pageArgs is left as is, but extArgs
     * is still cleared.
     */
    public void registerABTestInfoOnPage(String pageName) {
        Map<String, String> extParams = new HashMap<>();
        String experiments = AntFacade.getInstance().getExperimentsByPageName(pageName);

        if (!TextUtils.isEmpty(experiments)) {
            extParams.put(ABTEST, experiments);
        }

        if (extParams.size() > 0) {
            pageArgs.putAll(extParams);
            AntLogger.info("registerABTestInfoOnPage " + extParams.toString());
        }

        extArgs.clear();
        if (!TextUtils.isEmpty(experiments)) {
            extArgs.put(ABTEST, experiments);
        }
    }

    /**
     * 注册外部获取到的ABTest参数
     *
     * @param abtestValue abtest字段需要的Value值
     */
    public void registerCustomABTestInfoOnPage(String abtestValue) {
        // Follows the same flow as registerABTestInfoOnPage, using the caller's value instead of a
        // lookup by page.
        Map<String, String> extParams = new HashMap<>();

        if (!TextUtils.isEmpty(abtestValue)) {
            extParams.put(ABTEST, abtestValue);
        }

        if (extParams.size() > 0) {
            pageArgs.putAll(extParams);
            AntLogger.info("registerCustomABTestInfoOnPage " + extParams.toString());
        }

        extArgs.clear();
        if (!TextUtils.isEmpty(abtestValue)) {
            extArgs.put(ABTEST, abtestValue);
        }
    }

    public void registerExtInfoOnPage(Map<String, String> extParams) {
        // A null map is treated as empty, which still clears extArgs; otherwise its entries are
        // added to pageArgs and copied into extArgs.
        if (extParams == null) {
            extParams = new HashMap<>();
        }
        if (extParams.size() > 0) {
            pageArgs.putAll(extParams);
            AntLogger.info("registerExtInfoOnPage " + extParams.toString());
        }

        extArgs.clear();
        extArgs.putAll(extParams);
    }

    public void updateExtInfoOnPage(Object page) {
        try {
            // When the analytics value "sw_plugin" is "true", the event plugin supplies and
            // rotates the parameters, so this method only logs. Otherwise it pushes the merged map
            // to the default tracker's page properties and rotates the maps here.
            if ("true".equals(AnalyticsMgr.getValue("sw_plugin"))) {
                AntLogger.info("UTPlugin open");
            } else {
                Map<String, String> extParams;
                extParams = new HashMap<>();
                extParams = mergeInto(pageArgs, extParams);
                extParams = mergeInto(urlArgs, extParams);
                extParams = mergeInto(preArgs, extParams);

                UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(page, extParams);
                updateArgsMap();
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed; a failure in the tracker call also skips the
            // rotation.
            Log.e(TAG, e.getMessage());
        }
    }
}
