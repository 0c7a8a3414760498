/*
 * Reports module events for render, config source, request, expiry and preload as custom events,
 * all under one page name and event id, through TBS.Ext.commitEvent. Each public method builds a
 * flat array of alternating keys and values. mergeKvs folds that array into "key=value" strings,
 * and the ctrl constant picks the event kind. Render, config and request events carry the module
 * name and a group taken from it. Expire and preload events carry a count instead and never send
 * the name they are given.
 */
package com.tmall.oreo.util;

import android.text.TextUtils;

import com.taobao.statistic.TBS;

public class OreoUt {

    public static final String SEP = "=";
    public static final String PAGENAME = "Page_Oreo";
    public static final int EVENT_ID = 19999;
    public static final String CTRL_REQUEST = "oreo_request";
    public static final String CTRL_EXPIRE = "oreo_expire";
    public static final String CTRL_PRELOAD = "oreo_preload";
    public static final String CTRL_RENDER = "oreo_render";
    public static final String CTRL_CONFIG = "oreo_config";
    public static final String ARGS_MODULE_PAGE = "group";
    public static final String ARGS_MODULE_NAME = "moduleName";
    public static final String ARGS_ERROR_CODE = "errorCode";
    public static final String ARGS_SUCCESS = "success";
    public static final String ARGS_MESSAGE = "message";
    public static final String ARGS_COUNT = "count";
    /**
     * On failure paths this "0" is also used as the success flag, while success paths pass "1".
     */
    public static final String DEFAULT_CODE = "0";
    public static final String REQUEST_SUCC = "请求成功";
    public static final String REQUEST_FAIL = "请求失败";
    public static final String RENDER_SUCCESS = "渲染成功";
    public static final String RENDER_FAIL = "配置获取成功渲染失败";
    public static final String INVALID_MODULE_NAME = "非法的模板名称或引擎不可用";
    public static final String FETCH_MODULE_FAIL = "配置获取失败";
    public static final String FROM_MEMORY = "来自内存";
    public static final String FROM_FILE = "来自文件";
    public static final String FROM_DISK = "来自数据库";
    public static final String FROM_SERVER = "请求后台";
    public static final String FROM_WEAPP_SERVER = "请求WEAPP后台";
    public static final String FROM_OLD = "新配置获取失败使用上一个版本";
    public static final String REFRESH_SUCCESS = "刷新成功";
    public static final String REFRESH_FAIL = "刷新失败";

    // The group is the module name's part before the first "/".
    private static String getGroupName(final String name) {
        // For example, "home/banner" gives "home", "banner" gives "SLASH", and null or "" gives
        // "EMPTY". A leading slash, as in "/x", gives an empty group.
        return TextUtils.isEmpty(name) ? "EMPTY" : !name.contains("/") ? "SLASH" : name.substring(0,
                name.indexOf("/"));
    }

    // Joins key/value pairs into "key=value" entries.
    private static String[] mergeKvs(final String... kvs) {
        // Keys and values must alternate. A null array or fewer than two entries gives null, which
        // callers pass straight on. With an odd count the last key is dropped, because the result
        // holds kvs.length / 2 entries.
        if (kvs == null || kvs.length < 2) {
            return null;
        }
        final StringBuilder builder = new StringBuilder(1 << 5);
        final String[] result = new String[kvs.length / 2];
        for (int i = 0; i < result.length; i++) {
            // One builder is reused for every pair, so resetting its length stops earlier entries
            // from running into later ones.
            builder.setLength(0);
            // For i = 1, entries 2 and 3 become for example "message=ok". A null value is appended
            // as the text "null".
            result[i] = builder.append(kvs[i * 2]).append(SEP).append(kvs[i * 2 + 1]).toString();
        }
        return result;
    }


    public static void renderSuccess(final String name, final String msg) {
        // These eight entries produce four "key=value" strings.
        final String[] args = {ARGS_SUCCESS, "1", ARGS_MESSAGE, msg, ARGS_MODULE_PAGE, getGroupName(name), ARGS_MODULE_NAME, name};
        TBS.Ext.commitEvent(PAGENAME, EVENT_ID, CTRL_RENDER, null, null, mergeKvs(args));
    }


    public static void renderFail(final String name, final String msg, final String code) {
        // These ten entries produce five strings; the error code goes as its own entry.
        final String[] args = {ARGS_SUCCESS, DEFAULT_CODE, ARGS_MESSAGE, msg, ARGS_MODULE_PAGE, getGroupName(name), ARGS_MODULE_NAME, name, ARGS_ERROR_CODE, code};
        TBS.Ext.commitEvent(PAGENAME, EVENT_ID, CTRL_RENDER, null, null, mergeKvs(args));
    }

    public static void sourceFrom(final String name, final String msg) {
        // Same payload as renderSuccess, but filed under the config ctrl.
        final String[] args = {ARGS_SUCCESS, "1", ARGS_MESSAGE, msg, ARGS_MODULE_PAGE, getGroupName(name), ARGS_MODULE_NAME, name};
        TBS.Ext.commitEvent(PAGENAME, EVENT_ID, CTRL_CONFIG, null, null, mergeKvs(args));
    }

    public static void requestSuccess(final String name, final String msg) {
        final String[] args = {ARGS_SUCCESS, "1", ARGS_MESSAGE, msg, ARGS_MODULE_PAGE, getGroupName(name), ARGS_MODULE_NAME, name};
        TBS.Ext.commitEvent(PAGENAME, EVENT_ID, CTRL_REQUEST, null, null, mergeKvs(args));
    }

    public static void requestFail(final String name, final String msg, final String code) {
        final String[] args = {ARGS_SUCCESS, DEFAULT_CODE, ARGS_MESSAGE, msg, ARGS_MODULE_PAGE, getGroupName(name), ARGS_MODULE_NAME, name, ARGS_ERROR_CODE, code};
        TBS.Ext.commitEvent(PAGENAME, EVENT_ID, CTRL_REQUEST, null, null, mergeKvs(args));
    }


    public static void expireSuccess(final String name, final String msg, final int count) {
        // count + "" turns the int into decimal text, for example 3 becomes "3".
        final String[] args = {ARGS_SUCCESS, "1", ARGS_MESSAGE, msg, ARGS_COUNT, count + ""};
        TBS.Ext.commitEvent(PAGENAME, EVENT_ID, CTRL_EXPIRE, null, null, mergeKvs(args));
    }

    public static void preloadSuccess(final String name, final String msg, final int count) {
        // Same three pairs as expireSuccess, filed under the preload ctrl.
        final String[] args = {ARGS_SUCCESS, "1", ARGS_MESSAGE, msg, ARGS_COUNT, count + ""};
        TBS.Ext.commitEvent(PAGENAME, EVENT_ID, CTRL_PRELOAD, null, null, mergeKvs(args));
    }


}
