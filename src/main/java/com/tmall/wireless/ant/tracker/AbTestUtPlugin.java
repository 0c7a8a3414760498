/*
 * Hooks into UT event dispatch to attach A/B test ids to tracking events. For each subscribed
 * event id, onEventDispatch joins the page's server-side abtest string from TrackerManager with
 * the Ant experiment string. When Ant has nothing for the page, it falls back to the abtest query
 * parameter of the Weex or H5 URL found in the event args. The joined text is merged into the
 * event's utparam by TrackerManager.mergeAbtestId and returned as JSON under "utparam-cnt".
 */
package com.tmall.wireless.ant.tracker;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tmall.wireless.ant.lifecycle.AntFacade;
import com.tmall.wireless.ant.utils.AntLogger;
import com.tmall.wireless.ant.utils.AntReporter;
import com.ut.mini.UTAnalytics;
import com.ut.mini.module.plugin.UTPlugin;

import java.util.HashMap;
import java.util.Map;

/**
 * 基于UT注册插件,把服务端abtest参数在UT commit回调中合成到ut点中埋点上报
 */
public class AbTestUtPlugin extends UTPlugin {

    @Override
    public int[] getAttentionEventIds() {
        return new int[] { 2001,
            2101,
            2201 };
    }

    @Override
    public Map<String, String> onEventDispatch(String pageName, int eventId, String arg1,
                                               String arg2, String arg3, Map<String, String> args) {
        // This map is returned even after an error, and an empty map adds nothing to the event.
        Map<String, String> ret = new HashMap<String, String>();
        try {

            StringBuilder builder = new StringBuilder();
            //server abtest
            String tmallWeex = (String) TrackerManager.getInstance().getServerABTest().get(pageName);
            if(!TextUtils.isEmpty(tmallWeex)) {
                builder.append(tmallWeex);
            }

            //ant experiment
            String antAbtest = AntFacade.getInstance().getExperimentsByPageName(pageName);

            // The URL fallback runs only when Ant has no string for the page and the args are
            // non-empty.
            if(TextUtils.isEmpty(antAbtest) && args != null && !args.isEmpty()) {
                //weex
                String realUrl = "";
                String weexFlag = args.get("weex");
                // The weex flag takes precedence. For H5, "_h5url" is tried first and
                // "webview_url" second.
                if("1".equals(weexFlag)) {
                    realUrl = args.get("url");
                } else {
                    //h5
                    String _isH5Flag = args.get("_ish5");
                    if("1".equals(_isH5Flag)) {
                        realUrl = args.get("_h5url");
                        if(TextUtils.isEmpty(realUrl)) {
                            realUrl = args.get("webview_url");
                        }
                    }
                }
                if(!TextUtils.isEmpty(realUrl)) {
                    Uri uri = Uri.parse(realUrl);
                    if(uri != null) {
                        // This yields null when the URL has no abtest parameter. Exceptions from
                        // URLs that cannot be parsed reach the catch below.
                        antAbtest = uri.getQueryParameter("abtest");
                    }
                }
            }
            // The final character of the server part is kept only when an Ant part follows it;
            // otherwise it is removed.
            if(!TextUtils.isEmpty(antAbtest)) {
                builder.append(antAbtest);
            } else {
                //移除结尾处字符
                if(builder.length() > 0) {
                    builder.deleteCharAt(builder.length() -1);
                }
            }
            // When both parts are empty, nothing is merged and the empty map is returned.
            if(!TextUtils.isEmpty(builder.toString())) {
                Map<String, String> newUtParam = TrackerManager.getInstance().mergeAbtestId(args, builder.toString(), eventId);
                String param = JSON.toJSONString(newUtParam);
                ret.put("utparam-cnt", param);

                //将utparam更新到下一页面
                if(eventId == 2001) {
                    UTAnalytics.getInstance().getDefaultTracker().updateNextPageUtparam(param);
                }
                AntLogger.info(new StringBuilder().append("AntUTPlugin PageName: ")
                                   .append(TextUtils.isEmpty(pageName) ? "" : pageName)
                                   .append(" EventID: ").append(eventId)
                                   .append(" ABTest: ")
                                   .append(!ret.isEmpty() ? ret.toString() : "")
                                   .toString());
            }

        } catch (Throwable e) {
            // Every Throwable is reported and swallowed so that event dispatch continues.
            AntReporter.commitAntProtectPoint("AntUTPlugin", e);
        }
        return ret;
    }

    /**
     * 注册UT插件
     */
    public static void register() {
        // Each call registers a new instance, and failures are reported instead of thrown.
        try {
            UTAnalytics.getInstance().registerPlugin(new AbTestUtPlugin());
        } catch (Throwable e) {
            AntReporter.commitAntProtectPoint(e);
        }
    }
}
