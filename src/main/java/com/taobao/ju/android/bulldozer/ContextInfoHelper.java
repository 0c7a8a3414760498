/*
 * Keeps per-screen page data in a static weak map keyed by the innermost base context. Any wrapper
 * of the same screen's context therefore finds the same entry, and the entry can be dropped once
 * that key is no longer referenced. The static getters fall back to defaults when no entry exists.
 * PageContextInfo holds the url, spm, page name and arguments, resolves the A/B bucket from a
 * preference cache and an argument override, and collects lifecycle callbacks.
 * updateAbTestBucketName keeps the entry, the analytics page properties and the cache in step.
 */
package com.taobao.ju.android.bulldozer;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taobao.ju.android.sdk.util.PrefsUtil;
import com.ut.mini.UTAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * <pre>
 * 描 述：JU平台化： Bulldozer 页面信息/其他上下文Global数据辅助类
 * 1、通过ContextWrapper 弱引用Map 获取当前Activity的 url/spm/页面Name
 * 2、可以通过lifecycle 管理一些特定生命周期
 * </pre>
 */
public class ContextInfoHelper {

    private static WeakHashMap<Context, PageContextInfo> contexts = new WeakHashMap<>();

    /**
     * Follows getBaseContext down the wrapper chain until it reaches a non-wrapper or a null base.
     * An Activity is itself a ContextWrapper, so it and every wrapper around it resolve to the
     * same key.
     */
    private static Context unwrapContext(Context c) {
        if (c instanceof ContextWrapper) {
            Context nc = ((ContextWrapper) c).getBaseContext();
            if (nc != null) {
                c = unwrapContext(nc);
            }
        }
        return c;
    }

    private static PageContextInfo findInfo(Context c) {
        Context unwrappedContext = unwrapContext(c);
        return unwrappedContext == null ? null : ContextInfoHelper.contexts.get(unwrappedContext);
    }

    public static void put(Context c, PageContextInfo info) {
        Context unwrappedContext = unwrapContext(c);
        if (unwrappedContext != null) {
            ContextInfoHelper.contexts.put(unwrappedContext, info);
        }
    }

    public static String getUrl(Context c) {
        PageContextInfo info = findInfo(c);
        // Without an entry the url falls back to getPageName, which gives "Bulldozer".
        return info == null ? getPageName(c) : info.getUrl();
    }

    public static String getPageSpm(Context c) {
        PageContextInfo info = findInfo(c);
        return info == null ? "0.0" : info.buildSpm();
    }

    public static String getPageName(Context c) {
        PageContextInfo info = findInfo(c);
        return info == null ? "Bulldozer" : info.getPageName();
    }

    public static Map<String, String> getArgs(Context c) {
        PageContextInfo info = findInfo(c);
        return info == null ? null : info.getArgs();
    }

    /**
     * Adds nothing when the context has no registered entry.
     */
    public static void addLifecycle(Context c, BulldozerLifecycle lc) {
        Context unwrappedContext = unwrapContext(c);
        if (unwrappedContext == null) return;
        PageContextInfo info = contexts.get(unwrappedContext);
        if (info != null && info.lifecycles != null) {
            info.lifecycles.add(lc);
        }
    }

    public static void updateAbTestBucketName(Context c, String abTestBucketName) {
        PageContextInfo info = findInfo(c);
        // Only a changed name is stored, reported and cached; an equal name returns with no side
        // effects.
        if (null != info && !TextUtils.equals(info.getAbTestBucketName(), abTestBucketName)) {
            info.updateAbTestBucketName(abTestBucketName);

            Map<String, String> pageProperties = new HashMap<>();
            // For example, spm a.b with bucket X is reported as a.b/X.0.0, unless an override from
            // the page arguments takes precedence in buildSpm.
            pageProperties.put("spm-cnt", info.buildSpm() + ".0.0");
            UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(c, pageProperties);

            SharedPreferences preferences = PrefsUtil.get(c, "bulldozerView");
            // The cache key uses the raw spm, so pages with the same spm share a cached bucket,
            // which the PageContextInfo constructor reads back.
            preferences.edit().putString("abTestBucketName_" + info.spm, abTestBucketName).apply();
        }
    }

    /**
     * Returns an empty string when no entry is registered for the context, even if a value is
     * cached.
     */
    public static String getAbTestBucketNameFromCache(Context c) {
        PageContextInfo info = findInfo(c);
        String abTestBucketName = "";
        if (null != info) {
            SharedPreferences preferences = PrefsUtil.get(c, "bulldozerView");
            if (null != preferences) {
                abTestBucketName = preferences.getString("abTestBucketName_" + info.spm, "");
            }
        }
        return abTestBucketName;
    }

    public interface BulldozerLifecycle {
        void destroy();
    }

    public static class PageContextInfo {

        private String url;
        private String spm;
        private String pageName;
        private Map<String, String> args;
        private String abTestBucketName = "";
        private String abTestBucketOverride = "";
        /**
         * Callbacks added through addLifecycle; destroyLifecycles runs and then clears them.
         */
        private List<BulldozerLifecycle> lifecycles = new ArrayList<>();

        public PageContextInfo(Context c, String url, String pageName, String spm, Map<String, String> args) {
            this.url = url;
            this.spm = spm;
            this.pageName = pageName;
            this.args = args;

            SharedPreferences preferences = c == null ? null : PrefsUtil.get(c, "bulldozerView");
            if (null != preferences) {
                // Starts from the bucket cached for this spm by an earlier updateAbTestBucketName.
                abTestBucketName = preferences.getString("abTestBucketName_" + spm, "");
            }

            // A non-empty abTestBucketName argument is kept separately as an override, which
            // buildSpm prefers over the cached or server value.
            if (this.args != null) {
                String extraAbTestBucketName = this.args.get("abTestBucketName");
                if (!TextUtils.isEmpty(extraAbTestBucketName)) {
                    abTestBucketOverride = extraAbTestBucketName;
                }
            }
        }

        /**
         * Each callback runs once per call; clearing the list stops a second call from running
         * them again.
         */
        protected void destroyLifecycles() {
            if (lifecycles != null) {
                for (BulldozerLifecycle lc : lifecycles) {
                    lc.destroy();
                }
                lifecycles.clear();
            }
        }

        /**
         * Appends the override if set, else the current bucket, else returns the bare spm. For
         * example, spm a.b with no override and bucket B gives a.b/B.
         */
        private String buildSpm() {
            String evaluatedSpm;
            if (!TextUtils.isEmpty(abTestBucketOverride)) {
                evaluatedSpm = spm + "/" + abTestBucketOverride;
            } else if (!TextUtils.isEmpty(abTestBucketName)) {
                evaluatedSpm = spm + "/" + abTestBucketName;
            } else {
                evaluatedSpm = spm;
            }

            return evaluatedSpm;
        }

        public String getPageName() {
            return pageName;
        }

        public String getUrl() {
            return url;
        }

        public void updateAbTestBucketName(String abTestBucketName) {
            this.abTestBucketName = abTestBucketName;
        }

        public String getAbTestBucketName() {
            return abTestBucketName;
        }

        public Map<String, String> getArgs() {
            return args;
        }
    }
}
