/*
 * Static facade that sends page lifecycle, click, exposure and custom events to the UT analytics
 * tracker through one lazily created TrackDelegate. Callers hand in Activities, Fragments, Views
 * or Contexts plus TrackBuilder parameters. The delegate resolves a page name, normalises spm
 * fields with getSpmValidParams, builds a UT hit and sends it to the tracker from
 * getDefaultTracker2. init sets the JTrack csv config names and the UT bridge. Two kinds of static
 * state are shared across calls: clickStatus flags that gate one-off clicks, and two capped lists
 * of recently clicked item and brand ids.
 */
package com.taobao.ju.android.common.usertrack;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.webkit.WebView;

import com.taobao.ju.android.providers.ABTestBridge;
import com.taobao.ju.android.providers.UTMiniBridge;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.usertrack.log.TrackLog;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.ju.track.JTrack;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.track.util.ConfigLoader;
import com.taobao.ju.track.spm.SpmUtil;
import com.taobao.ju.track.interfaces.IJActivityNotTrack;
import com.taobao.ju.track.interfaces.IJUt;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.statistic.TBS;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;
import com.ut.mini.UTPageStatus;
import com.ut.mini.UTTracker;
import com.ut.mini.internal.UTOriginalCustomHitBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class JuUserTrack {

    private final static String TAG = JuUserTrack.class.getSimpleName();

    /**
     * Single delegate behind every static entry point; created on first use by getDelegate, so
     * calls made before init still get an instance.
     */
    private static TrackDelegate delegate;

    private static TrackDelegate getDelegate() {
        if (delegate == null) {
            delegate = new TrackDelegate();
        }
        return delegate;
    }

    /**
     * Sets JTrack's csv config file names and the UT bridge via the delegate.
     */
    public static void init(Application application) {
        TrackLog.d(TAG, "init");
        getDelegate().init(application);
    }

    /**
     * Besides the delegate's unInit, this also wipes every clickStatus flag, so one-off click
     * gating starts fresh afterwards.
     */
    public static void unInit() {
        TrackLog.d(TAG, "uninit");
        getDelegate().unInit();
        clearClickStatus();
    }

    public static void skipPage(Object page) {
        TrackLog.d(TAG, "skip", page.getClass().getSigners());
        getDelegate().skipPage2(page);
    }

    public static void enter(Activity activity) {
        TrackLog.d(TAG, "enter", activity.getClass().getSimpleName());
        getDelegate().enter(activity);
    }

    /**
     * Unlike enter, this skips the IJActivityNotTrack check and reports any object as an appearing
     * page.
     */
    public static void enterForLuaView(Object page) {
        TrackLog.d(TAG, "enterForLuaView", page.getClass().getSimpleName());
        getDelegate().pageAppear2(page);
    }

    public static void update(Activity activity, String pageName) {
        TrackLog.d(TAG, "update", activity.getClass().getSimpleName(), pageName);
        getDelegate().update(activity, pageName);
    }

    public static void update(Activity activity, String pageName, Map<String, String> pageProperties) {
        TrackLog.d(TAG, "update", activity.getClass().getSimpleName(), pageName, pageProperties);
        getDelegate().update(activity, pageName, pageProperties);
    }

    /**
     * Same as updateForLuaView but without logging; properties are applied only because a HashMap
     * is passed, as updatePageInfo ignores other map types.
     */
    public static void updatePage(Object page, String pageName, HashMap<String, String> pageProperties) {
        getDelegate().updatePageInfo(page, pageName, pageProperties);
    }

    public static void updateForLuaView(Object page, String pageName, HashMap<String, String> pageProperties) {
        TrackLog.d(TAG, "updatePage", page.getClass().getSimpleName(), pageName, pageProperties);
        getDelegate().updatePageInfo(page, pageName, pageProperties);
    }

    public static void update(Activity activity, Map<String, String> pageProperties) {
        TrackLog.d(TAG, "update", activity.getClass().getSimpleName(), pageProperties);
        getDelegate().update(activity, pageProperties);
    }

    public static void update(Fragment fragment, Map<String, String> pageProperties) {
        TrackLog.d(TAG, "update", fragment.getActivity() == null ? null : fragment.getActivity().getClass().getSimpleName(), pageProperties);
        getDelegate().updateFragment(fragment, pageProperties);
    }

    public static void update(android.app.Fragment fragment, Map<String, String> pageProperties) {
        TrackLog.d(TAG, "update", fragment.getActivity() == null ? null : fragment.getActivity().getClass().getSimpleName(), pageProperties);
        getDelegate().updateNativeFragment(fragment, pageProperties);
    }

    public static void leave(Activity activity) {
        TrackLog.d(TAG, "leave", activity.getClass().getSimpleName());
        getDelegate().leave(activity);
    }

    public static void leaveForLuaView(Object page) {
        TrackLog.d(TAG, "leave", page.getClass().getSimpleName());
        getDelegate().leavePage(page);
    }

    /**
     * Only HashMap or Properties arguments reach the tracker, because updateNextPageProps ignores
     * other Map types; the map may be changed in place by the spm clean-up.
     */
    public static void updateNextPage(Map<String, String> propMap) {
        getDelegate().updateNextPageProps(propMap);
    }

    /**
     * Wraps one pair in a HashMap so it passes the HashMap check in updateNextPageProps.
     */
    public static void updateNextPage(String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        getDelegate().updateNextPageProps(params);
    }

    public static void updatePageUrl(Object page, String url) {
        getDelegate().updatePageUrl2(page, url);
    }

    /**
     * Fallback click-status key used when a builder or key is missing.
     */
    public static final UTCtrlParam DEFAULT_CLICK_PARAMS = UTCtrlParam.BTN;
    /**
     * Flags keyed by control name or caller key; a present key means the click is treated as
     * already done (see clickOnlyOnce and hasNoClickStatusThenClick).
     */
    private static final Map<String, Object> clickStatus = new HashMap<>();

    /**
     * Marks a key so that clickOnlyOnce skips it and hasNoClickStatusThenClick skips it once.
     */
    public static void initClickStatus(String key, Object value) {
        if (clickStatus != null) {
            clickStatus.put(key, value);
        }
    }

    public static void clearClickStatus() {
        if (clickStatus != null) {
            clickStatus.clear();
        }
    }

    /**
     * Removes one flag, so the next gated click for this key is sent again.
     */
    public static void clearClickStatus(String key) {
        if (clickStatus != null && clickStatus.containsKey(key)) {
            clickStatus.remove(key);
        }
    }

    /**
     * 点击埋点
     * 
     * @param builder 点击埋点builder
     * @param isManualUpdatePairs 为false时自动添加下个页面pair
     */
    public static void click(TrackBuilder2 builder, boolean isManualUpdatePairs) {
        TrackLog.d(TAG, "click", builder);
        // Next-page pairs are copied from the click params before the hit is sent, so the page
        // opened by this click inherits them.
        if (!isManualUpdatePairs && builder != null) {
            updateNextPage(builder.getParams());
        }
        if (builder != null) {
            // No Context is passed, so sendClickHit cannot resolve a page and the hit is filed
            // under the fallback page name.
            getDelegate().sendClickHit((Context) null, builder.getCtrlName(), builder.getParams());
        }
    }

    /**
     * 点击埋点
     * 
     * @param builder 点击埋点builder
     * @param isManualUpdatePairs 为false时自动添加下个页面pair
     */
    public static void click(View view, TrackBuilder2 builder, boolean isManualUpdatePairs) {
        TrackLog.d(TAG, "click", builder);
        if (!isManualUpdatePairs && builder != null) {
            updateNextPage(builder.getParams());
        }
        if (builder != null) {
            // The View's Context is used to look up the page name, which covers views hosted in an
            // Activity or a themed wrapper of one.
            getDelegate().click(view, builder.getCtrlName(), builder.getParams());
        }
    }

    /**
     * 点击埋点
     * 
     * @param builder 点击埋点builder
     * @param isManualUpdatePairs 为false时自动添加下个页面pair
     */
    public static void click(Context context, TrackBuilder2 builder, boolean isManualUpdatePairs) {
        TrackLog.d(TAG, "click", builder);
        if (!isManualUpdatePairs && builder != null) {
            updateNextPage(builder.getParams());
        }
        if (builder != null) {
            getDelegate().sendClickHit(context, builder.getCtrlName(), builder.getParams());
        }
    }

    /**
     * 点击埋点--没有builder模型约束的
     *
     * @param page 页面名称
     * @param ctrl 控件名称
     * @param params pair map
     */
    public static void clickWithoutRule(String page, String ctrl, Map<String, String> params) {
        // A null map is replaced by an empty one so the spm clean-up and the hit builder always
        // get a map.
        params = ((params == null) ? new HashMap<String, String>() : params);
        getDelegate().sendClickHitWithPage(page, ctrl, params);
    }

    /**
     * 点击埋点 - abtest专用
     * 
     * @param builder 点击埋点builder
     * @param isManualUpdatePairs 为false时自动添加下个页面pair
     * @param expKey 实验参数key
     * @param defaultValue 实验参数默认值
     */
    public static void clickForABTest(View view, TrackBuilder2 builder, boolean isManualUpdatePairs, String expKey, String defaultValue) {
        TrackLog.d(TAG, "click", builder);
        if (builder != null) {
            // 如果取不到值则不埋点
            if (TextUtils.isEmpty(ABTestBridge.getExperiments(expKey, defaultValue))) {
                // An empty experiment value means no bucket, and nothing is sent and no next-page
                // pairs are set.
                return;
            }

            // The experiment value is added to the builder itself, so the builder keeps the
            // "abtest" pair after this call.
            Map<String, String> map = new HashMap<>();
            map.put("abtest", ABTestBridge.getExperiments(expKey, defaultValue));
            builder.add(map);

            // Control names get an "abtest_" prefix unless the name already equals "abtest"; for
            // example "buy" becomes "abtest_buy".
            String temp = builder.getCtrlName();
            if (!"abtest".equals(temp))
                temp = "abtest" + '_' + temp;

            // Done after the abtest pair was added, so the next page also receives the experiment
            // value.
            if (!isManualUpdatePairs) {
                updateNextPage(builder.getParams());
            }
            getDelegate().click(view, temp, builder.getParams());
        }
    }

    /**
     * 仅当首次点击时埋点
     */
    public static void clickOnlyOnce(String key, View v, TrackBuilder2 builder) {
        // A key whose stored value is null is treated like a missing key, so the click is still
        // sent.
        Object obj = null;
        if (clickStatus != null && clickStatus.containsKey(key)) {
            obj = clickStatus.get(key);
        }
        // Sent with manual pairs, so no next-page pairs are set; the key is then flagged and later
        // calls with it send nothing.
        if (obj == null) {
            click(v, builder, true);
            if (clickStatus != null) {
                clickStatus.put(key, true);
            }
        }
    }

    /**
     * 初始化点击状态为true（即已点击过）,同时按钮名称自动化生成
     */
    public static void initClickStatusAndClick(View v, TrackBuilder2 builder) {
        // Flags the builder's control name (or the default key) before clicking, so a following
        // hasNoClickStatusThenClick for the same control is suppressed once.
        initClickStatus(resolveCtrlName(builder), true);
        click(v, builder, true);
    }

    /**
     * 初始化点击状态为true（即已点击过）,但自定义key,通常key可以传builder的ctrlName
     */
    public static void initClickStatusAndClick(View v, String key, TrackBuilder2 builder) {
        // A null key falls back to the default name, so several callers passing null share one
        // flag.
        initClickStatus(key == null ? DEFAULT_CLICK_PARAMS.name() : key, true);
        click(v, builder, true);
    }

    /**
     * 初始化点击状态为true（即已点击过）,但自定义key,通常key可以传builder的ctrlName
     */
    public static void initClickStatusAndClick(String page, String key, View v, TrackBuilder2 builder) {
        initClickStatus(key == null ? DEFAULT_CLICK_PARAMS.name() : key, true);
        click(v, builder, true);
    }

    /**
     * 初始化点击状态为true（即已点击过）,同时按钮名称自动化生成
     */
    public static void initClickStatusAndClick(String page, View v, TrackBuilder2 builder) {
        initClickStatus(resolveCtrlName(builder), true);
        click(v, builder, true);
    }

    /**
     * 当前状态（status）map中没有指定的特殊key时发生点击事件
     */
    public static void hasNoClickStatusThenClick(View v, TrackBuilder2 builder) {
        // The flag suppresses exactly one call: if present the click is skipped, and the flag is
        // removed either way, so the next call clicks again.
        String key = resolveCtrlName(builder);
        if (clickStatus == null || !clickStatus.containsKey(key)) {
            click(v, builder, true);
        }
        clearClickStatus(key);
    }

    /**
     * Falls back to the default control name when the builder or its control name is null, keeping
     * the key non-null.
     */
    private static String resolveCtrlName(TrackBuilder2 builder) {
        return (builder == null || builder.getCtrlName() == null) ? DEFAULT_CLICK_PARAMS.toString() : builder.getCtrlName();
    }

    /**
     * h5 点击事件
     * 
     * @param webView {@link WebView}
     * @param jsonString 点击参数
     */
    public static void h5Click(WebView webView, String jsonString) {
        TBS.h5UT(jsonString, webView);
    }

    /**
     * 设置h5 url，并将url中的参数设置为下个页面的pair
     */
    public static void setH5Url(String url) {
        TBS.setH5Url(url);
        // The URL always goes to TBS first; only a non-empty one is then parsed for next-page
        // pairs.
        if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                // Opaque URIs have no query parameters to read, so they are skipped; for a query
                // "a=1&b=2" the map becomes {a=1, b=2}.
                if (uri.isHierarchical()) {
                    Set<String> set = uri.getQueryParameterNames();
                    if (set != null && set.size() > 0) {
                        Map<String, String> paramMap = new HashMap<String, String>();
                        for (String key : set) {
                            if (key != null) {
                                paramMap.put(key, uri.getQueryParameter(key));
                            }
                        }
                        // Only sent when at least one query parameter exists, so an URL without a
                        // query leaves next-page props untouched.
                        updateNextPage(paramMap);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A parse failure is reported as an EVENT custom hit that carries the raw URL
                // under the URL parameter name.
                TrackBuilder builder = TrackBuilder.make(UTCtrlParam.EVENT)
                        .add(ParamType.PARAM_URL.getName(), url);
                ext(builder);
            }
        }
    }

    /**
     * 通过这个接口来标记一个页面是h5
     * 
     */
    public static void setIsH5(Activity activity) {
        // Uses the tracker fallback, so a missing default tracker does not throw here.
        getDefaultTracker2().updatePageStatus(activity, UTPageStatus.UT_H5_IN_WebView);
    }

    /**
     * 扩展埋点
     * 
     * @param builder 自定义事件builder
     */
    public static void ext(TrackBuilder builder) {
        TrackLog.d(TAG, "ext", builder);
        if (builder != null) {
            // The builder's control name doubles as the custom event id.
            getDelegate().ext(builder.getCtrlName(), builder.getParams());
        }
    }

    /**
     * 带事件id的扩展埋点
     * 
     * @param eventId 事件id
     * @param builder 自定义事件builder
     */
    public static void ext(String eventId, TrackBuilder builder) {
        TrackLog.d(TAG, "ext", eventId, builder);
        if (builder != null) {
            // Only the builder's params are used; its control name is ignored in favour of the
            // explicit event id.
            getDelegate().ext(eventId, builder.getParams());
        }
    }

    public static void expose(Context context, TrackBuilder2 builder) {
        TrackLog.d(TAG, "expose", builder);
        if (builder != null) {
            // Exposure goes out as a custom hit under the page resolved from the context, falling
            // back to "JuMain".
            getDelegate().sendExposeHit(context, builder.getCtrlName(), builder.getParams());
        }
    }

    public static void exposeWithoutRule(String page, String ctrl, Map<String, String> params) {
        // Page and control are passed through as given, with no fallback page name and no spm
        // clean-up.
        getDelegate().sendCustomHit(page, ctrl, params);
    }

    public static void extWithoutRule(String event, Map<String, String> params) {
        getDelegate().ext(event, params);
    }

    /**
     * 上报用户注册
     */
    public static void userRegister(String userId) {
        // Goes straight to the UT analytics instance, bypassing the delegate.
        UTAnalytics.getInstance().userRegister(userId);
    }

    /**
     * 更新用户账号
     */
    public static void updateUserAccount(String usernick) {
        updateUserAccount(usernick, "");
    }

    /**
     * 更新用户账号
     */
    public static void updateUserAccount(String usernick, String usersex) {
        // The one-argument overload passes an empty string for the sex value.
        UTAnalytics.getInstance().updateUserAccount(usernick, usersex);
    }

    public static void reportSpdn() {
    }

    /**
     * 更新sessionproperties
     */
    public static void updateSessionProperties(HashMap property) {
        // A null map is dropped silently instead of being forwarded.
        if (property != null) {
            UTAnalytics.getInstance().updateSessionProperties(property);
        }
    }

    /**
     * 获取业务参数和预加载参数
     */
    public static String getParam(String abtest, String abGroup, String isPreLoad, String event) {
        // Joins four parts with "_", putting a default in for each empty one; for example (null,
        // "3", "", "buy") gives "默认_3_-1_buy".
        StringBuffer buffer = new StringBuffer();
        buffer.append(StringUtils.isEmpty(abtest) ? "默认" : abtest);
        buffer.append("_");
        buffer.append(StringUtils.isEmpty(abGroup) ? "-1" : abGroup);
        buffer.append("_");
        buffer.append(StringUtils.isEmpty(isPreLoad) ? "-1" : isPreLoad);
        buffer.append("_");
        buffer.append(StringUtils.isEmpty(event) ? "默认" : event);
        return buffer.toString();
    }

    /**
     * For example contentId 12 and listId 5 give "P_12_L_5".
     */
    public static String getPager(int contentId, int listId) {
        String out = "P_" + contentId;
        out += "_L_" + listId;
        return out;
    }

    /**
     * 用 JTrackParams 设置下个页面参数，并返回点击参数
     */
    public static Map<String, String> updateNextAndGetClickParams(JTrackParams pager) {
        // The detail-expose params set the next page's pairs, while the separate click params are
        // returned for the caller's click hit.
        updateNextPage(JTrackParams.getDetailExposeParams(pager));
        return JTrackParams.getClickParams(pager);
    }

    /**
     * 用 JTrackParams 设置下个页面参数，并返回可序列化的详情曝光参数
     */
    public static Serializable updateNextAndGetSerializableDetailExposeParams(JTrackParams pager) {
        // Same next-page update as updateNextAndGetClickParams, but the detail-expose params are
        // returned in serializable form, for example to pass along with navigation.
        updateNextPage(JTrackParams.getDetailExposeParams(pager));
        return JTrackParams.getSerializableDetailExposeParams(pager);
    }

    /**
     * Falls back to a new UTTracker when the default tracker is null or fetching it throws, so
     * callers never get null.
     */
    private static UTTracker getDefaultTracker2(){
        UTTracker tracker;
        try {
            tracker = UTAnalytics.getInstance().getDefaultTracker();
            if(tracker == null) tracker = new UTTracker();
        } catch (Exception e) {
            tracker = new UTTracker();
        }
        return tracker;
    }

    /**
     * Carries out the IJUt contract on top of the UT tracker; its Activity entry points skip any
     * Activity that implements IJActivityNotTrack.
     */
    static class TrackDelegate implements IJUt {
        @Override
        public void init(Application application) {
            // JTrack config is set up before the UT bridge is initialised.
            initConfigFiles(application);
            UTMiniBridge.initForUTMini(application);
        }

        /**
         * 初始化配置csv文件
         */
        private void initConfigFiles(Application application) {
            // JTrack is initialised before the csv file names are set on its page, control and ext
            // helpers.
            JTrack.init(application);
            JTrack.PageTrackHelper.setCsvFileName("ut-page-config.csv");
            JTrack.CtrlTrackHelper.setCsvFileName("ut-ctrl-config.csv");
            JTrack.ExtTrackHelper.setCsvFileName("ut-ext-config.csv");
        }

        @Override
        public void unInit() {
        }

        public void skipPage2(Object page) {
            getDefaultTracker2().skipPage(page);
        }

        @Override
        public void enter(Activity activity) {
            // Activities marked IJActivityNotTrack produce no page appear event.
            if (!(activity instanceof IJActivityNotTrack)) {
                pageAppear2(activity);
            }
        }

        public void pageAppear2(Object page) {
            getDefaultTracker2().pageAppear(page);
        }

        @Override
        public void enter(Activity activity, String pageName) {
            if (!(activity instanceof IJActivityNotTrack)) {
                pageAppearWithName(activity, pageName);
            }
        }

        public void pageAppearWithName(Object page, String pageName) {
            getDefaultTracker2().pageAppear(page, pageName);
        }

        @Override
        public void enter(Activity activity, String pageName, Object pageProperties) {
            if (!(activity instanceof IJActivityNotTrack)) {
                enterWithProperties(activity, pageName, pageProperties);
            }
        }

        /**
         * The page appears under the given name first; then only the properties are applied, since
         * pageName is passed as null to updatePageInfo.
         */
        public void enterWithProperties(Object page, String pageName, Object pageProperties) {
            getDefaultTracker2().pageAppear(page, pageName);
            updatePageInfo(page, null, pageProperties);
        }

        @Override
        public void update(Activity activity, String pageName) {
            // Delegates to the three-argument update with no properties, so only the page name
            // changes.
            update(activity, pageName, null);
        }


        @Override
        public void update(Activity activity, Object pageProperties) {
            update(activity, null, pageProperties);
        }

        /**
         * Fragment updates are attributed to the host Activity; a detached fragment yields a null
         * Activity, which the three-argument update ignores.
         */
        public void updateFragment(Fragment fragment, Object pageProperties) {
            if (fragment != null) {
                update(fragment.getActivity(), null, pageProperties);
            }
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public void updateNativeFragment(android.app.Fragment fragment, Object pageProperties) {
            if (fragment != null) {
                update(fragment.getActivity(), null, pageProperties);
            }
        }

        @Override
        public void update(Activity activity, String pageNameTemp, Object pagePropertiesTemp) {
            // A null Activity or one marked IJActivityNotTrack is ignored.
            if (activity != null && !(activity instanceof IJActivityNotTrack)) {
                updatePageInfo(activity, pageNameTemp, pagePropertiesTemp);
            }
        }

        public void updatePageInfo(Object page, String pageName, Object pageProperties) {
            // An empty name leaves the current page name unchanged.
            if (!TextUtils.isEmpty(pageName)) {
                getDefaultTracker2().updatePageName(page, pageName);
            }
            // 页面参数支持 HashMap 和 Properties 两种形式
            if (pageProperties instanceof HashMap) {
                // Only HashMap and Properties are applied; any other Map type, or null, updates no
                // properties.
                getDefaultTracker2().updatePageProperties(page, getSpmValidParams((Map<String, String>) pageProperties));
            } else if (pageProperties instanceof Properties) {
                getDefaultTracker2().updatePageProperties(page, getSpmValidParams(ConfigLoader.toMap((Properties) pageProperties)));
            }
        }

        public void updatePageUrl2(Object page, String url) {
            // A null URL is ignored, and any failure while parsing or updating is swallowed.
            if (url != null) {
                try {
                    getDefaultTracker2().updatePageUrl(page, Uri.parse(url));
                } catch (Exception e) {
                    // do nothing
                }
            }
        }

        @Override
        public void leave(Activity activity) {
            if (!(activity instanceof IJActivityNotTrack)) {
                leavePage(activity);
            }
        }

        public void leavePage(Object page) {
            getDefaultTracker2().pageDisAppear(page);
        }

        /**
         * Properties are first turned into a map by ConfigLoader; both forms pass the spm clean-up
         * before becoming the next page's properties.
         */
        public void updateNextPageProps(Object props) {
            if (props instanceof HashMap) {
                getDefaultTracker2().updateNextPageProperties(getSpmValidParams((HashMap) props));
            } else if (props instanceof Properties) {
                getDefaultTracker2().updateNextPageProperties(getSpmValidParams(ConfigLoader.toMap((Properties) props)));
            }
        }

        @Override
        public void click(View view, Object controlName, Map<String, String> controlProperties) {
            // A null view gives a null context, which makes the hit fall back to the "JuMain" page
            // name.
            sendClickHit(view != null ? view.getContext() : null, controlName, controlProperties);
        }

        /**
         * The page name comes from the Activity, or from the base context of a ContextThemeWrapper
         * such as a dialog's themed context; any other context leaves it empty.
         */
        public void sendClickHit(Context context, Object controlName, Map<String, String> controlProperties) {
            String pageName = null;
            if (context instanceof Activity) {
                pageName = JTrack.PageTrackHelper.getPageName((Activity) context);
            } else if (context instanceof ContextThemeWrapper) {
                Context rawContext = ((ContextThemeWrapper) context).getBaseContext();
                if (rawContext instanceof Activity) {
                    pageName = JTrack.PageTrackHelper.getPageName((Activity) rawContext);
                }
            }
            // An unresolved or empty page name becomes "JuMain", so every click hit has a page.
            pageName = TextUtils.isEmpty(pageName) ? "JuMain" : pageName;
            UTHitBuilders.UTControlHitBuilder builder = new UTHitBuilders.UTControlHitBuilder(pageName, String.valueOf(controlName));
            builder.setProperties(getSpmValidParams(controlProperties));
            getDefaultTracker2().send(builder.build());
        }

        /**
         * Like sendClickHit but with the page given directly; the control name is turned into text
         * with String.valueOf, so null becomes "null".
         */
        public void sendClickHitWithPage(String pageName, Object controlName, Map<String, String> controlProperties) {
            pageName = TextUtils.isEmpty(pageName) ? "JuMain" : pageName;
            UTHitBuilders.UTControlHitBuilder builder = new UTHitBuilders.UTControlHitBuilder(pageName, String.valueOf(controlName));
            builder.setProperties(getSpmValidParams(controlProperties));
            getDefaultTracker2().send(builder.build());
        }

        @Override
        public void ext(String eventId, Map<String, String> extProperties) {
            // Custom hits send the properties as given, without the spm clean-up used by clicks.
            UTHitBuilders.UTCustomHitBuilder customHitBuilder = new UTHitBuilders.UTCustomHitBuilder(eventId);
            customHitBuilder.setProperties(extProperties);
            getDefaultTracker2().send(customHitBuilder.build());
        }

        /**
         * Page resolution mirrors sendClickHit; only the hit type differs.
         */
        public void sendExposeHit(Context context, Object controlName, Map<String, String> controlProperties) {
            String pageName = null;
            if (context instanceof Activity) {
                pageName = JTrack.PageTrackHelper.getPageName((Activity) context);
            } else if (context instanceof ContextThemeWrapper) {
                Context rawContext = ((ContextThemeWrapper) context).getBaseContext();
                if (rawContext instanceof Activity) {
                    pageName = JTrack.PageTrackHelper.getPageName((Activity) rawContext);
                }
            }
            pageName = TextUtils.isEmpty(pageName) ? "JuMain" : pageName;
            // Exposure properties skip the spm clean-up before being sent.
            sendCustomHit(pageName, String.valueOf(controlName), controlProperties);
        }

        public void sendCustomHit(String pageName, String actionName, Map<String, String> actionProperties) {
            // Builds a raw custom hit with the fixed value 2201, the action name and the
            // properties, leaving the other two arguments null; it uses the analytics default
            // tracker directly, without the getDefaultTracker2 fallback.
            UTOriginalCustomHitBuilder builder = new UTOriginalCustomHitBuilder(pageName, 2201, actionName, null, null, actionProperties);
            UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
        }
    }

    /**
     * 整理spm字段 <br>
     * 1、spm有效时，移除有效的spm-url <br>
     * 2、spm无效而spm-url有效，则用spm-url替换spm值，并移除 spm-url <br>
     */
    public static Map<String, String> getSpmValidParams(Map<String, String> params) {
        // 覆盖规则 1）spm优先级大于spm-url 2）spm参数错误，则考虑从spm-url替换
        if (params != null) {
            // A valid spm wins; a valid spm-url next to it is removed, while an invalid spm-url is
            // left in place.
            if (SpmUtil.isSpmValid(params.get("spm"))) {
                if (SpmUtil.isSpmValid(params.get("spm-url"))) {
                    params.remove("spm-url");
                }
            } else {
                // With an invalid or missing spm, a valid spm-url is moved into spm; for example
                // {spm-url=v} becomes {spm=v}.
                if (SpmUtil.isSpmValid(params.get("spm-url"))) {
                    params.put("spm", params.get("spm-url"));
                    params.remove("spm-url");
                }
            }
        }
        // The same map object is returned after in-place changes, so the caller's map is modified
        // too; null input returns null.
        return params;
    }

    /**
     * spm-url有效时，用spm-url覆盖spm，并移除 spm-url
     */
    public static Map<String, String> getBoxsysSpmValidParam(Map<String, String> params) {
        // Unlike getSpmValidParams, a valid spm-url always overwrites spm, even when spm is
        // already valid.
        if (params != null) {
            if (SpmUtil.isSpmValid(params.get("spm-url"))) {
                params.put("spm", params.get("spm-url"));
                params.remove("spm-url");
            }
        }

        return params;
    }

    /**
     * Recent clicked item and brand ids, each kept in insertion order and capped at 30 entries by
     * the cache methods.
     */
    private static final ArrayList<String> clickedItemIds = new ArrayList<>();
    private static final ArrayList<String> clickedBrandIds = new ArrayList<>();

    /**
     * Null or empty ids are ignored.
     */
    public static void cacheClickedItemId(String itemId) {
        if (itemId != null && itemId.length() != 0 && clickedItemIds != null) {
            // When the list is full the oldest id is dropped before the duplicate check, even if
            // the new id is already present.
            if (clickedItemIds.size() == 30) {
                clickedItemIds.remove(0);
            }
            // An id already in the list keeps its old position instead of moving to the end.
            if (!clickedItemIds.contains(itemId)) {
                clickedItemIds.add(itemId);
            }
        }
    }

    private static ArrayList<String> getClickedItemIds() {
        return clickedItemIds;
    }

    public static void cacheClickedBrandId(String brandId) {
        if (brandId != null && brandId.length() != 0 && clickedBrandIds != null) {
            if (clickedBrandIds.size() == 30) {
                clickedBrandIds.remove(0);
            }
            if (!clickedBrandIds.contains(brandId)) {
                clickedBrandIds.add(brandId);
            }
        }
    }

    private static ArrayList<String> getClickedBrandIds() {
        return clickedBrandIds;
    }

    /**
     * Builds "items:" ids joined by "^" and ended with ";", then "brands:" ids joined by "^"; for
     * example items [a, b] and brands [x] give "items:a^b;brands:x", and empty lists give "".
     */
    public static String getClickedItemsAndBrands() {
        String out = new String();
        ArrayList<String> clickedItems = getClickedItemIds();
        ArrayList<String> clickedBrands = getClickedBrandIds();
        if (clickedItems.size() != 0) {
            out += "items:";
            for (int i = 0; i < clickedItems.size(); i++) {
                out += clickedItems.get(i);
                // Only the item section ends with ";", which separates it from a following brands
                // section.
                if (i == clickedItems.size() - 1) {
                    out += ";";
                } else {
                    out += "^";
                }
            }
        }
        if (clickedBrands.size() != 0) {
            out += "brands:";
            for (int i = 0; i < clickedBrands.size(); i++) {
                out += clickedBrands.get(i);
                // The brand section has no closing separator because it is always last.
                if (i != clickedBrands.size() - 1) {
                    out += "^";
                }
            }
        }
        return out;
    }

    /**
     * Empties both id lists, so getClickedItemsAndBrands returns "" until new ids are cached.
     */
    public static void clearClickedItemandBrandIds() {
        if (clickedItemIds != null) {
            clickedItemIds.clear();
        }
        if (clickedBrandIds != null) {
            clickedBrandIds.clear();
        }
    }
}
