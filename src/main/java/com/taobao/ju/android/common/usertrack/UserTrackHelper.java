package com.taobao.ju.android.common.usertrack;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.webkit.WebView;

import com.taobao.ju.android.analytics.ABTestTracker;
import com.taobao.ju.android.adapters.UTMiniInitAdapter;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.usertrack.log.TrackLog;
import com.taobao.ju.android.sdk.util.StringUtil;
import com.taobao.ju.track.JTrack;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.track.spm.PropUtil;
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

/**
 * UserTrackHelper
 * <p/>
 * 用于UT数据上报抽取, 并负责对上报文件的管理
 *
 */
public class UserTrackHelper {

    private static final String TAG = UserTrackHelper.class.getSimpleName();

    //统计key
    public static final UTCtrlParam DEFAULT_CLICK_PARAMS = UTCtrlParam.BTN;

    //可插拔式实现类
    private static DefaultTrackHandler handler;

    /**
     * Maps a control name or caller-chosen key to a click marker. Any non-null value counts as
     * "already clicked" in clickOnlyOnce, even Boolean.FALSE. Only unInit and the clearClickStatus
     * overloads empty it.
     */
    private static final Map<String, Object> clickStatus = new HashMap<String, Object>();

    //记录已点击的itemId
    private static final ArrayList<String> clickedItemIds = new ArrayList<String>();

    //记录已点击的brandId
    private static final ArrayList<String> clickedBrandIds = new ArrayList<String>();

    //get access to a DefaultTrackHandler instance
    private static DefaultTrackHandler getHandler() {
        // The handler is created lazily on first use; every static entry point goes through this
        // method.
        if (handler == null) {
            handler = new DefaultTrackHandler();
        }
        return handler;
    }

    /**
     * init UT SDKs
     */
    public static void init(Application application) {
        TrackLog.d(TAG, "init");
        getHandler().init(application);
    }

    //uninit UT SDKs
    public static void unInit() {
        // The handler's unInit does nothing, so this only clears click statuses. The clicked item
        // and brand id lists are kept.
        TrackLog.d(TAG, "uninit");
        getHandler().unInit();
        //clear cached data
        clearClickStatus();
    }

    /**
     * 页面跳转
     *
     * @param page 当前页面的context
     */
    public static void skipPage(Object page) {
        TrackLog.d(TAG, "skip", page.getClass().getSimpleName());
        getHandler().skipPage(page);
    }

    /**
     * 进入页面
     *
     * @param activity Activity
     */
    public static void enter(Activity activity) {
        TrackLog.d(TAG, "enter", activity.getClass().getSimpleName());
        getHandler().enter(activity);
    }

    /**
     * 进入帮客页面
     *
     * @param page 页面,可以是任意对象
     */
    public static void enterForLuaView(Object page) {
        TrackLog.d(TAG, "enterForLuaView", page.getClass().getSimpleName());
        getHandler().pageAppear(page);
    }

    /**
     * 更新页面名称，如果自动获取的页面名称不满足需求，可以调用此方法更新
     *
     * @param activity Activity
     * @param pageName PageName
     */
    public static void update(Activity activity, String pageName) {
        TrackLog.d(TAG, "update", activity.getClass().getSimpleName(), pageName);
        getHandler().update(activity, pageName);
    }

    /**
     * 更新页面名称和页面spm扩展参数
     *
     * @param activity Activity
     * @param pageName PageName
     * @param props    Map
     */
    public static void update(Activity activity, String pageName, Map<String, String> props) {
        TrackLog.d(TAG, "update", activity.getClass().getSimpleName(), pageName, props);
        getHandler().update(activity, pageName, props);
    }

    /**
     * 更新页面名称和页面spm扩展参数
     *
     * @param page     页面,可以是任意对象
     * @param pageName PageName
     * @param props     Map
     */
    public static void updatePage(Object page, String pageName, HashMap<String,String> props) {
        getHandler().updatePage(page, pageName, props);
    }

    /**
     * 更新页面名称和页面spm扩展参数
     *
     * @param page 页面,可以是任意对象
     * @param pageName PageName
     * @param props     Map
     */
    public static void updateForLuaView(Object page, String pageName, HashMap<String,String> props) {
        TrackLog.d(TAG, "updatePage", page.getClass().getSimpleName(),pageName,props);
        getHandler().updatePage(page, pageName, props);
    }

    /**
     * 更新页面的扩展参数
     *
     * @param activity Activity
     * @param props    Map
     */
    public static void update(Activity activity, Map<String, String> props) {
        TrackLog.d(TAG, "update", activity.getClass().getSimpleName(), props);
        getHandler().update(activity, props);
    }

    /**
     * 更新页面的扩展参数
     *
     * @param fragment Fragment
     * @param props    Map
     */
    public static void update(Fragment fragment, Map<String, String> props) {
        TrackLog.d(TAG, "update", fragment.getActivity() == null ? null : fragment.getActivity().getClass().getSimpleName(), props);
        getHandler().updateFragment(fragment, props);
    }

    /**
     * 更新页面的扩展参数
     *
     * @param fragment android.app.Fragment
     * @param props    Map
     */
    public static void update(android.app.Fragment fragment, Map<String, String> props) {
        TrackLog.d(TAG, "update", fragment.getActivity() == null ? null : fragment.getActivity().getClass().getSimpleName(), props);
        getHandler().updateFragment(fragment, props);
    }

    /**
     * 离开页面
     *
     * @param activity Activity
     */
    public static void leave(Activity activity) {
        TrackLog.d(TAG, "leave", activity.getClass().getSimpleName());
        getHandler().leave(activity);
    }

    /**
     * 离开帮客页面
     *
     * @param page 页面对象
     */
    public static void leaveForLuaView(Object page) {
        TrackLog.d(TAG, "leave", page.getClass().getSimpleName());
        getHandler().pageDisAppear(page);
    }

    /**
     * 更新下一个页面的扩展参数
     *
     * @param props Map
     */
    public static void updateNextPage(Map<String, String> props) {
        getHandler().updateNextPage(props);
    }

    /**
     * 更新下一个页面的扩展参数
     *
     * @param key   String
     * @param value String
     */
    public static void updateNextPage(String key, String value) {
        Map<String, String> props = new HashMap<String, String>();
        props.put(key, value);
        getHandler().updateNextPage(props);
    }

    /**
     * 更新页面名称和页面url
     *
     * @param page 页面对象
     * @param url  Page URL
     */
    public static void updatePageUrl(Object page, String url) {
        getHandler().updatePageUrl(page, url);
    }

    /**
     * 初始化点击状态，用于点击控件只上报一次数据
     *
     * @param key    String
     * @param status Object
     */
    public static void initClickStatus(String key, Object status) {
        if (clickStatus != null) {
            clickStatus.put(key, status);
        }
    }

    /**
     * 清除所有点击状态
     */
    public static void clearClickStatus() {
        if (clickStatus != null) {
            clickStatus.clear();
        }
    }

    /**
     * 清除点击状态
     *
     * @param key String
     */
    public static void clearClickStatus(String key) {
        if (clickStatus != null) {
            if (clickStatus.containsKey(key)) {
                clickStatus.remove(key);
            }
        }
    }

    /**
     * 控件点击事件,skipGoTo为false时更新下一个页面的扩展参数
     *
     * @param trackBuilder ut track构造器
     * @param skipGoTo     是否不更新下一个页面的扩展参数
     */
    public static void click(TrackBuilder2 trackBuilder, boolean skipGoTo) {
        TrackLog.d(TAG, "click", trackBuilder);
        // With skipGoTo false, the builder's params are also set as the next page's properties. A
        // null builder sends nothing.
        if (!skipGoTo && trackBuilder != null) {
            updateNextPage(trackBuilder.getParams());
        }
        if(trackBuilder!=null){
            // A null context makes the handler report this click under the page name "JuMain".
            getHandler().clickWithContext(null, trackBuilder.getCtrlName(),
                    trackBuilder.getParams());
        }
    }

    /**
     * 控件点击事件,附带当前页面的abtest参数
     *
     * @param view         点击控件
     * @param trackBuilder ut track构造器
     * @param skipGoTo     是否不更新下一个页面的扩展参数
     */
    public static void click(View view, TrackBuilder2 trackBuilder, boolean skipGoTo) {
        TrackLog.d(TAG, "click", trackBuilder);
        // The next-page update runs before the abtest entry is added to the builder.
        if (!skipGoTo && trackBuilder != null) {
            updateNextPage(trackBuilder.getParams());
        }
        if (trackBuilder != null) {
            if (view != null) {
                Context context = view.getContext();
                // The abtest value is attached only when the view's context is itself an Activity.
                // Wrapped contexts get no abtest value, though the handler may still resolve their
                // page name.
                if (context != null && context instanceof Activity) {
                    Map<String, String> abTestProps = new HashMap<String, String>();
                    abTestProps.put("abtest", ABTestTracker.getExperimentsByPageName((Activity) context));
                    trackBuilder.add(abTestProps);
                }
            }
            getHandler().click(view, trackBuilder.getCtrlName(), trackBuilder.getParams());
        }
    }

    /**
     * 控件点击事件,附带当前页面的abtest参数
     *
     * @param context      context
     * @param trackBuilder ut track构造器
     * @param skipGoTo     是否不更新下一个页面的扩展参数
     */
    public static void click(Context context, TrackBuilder2 trackBuilder, boolean skipGoTo) {
        TrackLog.d(TAG, "click", trackBuilder);
        if (!skipGoTo && trackBuilder != null) {
            updateNextPage(trackBuilder.getParams());
        }
        if (trackBuilder != null) {
            if (context != null && context instanceof Activity) {
                Map<String, String> abTestProps = new HashMap<String, String>();
                abTestProps.put("abtest", ABTestTracker.getExperimentsByPageName((Activity) context));
                trackBuilder.add(abTestProps);
            }
            getHandler().clickWithContext(context, trackBuilder.getCtrlName(), trackBuilder.getParams());
        }
    }

    /**
     * 不带事件规则的点击埋点
     *
     * @param pageName PageName
     * @param ctrlName 控件名称
     * @param params   事件参数
     */
    public static void clickWithoutRule(String pageName, String ctrlName, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<String, String>();
        }
        // The caller's map receives the "abtest" entry directly. A null map is replaced by a new
        // one.
        params.put("abtest", ABTestTracker.getExperimentsByPageName(pageName));
        getHandler().clickWithPageName(pageName, ctrlName, params);
    }

    /**
     * 带abtest实验参数的点击事件,没有实验数据时不上报
     *
     * @param view         点击控件
     * @param trackBuilder ut track构造器
     * @param skipGoTo     是否不更新下一个页面的扩展参数
     * @param abTestPage   实验所属页面
     * @param abTestKey    实验标识
     */
    public static void clickForABTest(View view, TrackBuilder2 trackBuilder, boolean skipGoTo, String abTestPage,
                                      String abTestKey) {
        TrackLog.d(TAG, "click", trackBuilder);
        // Nothing is reported, and the next page is not updated, unless ABTestTracker has a
        // non-empty experiment string for this page and key.
        if (trackBuilder != null && !TextUtils.isEmpty(ABTestTracker.getExperiments(abTestPage, abTestKey))) {
            Map<String, String> experimentProps = new HashMap<String, String>();
            experimentProps.put("abtest", ABTestTracker.getExperiments(abTestPage, abTestKey));
            trackBuilder.add(experimentProps);
            String ctrlName = trackBuilder.getCtrlName();
            // The control name gets an "abtest_" prefix unless it already is exactly "abtest". For
            // example, "buy" becomes "abtest_buy", while "abtest" stays "abtest".
            String abTestCtrlName = !"abtest".equals(ctrlName) ? "abtest_" + ctrlName : ctrlName;
            if (!skipGoTo) {
                updateNextPage(trackBuilder.getParams());
            }
            // This branch dereferences view without a null check, unlike click(View, ...).
            Context context = view.getContext();
            if (context != null && context instanceof Activity) {
                Map<String, String> abTestProps = new HashMap<String, String>();
                abTestProps.put("abtest", ABTestTracker.getExperimentsByPageName((Activity) context));
                trackBuilder.add(abTestProps);
            }
            getHandler().click(view, abTestCtrlName, trackBuilder.getParams());
        }
    }

    /**
     * 点击事件，单击只上报一次數據
     *
     * @param key          String
     * @param view         点击控件
     * @param trackBuilder ut TrackBuilder
     */
    public static void clickOnlyOnce(String key, View view, TrackBuilder2 trackBuilder) {
        // A key that is absent and a key mapped to null both count as "not clicked yet".
        Object status = null;
        if (clickStatus != null) {
            if (clickStatus.containsKey(key)) {
                status = clickStatus.get(key);
            }
        }
        // After the first report the key is set to true, so later calls with the same key send
        // nothing until the status is cleared.
        if (status == null) {
            click(view, trackBuilder, true);
            if (clickStatus != null) {
                clickStatus.put(key,true);
            }
        }
    }

    /**
     * 点击事件，单击只上报一次数据并设置状态，默认ctrl为btn
     *
     * @param view         点击控件
     * @param trackBuilder ut track构造器
     */
    public static void initClickStatusAndClick(View view, TrackBuilder2 trackBuilder) {
        // Marks the control as clicked before reporting. skipGoTo is true, so the next page's
        // properties are left unchanged.
        initClickStatus(getCtrlNameOrDefault(trackBuilder), true);
        click(view, trackBuilder, true);
    }

    /**
     * 点击事件，单击只上报一次数据并设置状态
     *
     * @param ctrl         控件名称
     * @param view         点击控件
     * @param trackBuilder ut track构造器
     */
    public static void initClickStatusAndClick(View view, String ctrl, TrackBuilder2 trackBuilder) {
        initClickStatus(ctrl == null ? DEFAULT_CLICK_PARAMS.name() : ctrl, true);
        click(view, trackBuilder, true);
    }

    /**
     * 点击事件，单击只上报一次数据并设置状态
     *
     * @param pageName     页面名称
     * @param ctrl         控件
     * @param view         点击控件
     * @param trackBuilder ut track构造器
     */
    public static void initClickStatusAndClick(String pageName, String ctrl, View view,
                                               TrackBuilder2 trackBuilder) {
        // pageName is not used when building the status key or the click.
        initClickStatus(ctrl == null ? DEFAULT_CLICK_PARAMS.name() : ctrl, true);
        click(view, trackBuilder, true);
    }

    /**
     * 点击事件，单击只上报一次数据并设置状态,默认ctrl为btn
     *
     * @param pageName     页面名称
     * @param view         点击控件
     * @param trackBuilder ut track构造器
     */
    public static void initClickStatusAndClick(String pageName, View view, TrackBuilder2
            trackBuilder) {
        initClickStatus(getCtrlNameOrDefault(trackBuilder), true);
        click(view, trackBuilder, true);
    }

    /**
     * 判断是否为第一次点击,默认ctrl为btn
     *
     * @param view         点击控件
     * @param trackBuilder ut track构造器
     */
    public static void hasNoClickStatusThenClick(View view, TrackBuilder2 trackBuilder) {
        // This is the counterpart of initClickStatusAndClick. A status set there suppresses
        // exactly one later call here, and that call consumes the status. With no status set, the
        // click is reported and clearClickStatus on the absent key does nothing.
        String ctrl = getCtrlNameOrDefault(trackBuilder);
        if (clickStatus != null) {
            if (clickStatus.containsKey(ctrl)) {
                clearClickStatus(ctrl);
            } else {
                click(view, trackBuilder, true);
                clearClickStatus(ctrl);
            }
        }
    }

    private static String getCtrlNameOrDefault(TrackBuilder2 trackBuilder){
        return (trackBuilder != null && trackBuilder
                .getCtrlName() != null) ? trackBuilder.getCtrlName() : DEFAULT_CLICK_PARAMS
                .toString();
    }


    /**
     * H5 页面统计扩展方法。
     *
     * @param webview Pass in {@link android.webkit.WebView} Object that loads H5 page.
     * @param arg1    Pass in customized event data. Can be an encoded URL.
     */
    public static void h5Click(WebView webview, String arg1) {
        TBS.h5UT(arg1, webview);
    }

    /**
     * H5页面请求UT统计。
     *
     * @param url H5页面地址，可以是Encoded URL 或 String
     */
    public static void setH5Url(String url) {
        TBS.setH5Url(url);
        //take all querie parameters from hybrid url and touch the next page
        if(!TextUtils.isEmpty(url)){
            try {
                Uri uri = Uri.parse(url);
                // Opaque URIs such as "mailto:x" are skipped, because Uri.getQueryParameterNames
                // throws for non-hierarchical URIs.
                if(uri!=null && uri.isHierarchical()){
                    Set<String> names = uri.getQueryParameterNames();
                    if(names!=null && names.size()>0){
                        Map<String,String> props = new HashMap<String, String>();
                        // Every query parameter of the H5 URL is passed on to the next page. For a
                        // repeated name, getQueryParameter gives only the first decoded value.
                        for (String name:names){
                            if(name!=null){
                                props.put(name,uri.getQueryParameter(name));
                            }
                        }
                        updateNextPage(props);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // When parsing fails, the URL is reported as a custom EVENT so it is not lost.
                TrackBuilder ext = TrackBuilder.make(UTCtrlParam.EVENT).add(ParamType.PARAM_URL
                        .name, url);
                ext(ext);
            }
        }
    }

    /**
     * 设置一个进入H5页面的标示
     *
     * @param activity 当前会话对应的Activity
     */
    public static void setIsH5(Activity activity) {
        final UTTracker utTracker = getDefaultTracker();
        utTracker.updatePageStatus(activity, UTPageStatus.UT_H5_IN_WebView);
    }

    /**
     * 事件统计.
     *
     * @param ev 事件类型
     */
    public static void ext(TrackBuilder ev) {
        TrackLog.d(TAG, "ext", ev);
        if (ev != null) {
            getHandler().ext(ev.getCtrlName(), ev.getParams());
        }
    }

    /**
     * 事件统计(自定义event).
     *
     * @param ctrlName track事件名
     * @param ev       追加的参数
     */
    public static void ext(String ctrlName, TrackBuilder ev) {
        TrackLog.d(TAG, "ext", ctrlName, ev);
        if (ev != null) {
            // The event name comes from ctrlName; the builder's own control name is ignored and
            // only its params are sent.
            getHandler().ext(ctrlName, ev.getParams());
        }
    }

    /**
     * 曝光事件统计.
     *
     * @param context context
     * @param ev      事件类型
     */
    public static void expose(Context context, TrackBuilder2 ev) {
        TrackLog.d(TAG, "expose", ev);
        if (ev != null) {
            getHandler().exposeWithContext(context, ev.getCtrlName(), ev.getParams());
        }
    }

    /**
     * 不带事件规则的曝光型埋点
     *
     * @param pagename PageName
     * @param eventId  Event Id
     * @param params   事件参数
     */
    public static void exposeWithoutRule(String pagename, String eventId,
                                         Map<String, String> params) {
        getHandler().exposeOriginal(pagename, eventId, params);
    }

    /**
     * 事件统计(自定义event).
     *
     * @param eventId Event Id
     * @param params  事件参数
     */
    public static void extWithoutRule(String eventId, Map<String, String> params) {
        getHandler().ext(eventId, params);
    }

    /**
     * 注册用户
     *
     * @param userId 自有Id，需要应用自己定义和管理客户Id
     */
    public static void userRegister(String userId) {
        UTAnalytics.getInstance().userRegister(userId);
    }

    /**
     * For Android客户端， 将指定用户ID更新为当前用户
     *
     * @param userId 自有Id，需要应用自己定义和管理客户Id
     */
    public static void updateUserAccount(String userId) {
        // The nick defaults to an empty string.
        updateUserAccount(userId, "");
    }

    /**
     * For Android客户端， 将指定用户ID更新为当前用户
     *
     * @param userId 用户id,String类型
     * @param nick   nick
     */
    public static void updateUserAccount(String userId, String nick) {
        UTAnalytics.getInstance().updateUserAccount(userId, nick);
    }

    public static void reportSpdn() {
    }


    /**
     * 更新全局参数，之后所有页面携带
     *
     * @param props 全局参数
     */
    public static void updateSessionProperties(HashMap props) {
        // A null map is ignored. Otherwise the UT session properties are updated and carried by
        // later pages, per the method's own description.
        if (props != null) {
            UTAnalytics.getInstance().updateSessionProperties(props);
        }
    }

    /**
     * 获取专场名+坑位横轴纵轴+坑位类型拼串结果
     *
     * @param name 专场名称
     * @param x    横轴
     * @param y    纵轴
     * @param type 坑位类型
     * @return String
     */
    public static String getParam(String name, String x, String y, String type) {
        StringBuffer buffer = new StringBuffer();
        // Empty parts get defaults: "默认" for name and type, "-1" for x and y. For example, ("",
        // "2", null, "a") gives "默认_2_-1_a".
        buffer.append((StringUtil.isEmpty(name) ? "默认" : name)).append("_");
        buffer.append((StringUtil.isEmpty(x) ? "-1" : x)).append("_");
        buffer.append((StringUtil.isEmpty(y) ? "-1" : y)).append("_");
        buffer.append((StringUtil.isEmpty(type) ? "默认" : type));
        return buffer.toString();
    }

    /**
     * 获取第几页中第几行的坑位
     *
     * @param page 页码
     * @param line 行号
     * @return String
     */
    public static String getPager(int page, int line) {
        // For example, page 1 and line 3 give "P_1_L_3".
        String obj = "P_" + page;
        obj += "_L_" + line;
        return obj;
    }

    /**
     * 为活动页面更新跳转到详情页的Spm信息
     *
     *@param params
     *            ,Params to be updated.
     * @return Map
     */
    public static Map<String, String> updateNextAndGetClickParams(JTrackParams params) {
        // The detail-expose params become the next page's properties; the click params are
        // returned for the caller to report.
        updateNextPage(JTrackParams.getDetailExposeParams(params));
        return JTrackParams.getClickParams(params);
    }

    /**
     * 为活动页面更新跳转到详情页的Spm信息
     *
     * @param params ,Params to be updated.
     * @return Serializable
     */
    public static Serializable updateNextAndGetSerializableDetailExposeParams(JTrackParams params) {
        updateNextPage(JTrackParams.getDetailExposeParams(params));
        return JTrackParams.getSerializableDetailExposeParams(params);
    }

    /**
     * 获取DefaultTracker,避免UTAnalytics.getInstance().getDefaultTracker()出异常
     *
     * @return UTTracker
     */
    public static UTTracker getDefaultTracker() {
        // Never returns null: on any exception or a null tracker, a new UTTracker is returned
        // instead.
        UTTracker utTracker;
        try {
            utTracker = UTAnalytics.getInstance().getDefaultTracker();
            if (utTracker == null) {
                utTracker = new UTTracker();
            }
        } catch (Exception e) {
            utTracker = new UTTracker();
        }
        return utTracker;
    }

    /**
     * 缓存已点击的itemId
     *
     * @param id item id
     */
    public static void cacheClickedItemId(String id) {
        if (id != null && id.length() != 0) {
            if (clickedItemIds != null) {
                // The list is capped at 30 entries, and the oldest entry is dropped first. The
                // eviction runs before the duplicate check. So re-adding an id to a full list that
                // already holds it drops the oldest entry, does not add the id, and leaves 29
                // entries.
                if (clickedItemIds.size() == 30) {
                    clickedItemIds.remove(0);
                }
                if (!clickedItemIds.contains(id)) {
                    clickedItemIds.add(id);
                }
            }
        }
    }

    /**
     * 获取已点击的itemId
     *
     * @return ArrayList<String>
     */
    private static ArrayList<String> getClickedItemIds() {
        return clickedItemIds;
    }

    /**
     * 缓存已点击的brandId
     *
     * @param id brand id
     */
    public static void cacheClickedBrandId(String id) {
        if (id != null && id.length() != 0) {
            if (clickedBrandIds != null) {
                // The cap and eviction order are the same as for item ids: at most 30 entries,
                // oldest dropped before the duplicate check.
                if (clickedBrandIds.size() == 30) {
                    clickedBrandIds.remove(0);
                }
                if (!clickedBrandIds.contains(id)) {
                    clickedBrandIds.add(id);
                }
            }
        }
    }

    /**
     * 返回已点击的brandId数组
     *
     * @return ArrayList<String>
     */
    private static ArrayList<String> getClickedBrandIds() {
        return clickedBrandIds;
    }

    /**
     * 获取已点击的itemId和brandId
     */
    public static String getClickedItemsAndBrands() {
        // Output format: items joined by "^" and ended by ";", then brands joined by "^" with no
        // terminator. For example, items [a, b] and brands [x, y] give "items:a^b;brands:x^y".
        // Brands only gives "brands:x^y", and both lists empty give "".
        String itemIdStr = new String();
        ArrayList<String> ids = getClickedItemIds();
        ArrayList<String> brands = getClickedBrandIds();
        //组装Itemids

        if (ids.size() != 0) {
            itemIdStr += "items:";
            for(int i = 0, size = ids.size(); i < size; ++i) {
                itemIdStr += ids.get(i);
                if(i == size -1){
                    itemIdStr += ";";
                }else{
                    itemIdStr += "^";
                }
            }

        }

        if(brands.size() != 0){
            itemIdStr += "brands:";
            for (int i = 0, size = brands.size(); i < size; ++i) {
                itemIdStr += brands.get(i);
                if( i != (size-1)){
                    itemIdStr += "^";
                }
            }
        }
        return itemIdStr;
    }

    public static void clearClickedItemandBrandIds() {
       if(clickedItemIds != null){
           clickedItemIds.clear();
       }

        if(clickedBrandIds != null){
            clickedBrandIds.clear();
        }
    }

    /**返回 滨江所需要的spm参数(在id为 spm/spm-url时 保证存在 spm)
     * @param params Map
     * @return Map
     */
    public static Map<String, String> getSpmValidParams(Map<String, String> params){
        // The map is modified in place and the same instance is returned; null stays null. A valid
        // "spm" wins and any valid "spm-url" is removed. Otherwise a valid "spm-url" is moved into
        // "spm". An invalid "spm-url" next to a valid "spm" is left in the map.
        if(params != null){
            if(SpmUtil.isSpmValid(params.get("spm"))){
                if(SpmUtil.isSpmValid(params.get("spm-url"))){
                    params.remove("spm-url");
                }
            }else{
                if(SpmUtil.isSpmValid(params.get("spm-url"))){
                    params.put("spm",params.get("spm-url"));
                    params.remove("spm-url");
                }
            }
        }
        return params;
    }

    /**返回 滨江所需要的spm参数(在id为 spm/spm-url时 保证存在 spm)
     * @param params Map
     * @return Map
     */
    public static Map<String, String> getBoxsysSpmValidParam(Map<String, String> params){
        if(params!=null) {
            // Unlike getSpmValidParams, a valid "spm-url" always overwrites "spm", even when "spm"
            // is already valid. The map is changed in place.
            if (SpmUtil.isSpmValid(params.get("spm-url"))) {
                params.put("spm", params.get("spm-url"));
                params.remove("spm-url");
            }
        }
        return params;
    }

    /**
     * 默认的统计处理工具，目前接入的ut的统计
     */
    static class DefaultTrackHandler implements IJUt {

        /**
         * Init UT SDKs
         *
         * @param application Application
         */
        @Override
        public void init(Application application) {
            initConfigs(application);
            // The track configs are set up before UT mini is initialised.
            UTMiniInitAdapter.initForUTMini(application);
        }

        private void initConfigs(Application application){
            // JTrack.init runs before the CSV file names are set on the page, ctrl and ext
            // configs. pageConfig supplies the page names used by clickWithContext and
            // exposeWithContext.
            JTrack.init(application);
            JTrack.Page.setCsvFileName("ut-page-config.csv");
            JTrack.Ctrl.setCsvFileName("ut-ctrl-config.csv");
            JTrack.Ext.setCsvFileName("ut-ext-config.csv");
        }

        /**
         * uninit UT SDKs
         */
        @Override
        public void unInit() {
            //DO NOTHING
        }

        /**
         * 页面跳转
         *
         * @param page page context
         */
        public void skipPage(Object page) {
            UserTrackHelper.getDefaultTracker().skipPage(page);
        }

        /**
         * 进入页面
         *
         * @param activity Activity
         */
        @Override
        public void enter(Activity activity) {
            // Activities implementing IJActivityNotTrack are never reported as entered. Pages
            // routed through enterForLuaView skip this check.
            if (!(activity instanceof IJActivityNotTrack)) {
                pageAppear(activity);
            }
        }

        /**
         * 页面出现，插入帮客接口。
         *
         * @param page Page Object
         */
        public void pageAppear(Object page) {
            UserTrackHelper.getDefaultTracker().pageAppear(page);
        }

        /**
         * 进入页面
         *
         * @param activity Activity
         * @param pageName PageName
         */
        @Override
        public void enter(Activity activity, String pageName) {
            if (!(activity instanceof IJActivityNotTrack)) {
                pageAppear(activity, pageName);
            }
        }

        /**
         * 页面出现，插入帮客接口。
         *
         * @param page     Page Object
         * @param pageName um统计过的pageName
         */
        public void pageAppear(Object page, String pageName) {
            UserTrackHelper.getDefaultTracker().pageAppear(page, pageName);
        }

        /**
         * 进入页面
         *
         * @param activity Activity
         * @param pageName PageName
         * @param props    页面参数，需更新到默认的tracker中
         */
        @Override
        public void enter(Activity activity, String pageName, Object props) {
            if (!(activity instanceof IJActivityNotTrack)) {
                pageAppearWithProps(activity, pageName, props);
            }
        }

        /**
         * 页面出现，插入帮客接口。
         *
         * @param page     Page Object
         * @param pageName um统计过的pageName
         * @param props    页面参数，需更新到默认的tracker中
         */
        public void pageAppearWithProps(Object page, String pageName, Object props) {
            // pageAppear runs first, then props are applied with a null page name, so the name
            // passed to pageAppear is kept.
            UserTrackHelper.getDefaultTracker().pageAppear(page, pageName);
            updatePage(page, null, props);
        }

        /**
         * 更新页面名称，如果自动获取的页面名称不满足需求，可以调用此方法更新
         *
         * @param activity Activity
         * @param pageName PageName
         */
        @Override
        public void update(Activity activity, String pageName) {
            update(activity, pageName, (Object) null);
        }

        /**
         * 更新页面的扩展参数
         *
         * @param activity Activity
         * @param props    Map
         */
        @Override
        public void update(Activity activity, Object props) {
            update(activity, null, props);
        }

        public void updateFragment(Fragment fragment, Object props) {
            if (fragment != null) {
                update(fragment.getActivity(), null, props);
            }
        }

        /**
         * android.app.Fragment.getActivity exists only from API 11.
         */
        @TargetApi(11)
        public void updateFragment(android.app.Fragment fragment, Object props) {
            if (fragment != null) {
                update(fragment.getActivity(), null, props);
            }
        }

        /**
         * 更新页面名称和页面spm扩展参数
         *
         * @param activity Activity
         * @param pageName PageName
         * @param props    Map
         */
        @Override
        public void update(Activity activity, String pageName, Object props) {
            // A null activity, or one marked IJActivityNotTrack, is ignored. A detached fragment's
            // null activity therefore becomes a no-op here.
            if (activity != null && !(activity instanceof IJActivityNotTrack)) {
                updatePage(activity, pageName, props);
            }
        }

        /**
         * 更新页面名称和页面spm扩展参数
         *
         * @param page     Page Object
         * @param pageName PageName
         * @param props    Map
         */
        public void updatePage(Object page, String pageName, Object props) {
            // An empty page name leaves the tracked name unchanged and registers no AB test info.
            // Props that are neither HashMap nor Properties are ignored.
            if (!TextUtils.isEmpty(pageName)) {
                UserTrackHelper.getDefaultTracker().updatePageName(page, pageName);
                ABTestTracker.registerABTestInfoOnPage(pageName);
            }
            if (props != null) {
                //hashmap
                if (props instanceof HashMap) {
                    UserTrackHelper.getDefaultTracker().updatePageProperties(page, UserTrackHelper.getSpmValidParams((Map<String, String>) props));
                } 
                //Properties
                else if (props instanceof Properties) {
                    UserTrackHelper.getDefaultTracker().updatePageProperties(page, UserTrackHelper.getSpmValidParams(PropUtil.toMap((Properties) props)));
                }
            }
        }

        /**
         * 更新页面名称和页面url
         *
         * @param page Page Object
         * @param url  Page URL
         */
        public void updatePageUrl(Object page, String url) {
            if (url != null) {
                try {
                    // A null URL is ignored, and any exception from parsing or the tracker is
                    // swallowed.
                    Uri uri = Uri.parse(url);
                    UserTrackHelper.getDefaultTracker().updatePageUrl(page, uri);
                } catch (Exception e) {
                }
            }
        }

        /**
         * 移除页面
         *
         * @param activity Activity
         */
        @Override
        public void leave(Activity activity) {
            // This uses the same IJActivityNotTrack opt-out as enter, so marked activities also
            // send no disappear event.
            if (!(activity instanceof IJActivityNotTrack)) {
                pageDisAppear(activity);
            }
        }

        /**
         * 页面消失，插入帮客接口。
         *
         * @param page Page Object
         */
        public void pageDisAppear(Object page) {
            UserTrackHelper.getDefaultTracker().pageDisAppear(page);
        }

        /**
         * 更新下一个页面的扩展参数
         *
         * @param props 页面参数,目前支持HashMap和Properties
         */
        public void updateNextPage(Object props) {
            // Only HashMap and Properties are forwarded. Any other Map, such as a TreeMap passed
            // to updateNextPage(Map), is silently dropped, and so is null.
            if (props instanceof HashMap) {
                // getSpmValidParams rewrites the spm keys of the caller's map in place before it
                // is handed to the tracker.
                UserTrackHelper.getDefaultTracker().updateNextPageProperties(UserTrackHelper.getSpmValidParams((HashMap<String, String>) props));
            } else if (props instanceof Properties) {
                UserTrackHelper.getDefaultTracker().updateNextPageProperties(UserTrackHelper.getSpmValidParams(PropUtil.toMap((Properties) props)));
            }
        }

        /**
         * 控件点击事件, 默认取view 所在的activity作为context
         *
         * @param view     控件事件
         * @param ctrlName 控件名称
         * @param props    控件更新参数
         */
        @Override
        public void click(View view, Object ctrlName, Map<String, String> props) {
            clickWithContext(view!=null?view.getContext():null,ctrlName,props);
        }

        /** 点击事件控件
         * @param context context
         * @param ctrlName ctrl名称
         * @param props props参数
         */
        public void clickWithContext(Context context, Object ctrlName, Map<String, String> props){
            // The page name comes from the Activity, or from the base context of a single
            // ContextThemeWrapper layer. Deeper wrapping or a non-Activity context falls back to
            // "JuMain".
            String pageName = null;
            if(context!=null)
            {
                if(context instanceof Activity) {
                    pageName = JTrack.Page.getPageName((Activity) context);
                }else if(context instanceof ContextThemeWrapper){
                    context = ((ContextThemeWrapper) context).getBaseContext();
                    if( context instanceof Activity){
                        pageName = JTrack.Page.getPageName((Activity) context);
                    }
                }
            }
            if(!TextUtils.isEmpty(pageName)){
                clickWithPageName(pageName,ctrlName,props);
            }else{
                clickWithPageName("JuMain",ctrlName,props);
            }
        }

        /**点击事件控件,默认带有page name
         * @param pageName pageName
         * @param ctrlName ctrl名称
         * @param props props参数
         */
        public void clickWithPageName(String pageName, Object ctrlName, Map<String, String> props){
            // An empty page name is also mapped to "JuMain", so every control hit carries a page
            // name.
            pageName = TextUtils.isEmpty(pageName)?"JuMain":pageName;
            UTHitBuilders.UTControlHitBuilder builder = new UTHitBuilders.UTControlHitBuilder(pageName, String.valueOf(ctrlName));
            builder.setProperties(UserTrackHelper.getSpmValidParams(props));
            UTTracker utTracker = UserTrackHelper.getDefaultTracker();
            utTracker.send(builder.build());
        }

        /**
         * 事件点击
         *
         * @param ctrlName 事件名称
         * @param props    Map
         */
        @Override
        public void ext(final String ctrlName, final Map<String, String> props) {
            // Unlike clicks, custom events go out without spm normalisation of props.
            UTHitBuilders.UTCustomHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder(ctrlName);
            builder.setProperties(props);

            UTTracker utTracker = UserTrackHelper.getDefaultTracker();
            utTracker.send(builder.build());
        }

        /**
         * 曝光点击
         * @param context context
         * @param ctrlName 事件名称
         * @param props props参数
         */
        public void exposeWithContext(Context context, Object ctrlName, Map<String, String> props){
            String pageName = null;
            if(context!=null)
            {
                if(context instanceof Activity) {
                    pageName = JTrack.Page.getPageName((Activity) context);
                }else if(context instanceof ContextThemeWrapper){
                    context = ((ContextThemeWrapper) context).getBaseContext();
                    if( context instanceof Activity){
                        pageName = JTrack.Page.getPageName((Activity) context);
                    }
                }
            }
            // This uses the same page-name resolution and "JuMain" fallback as clickWithContext.
            pageName = TextUtils.isEmpty(pageName)?"JuMain":pageName;
            exposeOriginal(pageName,String.valueOf(ctrlName),props);
        }

        /**
         * 曝光点击
         * @param pageName pageName
         * @param ctrlName 事件名称
         * @param props props参数
         */
        public void exposeOriginal(String pageName, String ctrlName, Map<String, String> props){
            UTOriginalCustomHitBuilder builder = new UTOriginalCustomHitBuilder(pageName, 2201, ctrlName, null,
                    null,props);
            // This line goes through UTAnalytics directly rather than through the null-safe
            // getDefaultTracker used elsewhere.
            UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
        }
    }
}
