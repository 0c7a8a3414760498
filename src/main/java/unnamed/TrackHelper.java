/*
 * Provides a static analytics facade. Each call is forwarded to a lazily created TrackDelegate,
 * which turns it into page updates and hits on the UT tracker, and page, next-page and control
 * properties pass through normalizeSpm first. Beside that, the class keeps process-wide state.
 * controlParams lets a status click suppress one later trackClickOnce for the same control. Two
 * capped lists of viewed item and brand ids are serialized by buildViewedString. init loads the
 * tracking configs and initialises the tracker library.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.adapters.UTMiniInitAdapter;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.usertrack.log.TrackLog;
import com.taobao.ju.track.JTrack;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.track.interfaces.IJActivityNotTrack;
import com.taobao.ju.track.util.ConfigLoader;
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

public class TrackHelper {

    private final static String tag = TrackHelper.class.getSimpleName();
    /**
     * Keys are control names from statusName, and the only value stored is true. Example for
     * control Buy: trackClickWithStatus sends the click and stores Buy. The next trackClickOnce
     * for Buy sends nothing and removes the key, and the one after that sends again.
     */
    private static final Map<String, Object> controlParams = new HashMap<String, Object>();
    /**
     * Its toString becomes the status key when a builder or its control name is null.
     */
    public static final UTCtrlParam defaultCtrl = UTCtrlParam.BTN;
    private static TrackDelegate delegate;

    /**
     * Created on first use, then shared by every facade method.
     */
    private static TrackDelegate getDelegate() {
        if (delegate == null) {
            delegate = new TrackDelegate();
        }
        return delegate;
    }

    public static void init(Application application) {
        TrackLog.d(tag, "init");
        getDelegate().init(application);

    }

    /**
     * Asks the tracker to skip page tracking for the given object. The logged value is the class's
     * signers, not its name.
     */
    public static void skipPage2(Object object) {
        TrackLog.d(tag, "skip", object.getClass().getSigners());
        getDelegate().skipPage(object);
    }

    /**
     * Activities implementing IJActivityNotTrack are ignored by the delegate. enterLuaPage and
     * leavePageObject reach the tracker with no such check.
     */
    public static void enterPage(Activity activity) {
        TrackLog.d(tag, "enter", activity.getClass().getSimpleName());
        getDelegate().enterPage(activity);
    }

    public static void enterLuaPage(Object activity) {
        TrackLog.d(tag, "enterForLuaView", activity.getClass().getSimpleName());
        getDelegate().pageAppear(activity);
    }

    /**
     * prevPageName is passed as the page name to set. A null or empty value leaves the name
     * unchanged, and no properties are sent.
     */
    public static void updatePageName2(Activity activity, String prevPageName) {
        TrackLog.d(tag, "update", activity.getClass().getSimpleName(), prevPageName);
        getDelegate().updatePageName(activity, prevPageName);
    }

    public static void updatePageProperties2(Activity activity, String prevPageName, Map<String, String> properties) {
        TrackLog.d(tag, "update", activity.getClass().getSimpleName(), prevPageName, properties);
        getDelegate().updatePageInfo(activity, prevPageName, properties);
    }

    /**
     * Goes straight to updatePage, so unlike updatePageInfo it accepts any object and applies no
     * null or IJActivityNotTrack filter. A non-null kv, being a HashMap, passes updatePage's type
     * check.
     */
    public static void updatePageWithProps(Object activity, String pageName, HashMap<String, String> kv) {

        TrackLog.d(tag, "updatePage", activity.getClass().getSimpleName(), pageName, kv);
        getDelegate().updatePage(activity, pageName, kv);
    }

    public static void updateProperties(Activity activity, Map<String, String> properties) {
        TrackLog.d(tag, "update", activity.getClass().getSimpleName(), properties);

        getDelegate().updateProperties(activity, properties);
    }

    /**
     * A fragment not attached to an activity yields a null activity, which updatePageInfo ignores.
     */
    public static void updateFragmentProperties(Fragment fragment, Map<String, String> fragmentPageProperties) {

        TrackLog.d(tag, "update", fragment.getActivity() == null ? null : fragment.getActivity().getClass().getSimpleName(), fragmentPageProperties);
        getDelegate().updateFragmentProperties(fragment, fragmentPageProperties);


    }

    public static void leavePage(Activity activity) {
        TrackLog.d(tag, "leave", activity.getClass().getSimpleName());
        getDelegate().leavePage(activity);
    }

    public static void leavePageObject(Object activity) {
        TrackLog.d(tag, "leave", activity.getClass().getSimpleName());
        getDelegate().pageDisAppear(activity);
    }

    /**
     * Only HashMap and Properties instances are forwarded. Any other Map implementation, or null,
     * is dropped without any error.
     */
    public static void updateNextPageProperties2(Map<String, String> properties) {
        getDelegate().updateNextPageProperties(properties);
    }

    /**
     * A null url is ignored, and parse failures are swallowed in the delegate.
     */
    public static void updatePageUrl(Object object, String url) {
        getDelegate().updatePageUrl(object, url);
    }

    public static void putControlParam(String key, Object value) {
        if (controlParams != null) {
            controlParams.put(key, value);
        }
    }

    public static void removeControlParam(String param) {
        if (controlParams != null && controlParams.containsKey(param)) {
            controlParams.remove(param);
        }
    }

    /**
     * Unless auto is set, the builder's params are also queued as next-page properties. The hit is
     * sent with no context, so its page name falls back to JuMain.
     */
    public static void trackClick(TrackBuilder2 builder, boolean auto) {
        TrackLog.d(tag, "click", builder);
        if (!auto && null != builder) {
            updateNextPageProperties2(builder.getParams());
        }
        if (null != builder) {
            getDelegate().trackControlContext(null, builder.getCtrlName(), builder.getParams());
        }
    }

    /**
     * The hit's page name comes from the view's context; a null view gives JuMain.
     */
    public static void trackViewClick(View view, TrackBuilder2 builder, boolean autoSpm) {
        TrackLog.d(tag, "click", builder);
        if (!autoSpm && null != builder) {
            updateNextPageProperties2(builder.getParams());
        }
        if (null != builder) {
            getDelegate().trackControlView(view, builder.getCtrlName(), builder.getParams());
        }
    }

    public static void trackControl(String pageName, String button, Map<String, String> properties) {
        getDelegate().trackControlPage(pageName, button, properties);
    }

    /**
     * Marks the control as clicked and sends with autoSpm true, so no next-page properties are
     * set.
     */
    public static void trackClickWithStatus(View view, TrackBuilder2 builder) {

        String key = statusName(builder);
        putControlParam(key, true);
        trackViewClick(view, builder, true);
    }

    /**
     * @param pageName  无意义,可传null
     */
    public static void trackClickForPage(String pageName, View view, TrackBuilder2 builder) {
        // Same marking and sending as trackClickWithStatus, with the page taken from the view's
        // context.
        String key = statusName(builder);
        putControlParam(key, true);
        trackViewClick(view, builder, true);
    }

    /**
     * Sends only when no status key is stored for the control, then clears the key either way.
     */
    public static void trackClickOnce(View view, TrackBuilder2 builder) {
        String key = statusName(builder);
        if (controlParams == null || !controlParams.containsKey(key)) {
            trackViewClick(view, builder, true);
        }
        removeControlParam(key);
    }

    private static String statusName(TrackBuilder2 builder) {
        String key = builder == null || builder.getCtrlName() == null ? defaultCtrl.toString() : builder.getCtrlName();
        return key;
    }

    /**
     * The raw url is handed to TBS even when empty. For hierarchical URIs each query parameter is
     * copied into a HashMap and queued as next-page properties, so ?a=1&b=2 gives a=1 and b=2.
     * Opaque URIs, and URIs without a query, set nothing. A runtime failure while parsing sends an
     * EVENT custom hit carrying the url instead.
     */
    public static void updateH5Url(String h5url) {

        TBS.setH5Url(h5url);
        if (!TextUtils.isEmpty(h5url)) {
            try {
                Uri uri = Uri.parse(h5url);
                if (uri.isHierarchical()) {
                    Set<String> keys = uri.getQueryParameterNames();
                    if (keys != null && keys.size() > 0) {
                        Map<String, String> kv = new HashMap<String, String>();
                        for (String key : keys) {
                            if (key != null) {
                                kv.put(key, uri.getQueryParameter(key));
                            }
                        }
                        updateNextPageProperties2(kv);
                    }
                }
            } catch (Exception e) {
                trackExt(TrackBuilder.make(UTCtrlParam.EVENT).add(ParamType.PARAM_URL.name, h5url));
            }
        }

    }

    public static void setH5Page(Activity activity) {
        // Marks the activity's page as shown inside a WebView.
        getTracker().updatePageStatus(activity, UTPageStatus.UT_H5_IN_WebView);
    }

    /**
     * The custom hit is named after the builder's control name; trackExtNamed uses activeName
     * instead. Properties are sent without spm normalization.
     */
    public static void trackExt(TrackBuilder builder) {
        TrackLog.d(tag, "ext", builder);
        if (null != builder) {
            getDelegate().sendCustomHit(builder.getCtrlName(), builder.getParams());
        }
    }

    public static void trackExtNamed(String activeName, TrackBuilder builder) {
        TrackLog.d(tag, "ext", activeName, builder);
        if (builder != null) {
            getDelegate().sendCustomHit(activeName, builder.getParams());
        }
    }

    /**
     * Resolves the page from the context as trackControlContext does, but sends an original custom
     * hit rather than a control hit.
     */
    public static void trackExpose(Context activity, TrackBuilder2 builder) {
        TrackLog.d(tag, "expose", builder);
        if (null != builder) {
            getDelegate().trackControlFromContext(activity, builder.getCtrlName(), builder.getParams());
        }
    }


    public static void trackPage(String pageName, String evenArg, Map<String, String> kv) {

        getDelegate().sendOriginalCustomHit(pageName, evenArg, kv);
    }

    public static void trackCustom(String button, Map<String, String> properties) {
        getDelegate().sendCustomHit(button, properties);
    }

    public static void updateUserNick(String userNick) {
        // Passes an empty user id along with the nick.
        updateUserAccount2(userNick, "");
    }

    public static void updateUserAccount2(String userNick, String userId) {
        UTAnalytics.getInstance().updateUserAccount(userNick, userId);
    }


    // 空方法
    public static void doNothing() {
    }


    /**
     * For example, page 3 and limit 20 give P_3_L_20.
     */
    public static String buildPageLimitKey(int pageNumber, int limitNumber) {
        String el = "P_" + pageNumber;
        return el + "_L_" + limitNumber;
    }

    /**
     * Queues the detail's expose params for the next page and returns its click params for the
     * caller to send.
     */
    public static Map<String, String> trackDetailClick(JTrackParams detailObject) {
        updateNextPageProperties2(JTrackParams.getDetailExposeParams(detailObject));
        return JTrackParams.getClickParams(detailObject);
    }

    public static Serializable trackDetailExpose(JTrackParams detailObject) {
        updateNextPageProperties2(JTrackParams.getDetailExposeParams(detailObject));
        return JTrackParams.getSerializableDetailExposeParams(detailObject);
    }

    /**
     * Never returns null. A null default tracker, or an exception during lookup, falls back to a
     * fresh UTTracker.
     */
    public static UTTracker getTracker() {
        UTTracker tracker;
        try {
            tracker = UTAnalytics.getInstance().getDefaultTracker();
            if (tracker == null) {
                tracker = new UTTracker();
            }
        } catch (Exception e) {
            tracker = new UTTracker();
        }
        return tracker;
    }

    /**
     * Ignores null or empty ids. The list holds at most 30 entries in insertion order: once it
     * reaches 30 the oldest is dropped, and an id already present is not added again.
     */
    public static void addViewedItem(String item) {
        if (item == null || item.length() == 0 || viewedItemIds == null) {
            return;
        }
        if (viewedItemIds.size() == 30) {
            viewedItemIds.remove(0);
        }
        if (!viewedItemIds.contains(item)) {
            viewedItemIds.add(item);
        }
    }

    private static ArrayList<String> getViewedItems() {
        return viewedItemIds;
    }

    /**
     * Same cap and duplicate rule as addViewedItem, applied to the brand list.
     */
    public static void addViewedBrand(String brand) {
        if (brand == null || brand.length() == 0 || viewedBrandIds == null) {
            return;
        }
        if (viewedBrandIds.size() == 30) {
            viewedBrandIds.remove(0);
        }
        if (!viewedBrandIds.contains(brand)) {
            viewedBrandIds.add(brand);
        }
    }

    private static ArrayList<String> getViewedBrands() {
        return viewedBrandIds;
    }

    /**
     * Items are joined by ^ and closed with a semicolon, while brands are joined by ^ with no
     * terminator. Example: items a and b with brand x give items:a^b;brands:x. If both lists are
     * empty the result is an empty string.
     */
    public static String buildViewedString() {

        String clks = new String();
        ArrayList<String> items = getViewedItems();
        ArrayList<String> brands = getViewedBrands();
        if (items.size() != 0) {
            clks += "items:";
            for (int i = 0; i < items.size(); i++) {
                clks += items.get(i);
                if (i == items.size() - 1) {
                    clks += ";";
                } else {
                    clks += "^";
                }
            }
        }
        if (brands.size() != 0) {
            clks += "brands:";
            for (int i = 0; i < brands.size(); i++) {
                clks += brands.get(i);
                if (i != brands.size() - 1) {
                    clks += "^";
                }
            }
        }

        return clks;
    }

    /**
     * Process-wide lists shared by the add, build and clear methods, with the oldest entry first.
     */
    private static final ArrayList<String> viewedItemIds = new ArrayList<String>();
    private static final ArrayList<String> viewedBrandIds = new ArrayList<String>();

    public static void clearViewed() {
        if (viewedItemIds != null) {
            viewedItemIds.clear();
 
        }

        if (viewedBrandIds != null) {
            viewedBrandIds.clear();

        }
    }


    /**
     * 有spm时丢弃spm-url，否则将spm-url替换成spm
     */
    public static Map<String, String> normalizeSpm(Map<String, String> kv) {
        // Mutates and returns the same map, and a null map comes back as null. Examples: spm-url y
        // alone becomes spm y, and spm x with spm-url y becomes spm x only.
        if (kv != null) {
            String spm = kv.get("spm");
            if (!TextUtils.isEmpty(spm)) {
                String spmUrl = kv.get("spm-url");
                if (!TextUtils.isEmpty(spmUrl)) {
                    kv.remove("spm-url");
                }
            } else {
                String spmUrl = kv.get("spm-url");
                if (!TextUtils.isEmpty(spmUrl)) {
                    kv.put("spm", spmUrl);
                    kv.remove("spm-url");
                }
            }
        }
        return kv;
    }

    /**
     * 将spm-url替换成spm
     */
    public static Map<String, String> fixSpmUrl(Map<String, String> kv) {
        // Unlike normalizeSpm, a non-empty spm-url overwrites an existing spm: spm x with spm-url
        // y becomes spm y.
        if (null != kv) {
            String spmUrl = kv.get("spm-url");
            if (!TextUtils.isEmpty(spmUrl)) {
                kv.put("spm", spmUrl);
                kv.remove("spm-url");
            }
        }
        return kv;
    }

    /**
     * Maps the facade onto the UT tracker. Activities that are IJActivityNotTrack are skipped for page enter,
     * leave and update.
     */
    static class TrackDelegate {

        public void init(Application application) {
            // Config file names are set before the tracker library is initialised.
            initConfigs(application);
            UTMiniInitAdapter.initForUTMini(application);
        }

        private void initConfigs(Application application){

            // JTrack is initialised first, then each config type is pointed at its CSV file name.
            JTrack.init(application);
            JTrack.Page.setCsvFileName("ut-page-config.csv");
            JTrack.Ctrl.setCsvFileName("ut-ctrl-config.csv");
            JTrack.Ext.setCsvFileName("ut-ext-config.csv");

        }

        public void skipPage(Object object) {
            getTracker().skipPage(object);
        }

        public void enterPage(Activity activity) {
            if (!(activity instanceof IJActivityNotTrack)) {
                pageAppear(activity);
            }
        }

        public void pageAppear(Object object) {
            getTracker().pageAppear(object);
        }

        public void updatePageName(Activity activity, String pageName) {
            updatePageInfo(activity, pageName, null);
        }

        public void updateProperties(Activity activity, Object properties) {

            updatePageInfo(activity, null, properties);
        }

        public void updateFragmentProperties(Fragment fragment, Object properties) {

            // A null fragment is ignored. A detached fragment reaches updatePageInfo with a null
            // activity and is ignored there.
            if (fragment != null) {
                updatePageInfo(fragment.getActivity(), null, properties);
            }
        }

        /**
         * Null activities and IJActivityNotTrack activities are ignored.
         */
        public void updatePageInfo(Activity activity, String pageName, Object properties) {
            if (activity != null) {
                if (!(activity instanceof IJActivityNotTrack)) {
                    updatePage(activity, pageName, properties);
                }
            }
        }

        /**
         * An empty page name leaves the current name unchanged. Properties are applied only when
         * they are a HashMap (cast unchecked to String keys and values) or a Properties converted
         * by ConfigLoader.toMap. Both go through normalizeSpm first, so a caller's HashMap is
         * modified in place.
         */
        public void updatePage(Object activity, String pageName, Object properties) {
            if (!TextUtils.isEmpty(pageName)) {
                getTracker().updatePageName(activity, pageName);
            }

            if (properties instanceof HashMap) {
                getTracker().updatePageProperties(activity, normalizeSpm((Map<String, String>) properties));
            } else if (properties instanceof Properties) {
                getTracker().updatePageProperties(activity, normalizeSpm(ConfigLoader.toMap((Properties) properties)));
            }

        }


        public void updatePageUrl(Object object, String url) {
            if (url != null) {
                try{
                    getTracker().updatePageUrl(object, Uri.parse(url));
                }catch(Exception e){
                }
            }
        }

        public void leavePage(Activity activity) {
            if (!(activity instanceof IJActivityNotTrack)) {
                pageDisAppear(activity);
            }
        }

        public void pageDisAppear(Object object) {

            getTracker().pageDisAppear(object);
        }

        public void updateNextPageProperties(Object properties) {
            // Same HashMap or Properties rule as updatePage; anything else is dropped.
            if (properties instanceof HashMap) {
                getTracker().updateNextPageProperties(normalizeSpm((HashMap<String, String>) properties));
            } else if (properties instanceof Properties) {
                getTracker().updateNextPageProperties(normalizeSpm(ConfigLoader.toMap((Properties) properties)));
            }
        }

        public void trackControlView(View view, Object button, Map<String, String> properties) {
        	Context context = null;
        	// A null view leaves the context null, which resolves to JuMain.
        	if (view != null) {
        		context = view.getContext();
        	}
            trackControlContext(context, button, properties);
        }

        /**
         * Resolves the page name from an Activity context, or from the base context behind one
         * ContextThemeWrapper layer. Any other context, or an empty name, falls back to JuMain.
         * The button becomes text through String.valueOf, so null becomes the text null.
         */
        public void trackControlContext(Context context, Object button, Map<String, String> properties) {
            String mPageName = null;



            if (context instanceof Activity) {

                mPageName = JTrack.Page.getPageName((Activity) context);
                
            } else if (context instanceof ContextThemeWrapper) {

                ContextThemeWrapper themeContext = (ContextThemeWrapper) context;
                Context baseContext = themeContext.getBaseContext();
                if (baseContext instanceof Activity) {

                    mPageName = JTrack.Page.getPageName((Activity) baseContext);
                    
                }
            }
            if (TextUtils.isEmpty(mPageName)) {
                mPageName = "JuMain";
            }
            
            UTHitBuilders.UTControlHitBuilder controlHitBuilder = new UTHitBuilders.UTControlHitBuilder(mPageName, String.valueOf(button));

            // Properties are normalized in place before sending.
            controlHitBuilder.setProperties(normalizeSpm(properties));
            getTracker().send(controlHitBuilder.build());
        }

        public void trackControlPage(String pageName, Object button, Map<String, String> properties) {
            // An empty page name falls back to JuMain, matching the context-based path.
            if (TextUtils.isEmpty(pageName)) {
                pageName = "JuMain";
            }
            UTHitBuilders.UTControlHitBuilder controlHitBuilder = new UTHitBuilders.UTControlHitBuilder(pageName, String.valueOf(button));
            controlHitBuilder.setProperties(normalizeSpm(properties));

            getTracker().send(controlHitBuilder.build());
        }

        /**
         * Unlike the control paths, properties are sent as given, without normalizeSpm.
         */
        public void sendCustomHit(String button, Map<String, String> properties) {
            UTHitBuilders.UTCustomHitBuilder customHitBuilder = new UTHitBuilders.UTCustomHitBuilder(button);
            customHitBuilder.setProperties(properties);
            getTracker().send(customHitBuilder.build());
        }

        /**
         * Uses the same page resolution as trackControlContext, then sends an original custom hit.
         */
        public void trackControlFromContext(Context context, Object button, Map<String, String> kv) {
            String mPageName = null;
            if (context instanceof Activity) {

                mPageName = JTrack.Page.getPageName((Activity) context);
            } else if (context instanceof ContextThemeWrapper) {

                ContextThemeWrapper themeContext = (ContextThemeWrapper) context;
                Context baseContext = themeContext.getBaseContext();
                if (baseContext instanceof Activity) {

                    mPageName = JTrack.Page.getPageName((Activity) baseContext);
                    
                }
            }

            if (TextUtils.isEmpty(mPageName)) {
                mPageName = "JuMain";
            }
            sendOriginalCustomHit(mPageName, String.valueOf(button), kv);
        }

        public void sendOriginalCustomHit(String pageName, String button, Map<String, String> keyValue) {
            // Built with the page name, a fixed event id, the button as the first argument, two
            // null arguments and the map. It is sent through the default tracker taken straight
            // from UTAnalytics.
            UTOriginalCustomHitBuilder customHitBuilder = new UTOriginalCustomHitBuilder(pageName, 2201, button, null, null, keyValue);
            UTAnalytics.getInstance().getDefaultTracker().send(customHitBuilder.build());
        }
    }
}
