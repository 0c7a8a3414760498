/*
 * Base class for configurable UI components: each instance wraps one WeAppComponentDO description,
 * builds a View for it, and binds conditions, style, data, events and animations onto that view.
 * The constructor wires up per-component data-binding, style and paging managers, registers the
 * component with the engine, then runs init() and onLoad() before asking the engine to send the
 * component's request. Network results come back through the WeAppRequestListener callbacks, which
 * run configured actions and ask the engine to refresh the view, which repeats the binding pass in
 * refreshView(). Subclasses supply their own view in initView() and override bindingData() and
 * related hooks.
 */
package com.taobao.weapp.component;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taobao.jsengine.JsEngineManager;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.WeAppEnvironment;
import com.taobao.weapp.WeAppMessageCenter;
import com.taobao.weapp.action.WeAppActionManager;
import com.taobao.weapp.action.defaults.SendRequestActionExecutor;
import com.taobao.weapp.adapter.WeAppImageDownloadAdapter;
import com.taobao.weapp.condition.ConditionExecutor;
import com.taobao.weapp.data.WeAppDataBindingManager;
import com.taobao.weapp.data.WeAppPagingApiManager;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.data.dataobject.WeAppConditionDO;
import com.taobao.weapp.data.dataobject.WeAppEventDO;
import com.taobao.weapp.data.network.WeAppRequestListener;
import com.taobao.weapp.data.network.WeAppResponse;
import com.taobao.weapp.event.WeAppEvent;
import com.taobao.weapp.event.EventInstanceCache;
import com.taobao.weapp.render.WeAppHardwareRenderManager;
import com.taobao.weapp.style.ComponentStyleReader;
import com.taobao.weapp.utils.AndroidUtils;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.JsonUtils;
import com.taobao.weapp.utils.LogUtils;
import com.taobao.weapp.utils.ObjectSizer;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.utils.ViewUtils;
import com.taobao.weapp.utils.WeAppLogger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 自定义组件的基类，继承本类实现自定义的组件
 */
public class WeAppComponent implements WeAppPagingApiManager.PagingViewRequestListener, WeAppRequestListener{
    /**
     * Prefix for debug log lines printed while binding events.
     */
    public    String LOG_TAG = "WeAppComponent";
    /**
     * False until bindingCSS() has completed one full style pass; together with styleChanged it
     * decides whether the next pass runs.
     */
    protected boolean styleSeted;
    /**
     * Set to request a new style pass; bindingCSS() clears it again after applying the style.
     */
    public    boolean styleChanged;
    /**
     * Guard for onLoad(); refreshView(int) resets it to false so a list item can fire onload again
     * when rebound to a new index.
     */
    public    boolean isExecuteOnload;
    public    Map<String, String> param = new HashMap<String, String>();

    public    boolean isLoading;
    public    boolean isImageLoaded = false;
    /**
     * Set by sendUserTrack() once the appear event has been reported, so each component reports at
     * most once.
     */
    public    boolean hasSendUserTrack;
    /**
     * The last "userTrack" action found in the component's events by putUserTrackToManager(); null
     * when there is none.
     */
    public    WeAppActionDO mUserTrack;
    /**
     * True between onPagingViewRequestStart() and onPagingViewRequestFinish().
     */
    protected boolean hasNextPage;

    public    WeAppComponentDO configurableViewDO;
    public    View view;
    public    View parentView;
    public Activity context;
    public WeAppEngine engine;
    public    WeAppDataBindingManager mDataManager;
    public    ComponentStyleReader mStyleManager;
    public    WeAppPagingApiManager mPagingApiManager;
    protected WeAppComponent headerView;
    protected WeAppComponent footerView;

    public int offsetX, offsetY;

    /**
     * Equals Integer.MIN_VALUE and serves as the "no recommended height" marker;
     * isLazyLoadRecommendHeightValid() compares against it.
     */
    public static final int INVALID_LAZY_LOAD_RECOMMEND_HEIGHT = 0x80000000;

    /**
     * @param context
     * @param componentDO component个性化数据
     * @param parentView 父节点
     * @param engine     引擎对象
     */
    public WeAppComponent(Activity context, WeAppComponentDO componentDO, View parentView, WeAppEngine engine, Map<String, Object> customRequestParam) {
        // Start time is taken only when time tracing is on; otherwise it stays 0.
        long createStart = 0;
        if (WeAppEnvironment.timeTraceOpen) {
            createStart = System.currentTimeMillis();
        }
        this.configurableViewDO = componentDO;
        this.parentView = parentView;
        this.engine = engine;
        // All three managers receive this component, so they must exist before init() and onLoad()
        // run below.
        this.mDataManager = new WeAppDataBindingManager(this);
        mStyleManager = new ComponentStyleReader(this);
        this.mPagingApiManager = new WeAppPagingApiManager(this);
        if (this.engine != null) {
            this.engine.registerView(this);
        }
        // The context is assigned before init(), because initView() creates the view from it.
        this.context = context;
        // init() builds the view and binds it; onLoad() needs that view, so the order of these two
        // calls matters.
        init();
        this.onLoad();
        // Without an engine the component is built and bound, but no request is sent and no user
        // track is registered.
        if (this.engine != null) {
            this.engine.sendMessage(WeAppMessageCenter.MsgType.SEND_REQUEST, this);
            this.putUserTrackToManager();
        }
    }

    public void putUserTrackToManager() {
        // The timestamp returned here is discarded.
        System.currentTimeMillis();
        // Scans every action of every event; for each action of type "userTrack" the component is
        // added to the engine's user-track manager and mUserTrack is overwritten, so the last such
        // action is the one sendUserTrack() reports.
        if (configurableViewDO != null && configurableViewDO.events != null && configurableViewDO.events.size() != 0) {
            int size = configurableViewDO.events.size();
            for (int i = 0; i < size; i++) {
                WeAppEventDO evt = configurableViewDO.events.get(i);
                if (evt == null || evt.actions == null) {
                    continue;
                }
                int asize = evt.actions.size();
                for (int j = 0; j < asize; j++) {
                    WeAppActionDO weAppActionDO = evt.actions.get(j);
                    if (weAppActionDO.type.equals("userTrack")) {
                        engine.getUserTrackManager().addComponent(this);
                        mUserTrack = weAppActionDO;
                    }
                }
            }
        }
    }

    /**
     * Reports the appear event for mUserTrack once: utType falls back to "" when absent, and the
     * event is sent and marked as sent only when utName resolves to a String. The result is true
     * in every case.
     */
    public boolean sendUserTrack() {
        if (mUserTrack != null && !hasSendUserTrack) {
            WeAppActionDO weAppActionDO = mUserTrack;
            Map<String, Object> params = weAppActionDO.param;

            Object utTypeObj = weAppActionDO.getParam("utType", this);
            String utType = "";
            if (utTypeObj != null) {
                utType = utTypeObj.toString();
            }

            Object utNameObj = weAppActionDO.getParam("utName", this);
            if (utNameObj != null && utNameObj instanceof String) {
                String utName = (String) utNameObj;
                Map<String, Serializable> trackParams = getParams("utParams", this, weAppActionDO);
                engine.appearUserTrack(utType, utName, trackParams);
                hasSendUserTrack = true;
            }
        }
        return true;
    }

    /**
     * 从actionDO param中的utParams获取参数
     */
    public Map<String, Serializable> getParams(String key, WeAppComponent component, WeAppActionDO actionDO) {
        // Returns null when the parameter is missing, is neither a Map nor a String, or is a
        // String that fails to parse as JSON.
        Map<String, Serializable> serializableMap = null;
        Object trackParamsObject = actionDO.getParam(key, component);
        Map<String, Object> orignalParams = null;
        if (trackParamsObject != null && trackParamsObject instanceof Map) {
            orignalParams = (Map) trackParamsObject;
        } else if (trackParamsObject != null && trackParamsObject instanceof String) {
            try {
                orignalParams = JsonUtils.parseToMap(trackParamsObject.toString());
            } catch (Exception e) {
                return null;
            }
        }
        if (orignalParams != null) {
            serializableMap = new HashMap<String, Serializable>();
            String wp_p = null, wp_m = null, wp_pk = null, wp_app = null;
            // Each raw value is resolved through getParamWithRealKey(). Empty keys and null values
            // are dropped, and non-Serializable values are stored as their string form.
            for (String paramKey : orignalParams.keySet()) {
                if (!TextUtils.isEmpty(paramKey)) {
                    Object originalPamravalue = orignalParams.get(paramKey);
                    if (originalPamravalue != null) {
                        Object value = actionDO.getParamWithRealKey(originalPamravalue.toString(), component);
                        if (value != null) {
                            // The four wp_ keys are held back from the map and only used to build
                            // the combined "spm" entry below.
                            if (paramKey.equals("wp_app")) {
                                wp_app = value.toString();
                            } else if (paramKey.equals("wp_pk")) {
                                wp_pk = value.toString();
                            } else if (paramKey.equals("wp_m")) {
                                wp_m = value.toString();
                            } else if (paramKey.equals("wp_p")) {
                                wp_p = value.toString();
                            } else if (value instanceof Serializable) {
                                serializableMap.put(paramKey, (Serializable) value);
                            } else {
                                serializableMap.put(paramKey, value.toString());
                            }
                        }
                    }
                }
            }
            // Example: wp_app "a", wp_pk "b", wp_m "c" and no wp_p give spm "a.b.c.0". If any of
            // the first three is empty, no spm is added and the wp_ values are lost.
            if (!TextUtils.isEmpty(wp_app) && !TextUtils.isEmpty(wp_pk) && !TextUtils.isEmpty(wp_m)) {
                String spm = wp_app + "." + wp_pk + "." + wp_m
                        + "." + (TextUtils.isEmpty(wp_p) ? "0" : wp_p);
                serializableMap.put("spm", spm);
            }
        }
        return serializableMap;
    }

    /**
     * Sends the paging request first, then the ordinary data request, using the data manager's
     * force flag.
     */
    public void requestApi(){
        sendPagingApiRequest();
        sendRequest(mDataManager.isForceRequest(), null);
    }

    public void sendRequest(boolean forceRequest, Map<String, Serializable> customParams){
        if(mDataManager != null){
            mDataManager.sendRequest(forceRequest, customParams);
        }
    }

    public void sendPagingApiRequest(){
        if(mPagingApiManager != null){
            // Paging requests are always forced, with no custom parameters.
            mPagingApiManager.sendRequest(true, null);
        }
    }

    /**
     * The view and its id are set up even when lazy loading skips the rest; in that case scripts
     * and all binding steps wait until a later refreshView().
     */
    protected void init() {
        initView();
        setViewId();
        if (lazyLoadOnNotSendRequest()) {
            return;
        }

        this.runScript();

        bindingCases();
        bindingCSS();
        bindingData();
        bindEvent();
        bindAnimation();
    }

    /**
     * Runs the component's script through the engine's JS engine before any binding, so scripts
     * can affect conditions, style and data; it does nothing when there is no script.
     */
    private void runScript(){
        if(configurableViewDO == null || StringUtils.isEmpty(configurableViewDO.script)){
            return;
        }
        JsEngineManager.getInstance(engine).runScripts(this, configurableViewDO.script);
    }

    /**
     * True only when the lazy-load switch is on and the data binding names an API alias whose data
     * is not yet in the engine's data pool, meaning the component has nothing to bind yet.
     */
    protected boolean lazyLoadOnNotSendRequest() {
        if (WeAppEnvironment.isNotRequestLazyLoadOpen() && mDataManager != null) {
            String apiAliasFromDataBinding = mDataManager.getApiAliasFromDataBinding();
            if (!TextUtils.isEmpty(apiAliasFromDataBinding) && engine != null) {
                if (engine.getFromDataPool(apiAliasFromDataBinding) == null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Expects a non-null view, which refreshView() has already checked. For GONE, the view's
     * visibility is synced and everything after conditions is skipped.
     */
    protected boolean lazyLoadOnInVisible() {
        //判断是否是invisible或者gone,如果是，就不执行style的绑定
        if (mStyleManager != null && mStyleManager.getRealVisible() == View.GONE) {
            if (view.getVisibility() != View.GONE) {
                setVisible();
            }
            return true;
        } else if (mStyleManager != null && mStyleManager.getRealVisible() == View.INVISIBLE) {
            if (view.getVisibility() != View.INVISIBLE) {
                setVisible();
            }
            // An INVISIBLE view still takes up space, so its layout params are applied even though
            // the rest of the binding is skipped.
            setLayout();//因为不可见layout大小为0
            return true;
        }
        return false;
    }

    protected void onLoad() {
        // Needs a view and at least one event. Each event entry of type "onload" triggers the
        // onload handlers through triggerEvent().
        if (isExecuteOnload) {
            return;
        }
        if (view == null
                || configurableViewDO == null
                || configurableViewDO.events == null
                || configurableViewDO.events.size() == 0) {
            return;
        }
        for (WeAppEventDO weAppEventDO : configurableViewDO.events) {
            if (weAppEventDO != null && weAppEventDO.type != null) {
                if (weAppEventDO.type.equals("onload")) {
                    triggerEvent("onload");
                }
            }
        }
    }

    /**
     * An explicit viewId takes priority. Otherwise the id comes from the string moduleType + "_" +
     * moduleId, for example "banner" and "12" give "banner_12". With neither set, the view keeps
     * its existing id.
     */
    protected void setViewId() {
        if (view == null || configurableViewDO == null) {
            return;
        }
        if (!TextUtils.isEmpty(configurableViewDO.viewId)) {
            view.setId(configurableViewDO.getViewIdInt());
            return;
        }
        if (!TextUtils.isEmpty(configurableViewDO.moduleType)
                && !TextUtils.isEmpty(configurableViewDO.moduleId)) {
            // uri:moduleType_moduleId
            view.setId(WeAppComponentDO.getViewIdInt(configurableViewDO.moduleType + "_" + configurableViewDO.moduleId));
        }
    }

    /**
     * 具体组件要将自己的View传给configurableView.view
     */
    protected void initView() {
        // Placeholder view; subclasses must assign their real view here, because every binding
        // step checks or uses this field.
        view = new View(context);
    }

    /**
     * Releases the managers and the data object, then drops the view, context, engine and parent
     * references. Afterwards most methods return early, because view is null.
     */
    public void destroy() {
        if (view != null) {
            view = null;
        }
        if (this.mDataManager != null) {
            this.mDataManager.destroy();
        }
        if (this.mPagingApiManager != null) {
            this.mPagingApiManager.destroy();
        }
        if (mStyleManager != null) {
            mStyleManager.destroy();
        }
        if (configurableViewDO != null) {
            configurableViewDO.destroy();
        }
        if (context != null) {
            context = null;
        }
        if (engine != null) {
            engine = null;
        }
        if (parentView != null) {
            parentView = null;
        }
    }

    /**
     * Components with an API reload through a forced request and are redrawn when onSuccess()
     * posts REFRESH_VIEW; components without one are rebound at once.
     */
    public void refresh() {
        if (mDataManager != null && mDataManager.hasApi()) {
            this.sendRequest(true, null);
        } else {
            this.refreshView();
        }
    }

    public void refreshData() {
        if (ApkDebugUtils.isApkDebugable()) {
            WeAppLogger.printViewStateLog(this, "refreshData", true, "");
        }
        this.bindingData();
    }

    /**
     * Points the data object at a list row before rebinding, so bound values come from that row.
     */
    public void refreshView(int index) {
        if (view != null) {
            if (configurableViewDO != null) {
                configurableViewDO.setListIndex(index);
                isExecuteOnload = false;
            }
            refreshView();
        }
    }

    public void refreshView() {
        if (view != null) {

            // Conditions run before the visibility check, because they can change the style that
            // lazyLoadOnInVisible() reads.
            bindingCases();

            if (lazyLoadOnInVisible()) {
                return;
            }

            bindingCSS();
            bindingData();
            bindEvent();
            bindAnimation();
            this.onLoad();

            // Measures the component through ObjectSizer after every full refresh.
            ObjectSizer.getInstance().sizeOf(this);
        }
    }

    protected void bindingCSS() {
        if (view != null && this.configurableViewDO != null && mStyleManager != null) {
            // Skipped unless the style was never applied or styleChanged was set. Background comes
            // first and enable state last, and setLayout() runs before setVisible() so a GONE view
            // can have its layout params replaced by hideViewAttribute().
            if (!isStyleChanged()) {
                return;
            }
            this.setBackground();
            this.setPadding();
            this.setLayout();
            this.setVisible();
            this.setEnable();
            styleSeted = true;
            styleChanged = false;
        }
    }

    /**
     * Base implementation binds no data; subclasses override it to fill their views.
     */
    protected void bindingData() {
        if (this.configurableViewDO == null) {
            return;
        }
    }

    /**
     * Conditions are evaluated in order. The loop stops at the first condition that executes as
     * true and is marked as a break; false conditions never stop it.
     */
    protected void bindingCases(){
        if(configurableViewDO == null || configurableViewDO.conditions == null){
            return;
        }

        for(WeAppConditionDO caseDO : configurableViewDO.conditions){
            if(caseDO != null && ConditionExecutor.executor(caseDO, this)){
                if(caseDO.isBreak()){
                    return;
                }
            }
        }
    }

    /**
     * Needs a view and at least one event. The debug log is written only in debuggable builds.
     */
    protected void bindEvent() {
        if (view == null
                || configurableViewDO == null
                || configurableViewDO.events == null
                || configurableViewDO.events.size() == 0) {
            return;
        }

        if (ApkDebugUtils.isApkDebugable()) {
            WeAppLogger.printViewStateLog(this, "bindingEvent", true, "");
        }

        addClickListener();

    }

    /**
     * Only "click" events are bound here. Other event types are fired on demand through
     * triggerEvent() rather than attached as listeners.
     */
    private void addClickListener() {
        for (WeAppEventDO weAppEventDO : configurableViewDO.events) {

            if (weAppEventDO == null) {
                continue;
            }
            if (weAppEventDO.type == null) {
                continue;
            }
            if (ApkDebugUtils.isApkDebugable()) {
                LogUtils.print(LOG_TAG + " bind event " + weAppEventDO.type);
            }

            WeAppEvent event = null;
            if (weAppEventDO.type.equals("click")) {
                event = EventInstanceCache.getEvent(weAppEventDO.type);
            }
            if (event != null) {
                event.onTriger(this, weAppEventDO);
            }
            if (ApkDebugUtils.isApkDebugable()) {
                WeAppLogger.printViewStateLog(this, weAppEventDO.type + "Event", true, "");
            }
        }
    }

    /**
     * With a type, only events of that exact type fire. With null, every event fires except
     * "onTimerDidEnd". Example: events [click, onload] with "onload" fire only the onload entry,
     * while null fires both.
     */
    public void triggerEvent(String eventType) {
        if (view == null
                || configurableViewDO == null
                || configurableViewDO.events == null
                || configurableViewDO.events.size() == 0) {
            return;
        }

        int size = configurableViewDO.events.size();
        for (int i = 0; i < size; i++) {
            WeAppEventDO evt = configurableViewDO.events.get(i);
            if (evt == null || evt.type == null) {
                continue;
            }
            WeAppEvent event = null;

            if (eventType != null) {
                if (eventType.equals(evt.type)) {
                    event = EventInstanceCache.getEvent(eventType);
                }
            } else {
                if (evt.type.equals("onTimerDidEnd")) {
                    continue;
                }
                event = EventInstanceCache.getEvent(evt.type);
            }

            if (event != null) {
                event.onTriger(this, evt);
            }
        }
    }

    /**
     * Base implementation only checks that animations exist and applies none.
     */
    protected void bindAnimation() {
        if (view == null || configurableViewDO == null || configurableViewDO.animations == null) {
            return;
        }
        if (configurableViewDO.animations.size() == 0) {
            return;
        }
    }

    protected void bindApi() {

    }

    protected void setEnable() {
        // The disable flag is inverted: disable true leaves the view disabled.
        view.setEnabled(!configurableViewDO.disable);
    }

    /**
     * Uses the resolved visibility. When the result is GONE and the component's type has no class
     * registered with WeAppComponentManager, the view's layout space is also removed.
     */
    protected void setVisible() {
        if (this.configurableViewDO == null || mStyleManager == null) {
            return;
        }
        view.setVisibility(mStyleManager.getRealVisible());
        if (view.getVisibility() == View.GONE && WeAppComponentManager.getComponentClass(configurableViewDO.type) == null) {
            hideViewAttribute();
        }
    }

    //因为某些组件需要去掉view布局上的占用，例如container的gone，或者由于接口返回的原因，导致隐藏这个组件。因此需要通过代码去掉属性及布局属性
    protected void hideViewAttribute() {
        // Each parent type gets a 0x0 layout with zero margins in its own LayoutParams class;
        // ListView children get LinearLayout params here too, as in setLayout().
        if (parentView instanceof LinearLayout) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0, 0);
            linearParams.setMargins(0, 0, 0, 0);
            view.setLayoutParams(linearParams);
        }
        if (parentView instanceof RelativeLayout) {
            android.widget.RelativeLayout.LayoutParams rlParams = new android.widget.RelativeLayout.LayoutParams(0, 0);
            rlParams.setMargins(0, 0, 0, 0);
            view.setLayoutParams(rlParams);
        }
        if (parentView instanceof FrameLayout) {
            android.widget.FrameLayout.LayoutParams frameParams = new android.widget.FrameLayout.LayoutParams(0, 0);
            frameParams.setMargins(0, 0, 0, 0);
            view.setLayoutParams(frameParams);
        }
        if (parentView instanceof ListView) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0, 0);
            linearParams.setMargins(0, 0, 0, 0);
            view.setLayoutParams(linearParams);
        }
    }

    protected void setPadding() {
        if (this.configurableViewDO == null || mStyleManager == null) {
            return;
        }
        // Padding values go through getSize(), so negative style values become WRAP_CONTENT or
        // MATCH_PARENT constants.
        view.setPadding(
                getSize(mStyleManager.getPaddingLeft()),
                getSize(mStyleManager.getPaddingTop()),
                getSize(mStyleManager.getPaddingRight()),
                getSize(mStyleManager.getPaddingBottom()));
    }

    protected void setLayout() {
        if (parentView == null || this.configurableViewDO == null || mStyleManager == null) {
            return;
        }
        int width = getSize(mStyleManager.getWidth());
        int height = getSize(mStyleManager.getHeight());
        // Border width is added only to positive sizes, so WRAP_CONTENT (-2) and MATCH_PARENT (-1)
        // keep their meaning. Example: width 100 px with border 2 gives 102.
        if (width > 0) {
            width += mStyleManager.getBorderWidth();
        }
        if (height > 0) {
            height += mStyleManager.getBorderWidth();
        }

        // A LinearLayout whose second child is a ViewPager leaves this view's layout untouched;
        // the return also skips every later parent check.
        if (parentView instanceof LinearLayout) {
            if (((LinearLayout) parentView).getChildCount() > 1
                    && ((LinearLayout) parentView).getChildAt(1) instanceof ViewPager) {
                return;
            }

            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);
            linearParams.setMargins(
                    getSize(mStyleManager.getMarginLeft()),
                    getSize(mStyleManager.getMarginTop()),
                    getSize(mStyleManager.getMarginRight()),
                    getSize(mStyleManager.getMarginBottom()));
            // Weight is set only when positive; otherwise the LinearLayout params keep their
            // default weight.
            if (mStyleManager.getWeight() > 0) {
                linearParams.weight = mStyleManager.getWeight();
            }
            view.setLayoutParams(linearParams);
        }
        if (parentView instanceof RelativeLayout) {
            android.widget.RelativeLayout.LayoutParams rlParams = new android.widget.RelativeLayout.LayoutParams(width, height);
            int horizontalAlign = mStyleManager.getHorizontalAlign();
            int vercialAlign = mStyleManager.getVercialAlign();
            // Alignment values are RelativeLayout rule verbs; 0 means no rule is added for that
            // axis.
            if (horizontalAlign != 0) {
                rlParams.addRule(horizontalAlign);
            }
            if (vercialAlign != 0) {
                rlParams.addRule(vercialAlign);
            }
            rlParams.setMargins(
                    getSize(mStyleManager.getMarginLeft()),
                    getSize(mStyleManager.getMarginTop()),
                    getSize(mStyleManager.getMarginRight()),
                    getSize(mStyleManager.getMarginBottom()));
            view.setLayoutParams(rlParams);
        }
        if (parentView instanceof FrameLayout) {
            // Same ViewPager guard as above, but here it looks at the first child of the
            // FrameLayout.
            if (((FrameLayout) parentView).getChildCount() > 0
                    && ((FrameLayout) parentView).getChildAt(0) instanceof ViewPager) {
                return;
            }

            android.widget.FrameLayout.LayoutParams frameParams = new android.widget.FrameLayout.LayoutParams(width, height);
            // Children of a FrameLayout are always anchored to the top, with margins applied on
            // top of that.
            frameParams.gravity = Gravity.TOP;
            frameParams.setMargins(
                    getSize(mStyleManager.getMarginLeft()),
                    getSize(mStyleManager.getMarginTop()),
                    getSize(mStyleManager.getMarginRight()),
                    getSize(mStyleManager.getMarginBottom()));
            view.setLayoutParams(frameParams);
        }
        // Inside a ListView the style's padding values, not its margins, are used as the margins.
        if (parentView instanceof ListView) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);
            linearParams.setMargins(
                    getSize(mStyleManager.getPaddingLeft()),
                    getSize(mStyleManager.getPaddingTop()),
                    getSize(mStyleManager.getPaddingRight()),
                    getSize(mStyleManager.getPaddingBottom()));
            if (mStyleManager.getWeight() > 0) {
                linearParams.weight = mStyleManager.getWeight();
            }
            view.setLayoutParams(linearParams);
        }
    }

    protected void setBackground() {
        if (view == null || configurableViewDO == null || mStyleManager == null) {
            return;
        }
        // A background image takes priority over a background color. Both values are first
        // resolved through the data pool, so they may be binding expressions.
        if (!TextUtils.isEmpty(mStyleManager.getBackgroundImage())) {
            String backgroundUrl = mDataManager.getStringFromDataPool(
                    mStyleManager.getBackgroundImage());
            // The resolved URL must be longer than 7 characters; shorter values are ignored.
            if (!TextUtils.isEmpty(backgroundUrl) && backgroundUrl.length() > 7) {
                this.setBackground(view, backgroundUrl);
            }
        } else if (!TextUtils.isEmpty(mStyleManager.getBackgroundColor())) {
            String backgroundColor = mDataManager.getStringFromDataPool(
                    mStyleManager.getBackgroundColor());
            // Colors must start with "#"; AndroidUtils.getColor() signals failure with
            // Integer.MIN_VALUE, which leaves the current background in place.
            if (!TextUtils.isEmpty(backgroundColor) && backgroundColor.startsWith("#")) {
                int color = AndroidUtils.getColor(backgroundColor);
                if (color != Integer.MIN_VALUE) {
                    view.setBackgroundColor(color);
                }
            }
        }
    }

    /**
     * Returns -1 without a data object or style manager. Otherwise the font size is halved as
     * dips, converted to px, then to sp.
     */
    public float getTextSize() {
        if (this.configurableViewDO == null || mStyleManager == null) {
            return -1;
        }
        return ViewUtils.px2sp(getTextSize(mStyleManager.getFontSize()));
    }

    // px
    public int getSize(float size) {
        // -2 maps to WRAP_CONTENT and any other negative value maps to MATCH_PARENT. Non-negative
        // sizes are scaled: with density 2, size 100 becomes dip2px(50). With no positive density,
        // px2dipByWidth() scales against the screen width. A data object is required.
        if (size == -2.0F) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (size < 0) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            if (this.configurableViewDO.density > 0) {
                return ViewUtils.dip2px(size / this.configurableViewDO.density);
            } else {
                return ViewUtils.px2dipByWidth(size);
            }
        }
    }

    /**
     * Same negative mapping as getSize(), but the size is always halved as dips; for example, a
     * font size of 28 becomes dip2px(14).
     */
    protected int getTextSize(float size) {
        if (size == -2.0F) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (size < 0) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            return ViewUtils.dip2px(size / 2);
        }
    }

    //获取图片加载器
    public WeAppImageDownloadAdapter getImageAdapter() {
        // Null when the component has no engine; callers check this before loading images.
        return engine == null ? null : engine.getImageDownloadAdapter();
    }

    //list中的图片加载
    public void setImageForList(ImageView view, String url) {
        // Same as setImage(), but a view whose on-screen location is (0,0) is skipped without
        // loading.
        if (view != null && (getImageAdapter() != null)) {

            int[] location = new int[2];
            view.getLocationOnScreen(location);
            if (location[1] == 0 && location[0] == 0) {
                return;
            }
            // Tags are keyed by the hashCode of fixed strings, so the image adapter can read the
            // sharpening and clipping flags from the view.
            view.setTag("isSharpening".hashCode(), mDataManager.isSharpening());
            view.setTag("isClipping".hashCode(), mDataManager.isClipping());
            Object oldtag = view.getTag("isPhenix".hashCode());
            // Reloads only when the URL differs from the one tagged on the last load or the view
            // has no drawable, which avoids reloading the same image on every refresh.
            if (oldtag == null || !oldtag.toString().equals(url) || view.getDrawable() == null) {
                getImageAdapter().setImageDrawable(url, view, parentView,
                        mDataManager.getImageQualityFromDataBinding());
                view.setTag("isPhenix".hashCode(), url);
            }
            setVisible();
        }
    }

    public void setImage(ImageView view, String url) {
        if (view != null && (getImageAdapter() != null)) {
            view.setTag("isSharpening".hashCode(), mDataManager.isSharpening());
            view.setTag("isClipping".hashCode(), mDataManager.isClipping());
            Object oldtag = view.getTag("isPhenix".hashCode());
            if (oldtag == null || !oldtag.toString().equals(url) || view.getDrawable() == null) {
                getImageAdapter().setImageDrawable(url, view, parentView,
                        mDataManager.getImageQualityFromDataBinding());
                view.setTag("isPhenix".hashCode(), url);
            }
            setVisible();
        }
    }

    public void setBackground(View view, String imageUrl) {
        // Needs a view, an image adapter and a URL; otherwise nothing happens.
        if (view != null && (getImageAdapter() != null) && imageUrl != null) {
            getImageAdapter().setBackgroundDrawable(imageUrl, view, parentView,
                    mDataManager.getImageQualityFromDataBinding());
        }
    }

    public void showErrorView() {
        if (engine != null && isSupportErrorView()) {
            engine.showErrorView();
        }
    }

    public void hideErrorView() {
        if (engine != null && isSupportErrorView()) {
            engine.hideErrorView();
        }
    }

    /**
     * 是否支持显示接口数据异常占位图
     */
    protected boolean isSupportErrorView() {
        // Requires a data object, a data manager whose binding asks for an error view, and an
        // engine.
        return (this.getConfigurableViewDO() != null
                && mDataManager != null && mDataManager.isShowErrorView() && engine != null);
    }

    public WeAppComponentDO getConfigurableViewDO() {
        return configurableViewDO;
    }

    public void setConfigurableViewDO(WeAppComponentDO configurableViewDO) {
        this.configurableViewDO = configurableViewDO;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public View getParentView() {
        return parentView;
    }

    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    public WeAppEngine getEngine() {
        return engine;
    }

    public Activity getContext() {
        return context;
    }

    public void onFinishRender(WeAppHardwareRenderManager.RenderState renderState) {

    }

    public WeAppComponent getFooterView() {
        return footerView;
    }

    public WeAppComponent getHeaderView() {
        return headerView;
    }

    /**
     * Base components have no inner container and return null.
     */
    public ViewGroup getRealView() {
        return null;
    }

    public void notifyDataSetChanged() {

    }

    /**
     * Base components give no recommended height; subclasses may override it with a real value.
     */
    public int getLazyLoadRecommendHeight() {
        return INVALID_LAZY_LOAD_RECOMMEND_HEIGHT;
    }

    public boolean isLazyLoadRecommendHeightValid() {
        if (getLazyLoadRecommendHeight() == INVALID_LAZY_LOAD_RECOMMEND_HEIGHT) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onSuccess(int methodId, Object dataSource, WeAppResponse response) {
        if (mDataManager != null) {
            WeAppActionManager.executeAll(this, mDataManager.getOnSuccessFromDataBinding());
            if (engine != null) {
                engine.sendMessage(WeAppMessageCenter.MsgType.REFRESH_VIEW, this);
            }
            hideErrorView();
        }

        if (dataSource != null && dataSource instanceof SendRequestActionExecutor.SendRequestActionContext) {
            String apiName = ((SendRequestActionExecutor.SendRequestActionContext) dataSource).apiAlias;
            if (!TextUtils.isEmpty(apiName) && engine != null) {
                engine.putToDataPool(apiName, response.getData());
            }
            try {
                WeAppActionManager.executeAll(this, ((SendRequestActionExecutor.SendRequestActionContext) dataSource).onSuccessActions);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onError(int requestCode, Object dataSource, WeAppResponse response) {
        // Without a data object or data manager, nothing runs, not even the engine notification.
        if (configurableViewDO == null || mDataManager == null) {
            return;
        }
        if (ApkDebugUtils.isApkDebugable()) {
            WeAppLogger.printViewStateLog(this, "onRequestError", true, "apiAlias is ",
                    mDataManager.getApiAliasFromDataBinding());
        }
        WeAppActionManager.executeAll(this, mDataManager.getOnErrorFromDataBinding());
        // The error view is shown on the request's data source when that source is a component,
        // not necessarily on this one.
        if (mDataManager.isShowErrorView() && dataSource instanceof WeAppComponent) {
            ((WeAppComponent) dataSource).showErrorView();
        }
        if (engine != null) {
            engine.notifyRequestDataFinish(mDataManager.getApiNameFromDataBinding(), response, this);
            //接口请求出错返回的时候，给外部一个通知
            engine.getHardwardRenderManager().notifyRenderFinishObserver(WeAppHardwareRenderManager.RenderState.ERROR);
        }
    }

    public WeAppDataBindingManager getDataManager(){
        return mDataManager;
    }

    public boolean isForeachSubView() {
        return (configurableViewDO != null && configurableViewDO.isForeachSubview);
    }

    public boolean isStyleChanged() {
        // True before the first style pass, so the first bindingCSS() always applies style.
        return this.styleChanged || !this.styleSeted;
    }

    @Override
    public void onPagingViewRequestFinish() {
        hasNextPage = false;
    }

    @Override
    public void onPagingViewRequestStart() {
        hasNextPage = true;
    }

    @Override
    public void onPagingViewRequestExecute() {
        if(mPagingApiManager != null){
            mPagingApiManager.sendRequest(true, null);
        }
    }

    @Override
    public void onPagingDataAdded() {

    }


}
