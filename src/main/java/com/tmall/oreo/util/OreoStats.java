package com.tmall.oreo.util;

import android.text.TextUtils;

import com.taobao.statistic.TBS;

/**
 * Builds analytics events and sends them with TBS.Ext.commitEvent under page Page_Oreo and event
 * id 19999. Each public method picks a control name and passes string arguments. buildArgs turns
 * alternating key and value strings into "key=value" entries, and extractGroup derives the group
 * argument from the module name.
 */
public class OreoStats {
    public static final String ARGS_ERROR_CODE = "errorCode";
    public static final String ARGS_COUNT = "count";
    public static final String ARGS_SUCCESS = "success";
    public static final String ARGS_MODULE_PAGE = "group";
    public static final String ARGS_MODULE_NAME = "moduleName";
    public static final String ARGS_MESSAGE = "message";

    public static final String CTRL_REQUEST = "oreo_request";
    public static final String CTRL_PRELOAD = "oreo_preload";
    public static final String CTRL_RENDER = "oreo_render";
    public static final String CTRL_EXPIRE = "oreo_expire";
    public static final String CTRL_CONFIG = "oreo_config";

    /**
     * Texts sent as the message argument; OreoCacheManager passes FROM_DISK to sourceFrom.
     */
    public static final String INVALID_MODULE_NAME = "非法的模板名称或引擎不可用";
    public static final String REFRESH_FAIL = "刷新失败";
    public static final String FROM_OLD = "新配置获取失败使用上一个版本";
    public static final String REQUEST_FAIL = "请求失败";
    public static final String FETCH_MODULE_FAIL = "配置获取失败";
    public static final String REFRESH_SUCCESS = "刷新成功";
    public static final String RENDER_SUCCESS = "渲染成功";
    public static final String RENDER_FAIL = "配置获取成功渲染失败";
    public static final String FROM_DISK = "来自数据库";
    public static final String REQUEST_SUCC = "请求成功";

    public static final String FROM_SERVER = "请求后台";
    public static final String FROM_MEMORY = "来自内存";

    public static final String FROM_FILE = "来自文件";
    public static final String FROM_WEAPP_SERVER = "请求WEAPP后台";
    public static final String SEP = "=";

    public static final String PAGENAME = "Page_Oreo";
    public static final int EVENT_ID = 19999;

    /**
     * Empty or null gives "EMPTY", a name without '/' gives "SLASH", and otherwise the prefix
     * before the first '/' is used, e.g. "home/banner/top" gives "home".
     */
    private static String extractGroup(String moduleName) {
        String group = "EMPTY";
        if (!TextUtils.isEmpty(moduleName)) {
            group = "SLASH";
            if (moduleName.contains("/")) {
                group = moduleName.substring(0, moduleName.indexOf("/"));
            }
        }
        return group;
    }

    /**
     * Pairs adjacent strings: ("success","1","count","3") gives ["success=1","count=3"]. An odd
     * trailing key is dropped, fewer than two strings return null, and a null value shows up as
     * "key=null".
     */
    private static String[] buildArgs(String... kvs) {
        String[] aggs = null;
        if (kvs != null && kvs.length >= 2) {
            StringBuilder builder = new StringBuilder(32);
            aggs = new String[kvs.length / 2];
            for (int i = 0; i < aggs.length; ++i) {
                builder.setLength(0);
                builder.append(kvs[i * 2]).append(SEP).append(kvs[i * 2 + 1]);
                aggs[i] = builder.toString();
            }
        }
        return aggs;
    }

    public static void renderSuccess(String moduleName, String message) {
        TBS.Ext.commitEvent(PAGENAME, EVENT_ID, CTRL_RENDER, null, null, buildArgs(
                ARGS_SUCCESS, "1",
                ARGS_MESSAGE, message,
                ARGS_MODULE_PAGE, extractGroup(moduleName),
                ARGS_MODULE_NAME, moduleName));
    }

    public static void renderFail(String moduleName, String message, String errorCode) {
        // Ten strings give five entries, the last being errorCode.
        TBS.Ext.commitEvent(PAGENAME, EVENT_ID, CTRL_RENDER, null, null, buildArgs(
                ARGS_SUCCESS, "0",
                ARGS_MESSAGE, message,
                ARGS_MODULE_PAGE, extractGroup(moduleName),
                ARGS_MODULE_NAME, moduleName, ARGS_ERROR_CODE, errorCode));
    }

    public static void sourceFrom(String moduleName, String message) {
        TBS.Ext.commitEvent(PAGENAME, EVENT_ID, CTRL_CONFIG, null, null, buildArgs(
                ARGS_SUCCESS, "1",
                ARGS_MESSAGE, message,
                ARGS_MODULE_PAGE, extractGroup(moduleName),
                ARGS_MODULE_NAME, moduleName));
    }

    public static void requestSuccess(String moduleName, String message) {
        TBS.Ext.commitEvent(PAGENAME, EVENT_ID, CTRL_REQUEST, null, null, buildArgs(
                ARGS_SUCCESS, "1",
                ARGS_MESSAGE, message,
                ARGS_MODULE_PAGE, extractGroup(moduleName),
                ARGS_MODULE_NAME, moduleName));

    }

    public static void requestFail(String moduleName, String message, String errorCode) {
        TBS.Ext.commitEvent(PAGENAME, EVENT_ID, CTRL_REQUEST, null, null, buildArgs(
                ARGS_SUCCESS, "0",
                ARGS_MESSAGE, message,
                ARGS_MODULE_PAGE, extractGroup(moduleName),
                ARGS_MODULE_NAME, moduleName,
                ARGS_ERROR_CODE, errorCode));
    }

    public static void expireSuccess(String moduleName, String message, int count) {
        // Sends only success, message and count; the group and name arguments aren't built here.
        TBS.Ext.commitEvent(PAGENAME, EVENT_ID, CTRL_EXPIRE, null, null, buildArgs(
                ARGS_SUCCESS, "1",
                ARGS_MESSAGE, message,
                ARGS_COUNT, String.valueOf(count)));
    }

    public static void preloadSuccess(String moduleName, String message, int count) {
        TBS.Ext.commitEvent(PAGENAME, EVENT_ID, CTRL_PRELOAD, null, null, buildArgs(
                ARGS_SUCCESS, "1",
                ARGS_MESSAGE, message,
                ARGS_COUNT, String.valueOf(count)));
    }

}
