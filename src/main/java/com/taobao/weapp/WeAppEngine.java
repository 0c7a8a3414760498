/*
 * Renders a page for one Activity into an Android view tree. The page comes by name (from the page
 * cache, from a network request, or both), by component type (from the component library), or
 * directly from a JSON string or protocol object. Each path ends in renderSync: it parses the
 * protocol, seeds the data pool, sends the enter tracking event, soft-renders and attaches
 * hardware rendering, calling setState at each stage. The asynchronous paths run renderSync on a
 * single-use HandlerThread. The engine also holds host-supplied adapters, listener registries, a
 * drawable cache and the shared data pool; destroy posts a message, and destroyInternal does the
 * teardown.
 */
package com.taobao.weapp;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.jsengine.JsEngineManager;
import com.taobao.weapp.adapter.WeAppBrowserAdapter;
import com.taobao.weapp.adapter.WeAppCacheAdapter;
import com.taobao.weapp.adapter.WeAppImageDownloadAdapter;
import com.taobao.weapp.adapter.WeAppLocationAdapter;
import com.taobao.weapp.adapter.WeAppNetworkRequestAdapter;
import com.taobao.weapp.adapter.WeAppRegDataSourceAdapter;
import com.taobao.weapp.adapter.WeAppTimeAdapter;
import com.taobao.weapp.adapter.WeAppUserTrackAdapter;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.component.WeAppDPlusManager;
import com.taobao.weapp.component.WeAppRecycleImageManager;
import com.taobao.weapp.component.WeAppUserTrackManager;
import com.taobao.weapp.component.defaults.WeAppScrollView;
import com.taobao.weapp.component.library.WeAppComponentLibraryManager;
import com.taobao.weapp.data.IWeAppApiListener;
import com.taobao.weapp.data.WeAppDataBindingManager;
import com.taobao.weapp.data.WeAppDataChangeListener;
import com.taobao.weapp.data.WeAppDataManager;
import com.taobao.weapp.data.WeAppPagingApiManager;
import com.taobao.weapp.data.cache.WeAppCacheVerify;
import com.taobao.weapp.data.cache.WeAppPageCacheManager;
import com.taobao.weapp.data.cache.WeAppPageCacheStrategyDO;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.data.dataobject.WeAppMenuDO;
import com.taobao.weapp.data.network.WeAppRequest;
import com.taobao.weapp.data.network.WeAppRequestListener;
import com.taobao.weapp.data.network.WeAppResponse;
import com.taobao.weapp.debug.WeAppDebugManager;
import com.taobao.weapp.form.FormManager;
import com.taobao.weapp.protocol.WeAppPage;
import com.taobao.weapp.protocol.WeAppProtocol;
import com.taobao.weapp.protocol.WeAppProtocolParser;
import com.taobao.weapp.render.WeAppHardwareRenderManager;
import com.taobao.weapp.render.WeAppRenderer;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.MemoryUtils;
import com.taobao.weapp.utils.ObjectSizer;
import com.taobao.weapp.utils.ReflectionUtils;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.utils.WeAppLogger;
import com.taobao.weapp.view.WeBasicScrollView;
import com.taobao.weapp.view.ext.IWeAppCallBackListener;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 内核实体，简单传递
 */
public class WeAppEngine implements ActivityStateListener, WeAppCore,
        WeAppComponentLibraryManager.WeAppComponentQueryListener, WeAppRequestListener {
    protected static final String LOG_TAG = "WeAppEngine";
    /**
     * 用户添加scrollView 设置此scrollView，可使weele滚动
     */
    protected WeAppScrollView scrollView;
    /**
     * Deprecated scroll listener slot, set only by registerScrollViewListener and nulled in
     * destroyInternal.
     */
    private WeBasicScrollView.ScrollViewListener scrollViewListener;

    protected WeAppBrowserAdapter browserAdapter;
    protected WeAppRegDataSourceAdapter regDataSourceAdapter;

    /**
     * Data-change listeners grouped by pool key. The map is created on the first
     * registerDataChangeListener call, so notifyDataChanged returns early until then.
     */
    protected Map<String, List<WeAppDataChangeListener>> dataChangeListeners;
    /**
     * Created on first registration; registerWeAppRequestDataListener keeps out duplicates and
     * null.
     */
    protected List<WeAppRequestDataListener> requestDataListeners;

    /**
     * Created on first registration; unlike the API and request-data lists, duplicates are not
     * filtered, so a listener added twice is notified twice.
     */
    private ArrayList<WeAppPagingApiManager.PagingViewRequestListener> pagingViewRequestListeners;
    /**
     * Set to true only by openConditionOpt; nothing in this class clears it.
     */
    private boolean conditionOptOpen;
    /**
     * API listeners notified around requests; created on first registration, with duplicates
     * rejected.
     */
    private ArrayList<IWeAppApiListener> apiListeners;

    /**
     * Created on first use by sendMessage, so the setState call at the end of init is what usually
     * creates it.
     */
    private WeAppMessageCenter messageCenter;

    /**
     * 异步渲染线程
     */
    private HandlerThread renderThread;
    /**
     * Bound to renderThread's looper. renderAsync creates the pair together, and the handler nulls
     * both after one render.
     */
    private Handler renderHandler;
    /**
     * 状态监听
     */
    protected WeAppStateListener stateListener;
    /*** 用户 业务类型 */
    public String bizType;

    /**
     * Id of the outstanding page request; onSuccess and onError ignore callbacks whose id is -1 or
     * differs from this value, so only the latest page request can render.
     */
    protected int requestId = 1;
    /*** 页面名称 */
    protected String pageName;
    /*** 页面请求的其他参数 */
    protected Map<String, ?> otherParams;
    /*** 传进去的参数，用户延长模版解析并给数据池赋值 */
    protected Map<String, Object> extraParams;
    /*** 页面生命周期监听列表 */
    protected List<ActivityStateListener> activityStateListeners = new ArrayList<ActivityStateListener>();
    /*** 内核状态监听列表 */
    protected List<WeAppStateListener> stateListeners = new ArrayList<WeAppStateListener>();
    /*** 引擎的当前状态 */
    protected WeAppStateEnum currentState;
    /*** 是否异步渲染，渲染完成后会调用渲染完成监听器 */
    protected boolean asyncRender;
    /*** 是否已经渲染完成，只渲染一次 */
    protected boolean rendered;
    /*** 是否命中缓存 */
    protected boolean cacheHit;
    /*** 是否懒加载 */
    public boolean isLazyLoad;
    /*** 是否使用组件库 */
    public boolean isUseComLib;/*** 是否请求过页面 */
    /**
     * Set to true only in requestPage when a network request actually goes out; gates
     * updatePageCacheIfNeeded and putPageToCache.
     */
    protected boolean requestStarted;

    /*** 页面上下文 */
    protected Activity activity;

    /*** 页面控制中心 */
    protected WeAppDataManager dataManager;

    /*** 软渲染管理 */
    protected WeAppRenderer renderer;

    /*** 硬渲染管理 */
    protected WeAppHardwareRenderManager hardwareRenderManager;

    /*** 协议解析管理 */
    protected WeAppProtocolParser protocolParser;

    /*** 组件库管理 */
    protected WeAppComponentLibraryManager componentLibraryManager;

    /*** 协议缓存管理 */
    protected WeAppPageCacheManager pageCacheManager;

    /*** 表单管理 */
    protected FormManager formManager;

    /*** 渲染类型 */
    public WeAppRenderType renderType;

    /**** debug tool */
    protected WeAppDebugManager debugManager;
    /**** debug tool end */

    public boolean showDebugTool;

    /*** ************* callback adapters start ********************** */
    /**
     * 图片组件回调接口
     */
    protected WeAppImageDownloadAdapter imageDownloadAdapter;
    /**
     * Without this adapter requestPage returns -1 at once, so asyncRenderWithPageName neither
     * reads the cache nor renders anything.
     */
    protected WeAppNetworkRequestAdapter networkRequestAdapter;
    protected WeAppLocationAdapter locationAdapter;
    protected WeAppCacheAdapter cacheAdapter;
    protected WeAppUserTrackAdapter userTrackAdapter;
    /**
     * Created in init and added to stateListeners there, so it receives every dispatched state
     * from WEAPP_ONCREATE on.
     */
    protected WeAppPerformanceManager performanceManager;
    protected WeAppTimeAdapter timeAdapter;
    /*** ************* callback adapters end ********************** */

    protected Map<String, IWeAppCallBackListener> callBackListeners = new HashMap<String, IWeAppCallBackListener>();

    /**
     * These managers are created eagerly and are not nulled by destroyInternal; their getters
     * below still rebuild one if the field is null.
     */
    protected WeAppDPlusManager dPlusManager = new WeAppDPlusManager();
    protected WeAppUserTrackManager userTrackManager = new WeAppUserTrackManager();

    /**
     * Drawables keyed by resource id, filled by getDrawable and cleared in destroyInternal.
     */
    protected SparseArray<Drawable> drawableCache = new SparseArray<Drawable>();

    protected WeAppRecycleImageManager recycleImageManager = new WeAppRecycleImageManager();

    public WeAppScrollView getScrollView() {
        return scrollView;
    }

    public void setScrollView(WeAppScrollView scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * If ctx is null, init does nothing, which leaves the parser, data manager, caches and
     * component library unset, and most public methods then fail or return null.
     */
    public WeAppEngine(Activity ctx) {
        this.activity = ctx;
        init();
    }

    /**
     * Order matters here: performanceManager joins stateListeners before setState(WEAPP_ONCREATE),
     * so it sees that first state. The JS engine is registered last, against this fully built
     * engine.
     */
    protected void init() {
        if (activity != null) {
            protocolParser = new WeAppProtocolParser(this);

            initComponentLibraryManager();
            initDataManager();
            initFormManager();
            pageCacheManager = new WeAppPageCacheManager(this);
            performanceManager = new WeAppPerformanceManager(this);
            stateListeners.add(performanceManager);

            // The debug manager exists only in debuggable builds; getDebugManager returns null
            // otherwise.
            if (ApkDebugUtils.isApkDebugable()) {
                debugManager = new WeAppDebugManager(this);
            }
            // Passes the application context, not the Activity, to the environment.
            WeAppEnvironment.init(activity.getApplication());
            setState(WeAppStateEnum.WEAPP_ONCREATE);
            JsEngineManager.getInstance(this).registerJsEngine();
        }
    }

    /**
     * No effect until the first softRender, because the renderer is created only in initRenderer.
     */
    public void refresh() {
        if (renderer != null) {
            renderer.refresh();
        }
    }

    public void destroy() {
        // Only posts WEAPP_ENGINE_DESTROY through the message center; the teardown itself is in
        // destroyInternal.
        sendMessage(WeAppMessageCenter.MsgType.WEAPP_ENGINE_DESTROY, this);
    }

    public void destroyInternal() {
        Log.d("TGA", "destroyInternal");
        // The destroyed state is set first, so isDestroyed turns true and any later renderSync
        // (for example, one still queued on the render thread) returns null. Because setState
        // posts through the message center, this call also has to come before
        // messageCenter.destroy.
        setState(WeAppStateEnum.WEAPP_ONDESTROY);
        if (messageCenter != null) {
            messageCenter.destroy();
        }

        if (renderer != null) {
            if (renderer.getRootLayout() != null) {
                // The view tree is emptied while the renderer still hands out its root layout;
                // after renderer.destroy it may no longer be reachable.
                clearViewTree(renderer.getRootLayout());
            }
            renderer.destroy();
        }

        if (hardwareRenderManager != null) {
            hardwareRenderManager.destroy();
        }
        if (dPlusManager != null) {
            dPlusManager.destroy();
        }
        if (protocolParser != null) {
            protocolParser.destroy();
        }

        if (dataManager != null) {
            dataManager.destroy();
        }

        // Static accessor on WeAppDataBindingManager, so this clears listener state held outside
        // this engine instance.
        if (WeAppDataBindingManager.getComponentListeners() != null) {
            WeAppDataBindingManager.getComponentListeners().clear();
        }
        if (activityStateListeners != null) {
            activityStateListeners.clear();
        }

        if (ObjectSizer.getInstance() != null) {
            ObjectSizer.getInstance().destroy();
        }

        // Reached through dataManager, which was destroyed above; the pool map is still cleared if
        // the accessor returns one.
        if (getSharedDataPool() != null) {
            getSharedDataPool().clear();
        }

        if (recycleImageManager != null) {
            recycleImageManager.destroy();
        }

        if (userTrackManager != null) {
            userTrackManager.destroy();
        }

        if (stateListeners != null) {
            stateListeners.clear();
        }

        if (callBackListeners != null) {
            callBackListeners.clear();
        }

        if (drawableCache != null) {
            drawableCache.clear();
        }

        if (formManager != null) {
            formManager.destory();
            // Nulled after destory, so getFormManager returns null from here on.
            formManager = null;
        }

        if (JsEngineManager.getInstance(this) != null) {
            // The JS engine is unregistered before the manager for this engine is destroyed.
            JsEngineManager.getInstance(this).unRegisterJsEngine();
            JsEngineManager.getInstance(this).destroy();
        }

        if (pagingViewRequestListeners != null) {
            pagingViewRequestListeners.clear();
        }

        if (apiListeners != null) {
            apiListeners.clear();
        }

        if (renderHandler != null) {
            renderHandler.removeCallbacks(null);
        }

        if (renderThread != null) {
            try {
                // Any Error thrown by quit is swallowed so the rest of the teardown still runs.
                renderThread.quit();
            } catch (Error e) {
            }
        }

        // Scroll and state hooks are dropped here. Listener lists were cleared above, but the
        // lists themselves stay allocated.
        this.scrollViewListener = null;
        this.scrollView = null;

        this.stateListener = null;

        imageDownloadAdapter = null;
        networkRequestAdapter = null;
        locationAdapter = null;
        cacheAdapter = null;
        userTrackAdapter = null;
        // performanceManager is nulled here after being cleared from stateListeners, so
        // setModuleName and getPerformanceManager see null afterwards.
        performanceManager = null;

        timeAdapter = null;

        browserAdapter = null;

    }

    /**
     * Depth-first: each child subtree is emptied before its parent removes it. Then the private
     * child count is forced to zero by reflection. An exception is printed and only stops the
     * current level, since each recursive call catches its own.
     */
    protected void clearViewTree(View root) {
        try {
            if (root instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) root;

                for (int i = 0; i < vg.getChildCount(); i++) {
                    clearViewTree(vg.getChildAt(i));
                }
                vg.removeViews(0, vg.getChildCount());

                // 通过反射将mChildrenCount清零
                ReflectionUtils.setValue(root, "mChildrenCount", 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 异步渲染,使用参数为页面名称+参数开始渲染 通过url或者sdk调用开始渲染的入口该入口需要等待协议请求回来才能渲染
     *
     * @param pageName    页面名称
     * @param otherParams 其他参数
     * @param extraParams 组件参数
     */
    public void asyncRenderWithPageName(String pageName,
                                        Map<String, ?> otherParams, Map<String, Object> extraParams) {
        // 设置渲染类型
        this.renderType = WeAppRenderType.RENDER_WITH_PAGE_NAME;
        // asyncRender is set before requestPage, because a cache hit starts renderAsync inside
        // requestPage.
        this.asyncRender = true;
        this.pageName = pageName;
        this.otherParams = otherParams;
        this.extraParams = extraParams;
        // The return value is dropped. With an empty pageName or no network adapter this call
        // quietly does nothing.
        requestPage();
    }

    /**
     * 异步渲染,使用组件 有的时候需要渲染一个单的组件，不是一个页面，这样直接先去请求具体组件
     *
     * @param componentType
     * @param extraParams
     */
    public void asyncRenderWithComponentType(String componentType,
                                             Map<String, Object> extraParams) {
        // 设置渲染类型
        this.renderType = WeAppRenderType.RENDER_WITH_COMPONENT_TYPE;
        this.extraParams = extraParams;
        // The result comes back through querySuccess or queryFailed on this engine; on success,
        // renderAsync sets asyncRender.
        componentLibraryManager.asyncQueryComponent(componentType, this);

    }

    /***
     * 通过json字符串开始渲染 默认组件库不会更新
     *
     * @param jsonStr
     * @param extraParams
     */
    public void asyncRenderWithProtocol(String jsonStr,
                                        Map<String, Object> extraParams) {
        // 设置渲染类型
        this.renderType = WeAppRenderType.RENDER_WITH_PROTOCOL_STRING;
        // The JSON is only stored here; parsing happens later in renderSync on the render thread.
        protocolParser.setProtocolJsonStr(jsonStr);
        this.extraParams = extraParams;
        renderAsync();

    }

    /***
     * 通过构建的weele实体进行开始渲染 默认组件库不会更新
     *
     * @param protocol
     * @param extraParams
     */
    public void asyncRenderWithProtocol(WeAppProtocol protocol,
                                        Map<String, Object> extraParams) {
        // 设置渲染类型
        this.renderType = WeAppRenderType.RENDER_WITH_PROTOCOL_OBJECT;
        protocolParser.setProtocolObject(protocol);
        this.extraParams = extraParams;
        renderAsync();

    }

    /**
     * 外部调用设置是否渲染完成,尽量不要使用
     */
    public void setRendered(boolean rendered) {
        // Passing false makes the next renderSync re-run the whole pipeline; true makes it just
        // return the existing root layout.
        this.rendered = rendered;
    }

    // 同步渲染
    public View renderWithProtocol(String jsonStr,
                                   Map<String, Object> extraParams) {
        // 设置渲染类型
        this.renderType = WeAppRenderType.RENDER_WITH_PROTOCOL_STRING;
        protocolParser.setProtocolJsonStr(jsonStr);
        this.extraParams = extraParams;
        // Runs on the caller's thread. It returns null when there is no activity, the engine is
        // destroyed, or parsing fails. A second call returns the earlier root without re-parsing,
        // because rendered is already true.
        return renderSync();

    }

    // 同步渲染
    public View renderWithProtocol(WeAppProtocol protocol,
                                   Map<String, Object> extraParams) {
        // 设置渲染类型
        this.renderType = WeAppRenderType.RENDER_WITH_PROTOCOL_OBJECT;
        protocolParser.setProtocolObject(protocol);
        this.extraParams = extraParams;
        // asyncRender is not set here, so dispatchState does not send onAsyncRenderFinish for this
        // render unless an earlier async call set the flag.
        return renderSync();

    }

    /**
     * 异步渲染
     */
    protected void renderAsync() {
        // Set before posting so dispatchState, reached through setState in renderSync, delivers
        // onAsyncRenderFinish.
        asyncRender = true;
        Message msg = Message.obtain();
        // A new thread and handler are made whenever none is alive. The handler tears both down
        // after one render, so each call made after a render has finished starts a fresh thread.
        if (renderThread == null || renderHandler == null
                || renderThread.getLooper() == null) {
            renderThread = new HandlerThread("weappengine render thread");
            renderThread.start();
            renderHandler = new Handler(renderThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        // If a second message was posted before the first ran, the first run has
                        // already nulled renderHandler and quit the thread, so the second is
                        // skipped: one render per thread.
                        if (WeAppEngine.this != null
                                && renderHandler != null
                                && renderThread != null) {
                            // 异步 线程里面调用
                            renderSync();
                            // 尝试更新缓存
                            updatePageCacheIfNeeded();
                            // Single-use teardown: the handler and thread are released so the next
                            // renderAsync builds new ones.
                            renderHandler.removeCallbacks(null);
                            renderHandler = null;
                            renderThread.quit();
                            renderThread = null;
                        }
                    } catch (Throwable e) {
                    }
                }
            };
        }
        if (renderHandler != null) {
            // The message carries no what or payload; only its arrival on the render looper
            // matters.
            msg.setTarget(renderHandler);
            msg.sendToTarget();
        }
    }

    /**
     * 同步渲染
     */
    protected View renderSync() {
        View view = null;
        if (activity != null && !isDestroyed()) {
            if (rendered) {
                if (renderer != null) {
                    view = renderer.getRootLayout();
                }
            } else {
                // rendered is set before parsing, so a failed parse still counts as rendered.
                // Example: a bad JSON makes this call return null, and the next call goes into the
                // rendered branch and returns the root of any earlier renderer (or null) until
                // setRendered(false) or onSuccess resets it.
                rendered = true;
                // 第一步，解析协议
                this.parseProtocol();
                // The steps depend on one another in order. The data pool needs the parsed
                // protocol. The enter event resolves its values from that pool. The hardware
                // manager exists before softRender, so registerRenderFinishObserver calls made
                // while rendering do not return false. setHardwareRootView needs the root layout
                // that softRender creates.
                if (protocolParser.getProtocol() != null) {
                    // 第二步，初始化数据池
                    this.initDataPool();
                    // 埋点 点击页面
                    this.sendEnterUserTrack();
                    // 第三步，组件硬件加速初始化
                    this.initHardwareRenderManager();
                    // 第四步，界面渲染
                    this.softRender();
                    // 第五步，界面硬件加速
                    this.setHardwareRootView();
                    // 第六步，硬件加速渲染
                    this.hardRender();
                    // This state is set on synchronous renders too; dispatchState forwards it only
                    // when asyncRender is true.
                    this.setState(WeAppStateEnum.AYNSC_RENDER_FINISH);
                    view = renderer.getRootLayout();
                }
            }
        }

        return view;
    }

    /***
     * 设置引擎的状态
     *
     * @param state
     */
    protected void setState(WeAppStateEnum state) {
        // 先设置状态，再分发
        this.currentState = state;
        // currentState is updated before the message goes out, so isDestroyed and sendStateMessage
        // already see the new state.
        sendMessage(WeAppMessageCenter.MsgType.WEAPP_STATE, this, state);
    }

    protected void sendStateMessage(String errorMsg, boolean isCached) {
        // The error text is attached to whatever state is current; in dispatchState any non-empty
        // message turns into onException for every listener.
        sendMessage(WeAppMessageCenter.MsgType.WEAPP_STATE, this, this.currentState, errorMsg);
    }

    /***
     * 解析协议,解析之前需要确保构建了协议解析管理
     */
    protected boolean parseProtocol() {
        // On failure PROTOCOL_PARSE_FINISH is never set; the error is reported against
        // PROTOCOL_PARSE_START. renderSync checks getProtocol rather than this return value.
        setState(WeAppStateEnum.PROTOCOL_PARSE_START);
        WeAppProtocol protocol = protocolParser.parse();
        if (protocol == null) {
            sendStateMessage("can not parse protocol with the json", false);
        } else {
            setState(WeAppStateEnum.PROTOCOL_PARSE_FINISH);
        }
        return protocol != null ? true : false;
    }

    // 软渲染WeAppComponent
    protected boolean softRender() {
        setState(WeAppStateEnum.SOFT_RENDER_START);
        // The measured time covers both building the renderer and rendering the component tree.
        long lCurrentTime = System.currentTimeMillis();
        if (ApkDebugUtils.isApkDebugable()) {
            WeAppLogger.print("performance test sof start time:"
                    + lCurrentTime);
        }
        // 初始化渲染器,解析出组件树
        initRenderer();
        // 渲染组件树
        renderer.render(activity, protocolParser.getProtocol().view, this);
        // Checked against null because destroyInternal nulls performanceManager.
        if (performanceManager != null) {
            performanceManager.fixSoftRenderTime(System.currentTimeMillis()
                    - lCurrentTime);
        }
        setState(WeAppStateEnum.SOFT_RENDER_FINISH);
        return true;
    }

    // 组件更新
    protected boolean updateComponentLibrary() {
        if (componentLibraryManager != null) {
            componentLibraryManager.updateLibrary();
        }
        return true;
    }

    protected boolean hardRender() {
        // Marks only the start. HARD_RENDER_FINISH is reported later, when onHardwareRenderFinish
        // is called.
        setState(WeAppStateEnum.HARD_RENDER_START);
        return true;
    }

    public void onHardwareRenderFinish() {
        setState(WeAppStateEnum.HARD_RENDER_FINISH);
    }

    /***
     * 初始化数据管理
     */
    protected boolean initDataManager() {
        dataManager = new WeAppDataManager(this);
        return true;
    }

    /***
     * 初始化数据池
     */
    protected boolean initDataPool() {
        // The pool is reset before extraParams are added, so values left from an earlier render
        // are dropped and the caller's parameters are present when rendering and tracking read the
        // pool.
        if (protocolParser.getProtocol() == null) {
            return false;
        } else {
            // 必须构建和组件绑定的本地数据和数据池解耦
            dataManager.resetDataPool();
            // 放入全局参数，然后解析到其他模块可以使用
            if (extraParams != null) {
                dataManager.putToDataPool(extraParams);
            }
            return true;
        }
    }

    /***
     * 初始化硬渲染管理
     */
    protected boolean initHardwareRenderManager() {
        // Created once per engine and reused by later renders; it returns false when it already
        // exists.
        if (hardwareRenderManager == null) {
            hardwareRenderManager = new WeAppHardwareRenderManager(activity,
                    this);
            return true;
        }
        return false;

    }

    public WeAppHardwareRenderManager getHardwardRenderManager() {
        return hardwareRenderManager;
    }

    public WeAppRenderer getSoftRenderManager() {
        return renderer;
    }

    public WeAppDebugManager getDebugManager() {
        return debugManager;
    }

    protected void setHardwareRootView() {
        // Uses the renderer's root layout, so it must run after softRender has created the
        // renderer.
        if (hardwareRenderManager != null) {
            hardwareRenderManager.setRootView(renderer.getRootLayout());
        }
    }

    /***
     * 初始化组件库管理
     */
    protected boolean initComponentLibraryManager() {
        componentLibraryManager = new WeAppComponentLibraryManager(this);
        return true;
    }

    public WeAppComponentLibraryManager getWeAppComponentLibraryManager() {
        return componentLibraryManager;
    }

    /***
     * 初始化渲染器
     */
    protected boolean initRenderer() {
        // A new renderer is built from the current protocol on every full render, replacing any
        // previous one.
        renderer = new WeAppRenderer(activity, protocolParser.getProtocol());
        return true;
    }

    /***
     * 初始化表单管理
     */
    protected boolean initFormManager() {
        formManager = new FormManager(this);
        return true;
    }

    public WeAppComponentDO getComponentFromLibrary(WeAppComponentDO component) {
        // With no library manager the component is returned unchanged, and getNativeModuleType
        // returns null.
        return componentLibraryManager == null ? component
                : componentLibraryManager.getFromLibrary(component);
    }

    public String getNativeModuleType(WeAppComponentDO component) {
        return componentLibraryManager == null ? null
                : componentLibraryManager.getNativeModuleType(component);
    }

    /**
     * 异步加载模版
     */
    protected int requestPage() {
        // Return values: -1 when pageName is empty, there is no network adapter, or sendRequest
        // fails. It returns 0 when a cached page was rendered and is not expired. Otherwise it
        // returns the new request id.
        int ret = -1;
        if (TextUtils.isEmpty(pageName) || networkRequestAdapter == null)
            return ret;
        boolean isPageCacheExpired;
        // A hit already starts renderAsync from inside loadPageFromCache. If the cache is also
        // expired, a request is sent too, and onSuccess then decides whether the response
        // re-renders or is only cached.
        cacheHit = loadPageFromCache();
        isPageCacheExpired = pageCacheManager.isCacheExpired(pageName,
                otherParams);
        if (isPageCacheExpired || !cacheHit) {
            setState(WeAppStateEnum.PROTOCOL_REQUEST_START);
            if (ApkDebugUtils.isApkDebugable()) {
                WeAppLogger.print("WeAppPageCache get request!");
            }
            requestStarted = true;
            // Stored so onSuccess and onError can drop responses to older requests.
            requestId = sendRequest(this, buildPageRequest());
            ret = requestId;
        } else {
            ret = 0;
        }
        return ret;

    }

    /***
     * 从缓存加载页面协议
     *
     * @return boolean 是否命中缓存
     */
    protected boolean loadPageFromCache() {
        // Counts as a hit only when the cache is valid and the stored JSON is non-empty. An empty
        // entry falls through to a network request.
        if (pageCacheManager.isCacheValid(pageName, otherParams)) {
            String jsonstr = pageCacheManager.getPageFromCache(pageName,
                    otherParams);
            if (!TextUtils.isEmpty(jsonstr)) {
                protocolParser.setPageJsonStr(jsonstr);
                renderAsync();
                cacheHit = true;// 设置缓存命中
                if (ApkDebugUtils.isApkDebugable()) {
                    WeAppLogger.print("WeAppPageCache cache is valid!");
                }
                return true;
            }
        }
        return false;
    }

    public boolean isCacheValid() {
        return pageCacheManager.isCacheValid(pageName, otherParams);
    }

    public void initCacheParams(String pageName, Map<String, ?> otherParams) {
        this.pageName = pageName;
        this.otherParams = otherParams;
    }

    protected WeAppRequest buildPageRequest() {
        WeAppRequest request = new WeAppRequest();
        // The API name and version come from WeAppEnvironment; the page parameters are built from
        // this engine's fields.
        request.apiName = WeAppEnvironment.getPageViewAPI();
        request.apiVersion = WeAppEnvironment.getPageViewAPIVersion();
        request.requestContext = this;
        request.paramMap = new HashMap<>();
        request.paramMap.put("page", pageName);
        // otherParams is flattened by map2ParamString; a null map sends an empty string.
        request.paramMap.put("extendParams", map2ParamString(otherParams));
        request.paramMap.put("clientVersion", WeAppEnvironment.CLIENT_VERSION);
        request.paramMap.put("clientConfigInfos", getConfig());
        String verify = getVerify(pageName, otherParams);
        // pageVerify is sent only when the cache has a verify value for this page and parameters.
        if (!TextUtils.isEmpty(verify)) {
            request.paramMap.put("pageVerify", verify);
        }
        return request;
    }

    /**
     * Flattens a map into key:value; pairs. Example: {a=1, b=null} gives "a:1;b:null;", in the
     * map's iteration order. Null or empty keys are skipped, and a null map gives "".
     */
    public static String map2ParamString(Map<String, ?> map) {
        StringBuilder params = new StringBuilder();
        if (map != null) {
            String key;
            for (Iterator<String> it = map.keySet().iterator(); it.hasNext(); ) {
                key = it.next();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                params.append(key + ":" + map.get(key) + ";");
            }
        }

        return params.toString();
    }

    /***
     * 获取本地的配置信息
     *
     * @return
     */
    public String getConfig() {
        // Example: with both versions present the result is
        // "pageCacheConfig:P;moduleLib:M;deviceInfo_maxHeapMemory:N;", and a missing version drops
        // its whole segment. It needs the cache and library managers that init creates.
        StringBuilder config = new StringBuilder();
        // 获取pageCache的版本信息
        String version = pageCacheManager.getPageConfigVersion();
        if (!TextUtils.isEmpty(version)) {
            config.append("pageCacheConfig:" + version + ";");
        }
        version = componentLibraryManager.getVerify();
        if (!TextUtils.isEmpty(version)) {
            config.append("moduleLib:" + version + ";");
        }
        config.append("deviceInfo_maxHeapMemory:"
                + MemoryUtils.getTotalMemory() + ";");
        return config.toString();
    }

    public int sendRequest(WeAppRequestListener requestListener,
                           WeAppRequest request) {
        // Returns -1 when there is no data manager, the same value requestPage treats as failure.
        return dataManager == null ? -1 : dataManager.sendRequest(
                requestListener, request);
    }

    @Override
    public void onSuccess(int requestId, Object reqestContext,
                          WeAppResponse response) {
        // If the strategy caches asynchronously and a protocol is already loaded (usually from the
        // cache render), the response is only stored for next time. Otherwise it is parsed and
        // rendered, with rendered reset so renderSync re-runs the full pipeline.
        if (requestId != -1 && requestId == this.requestId) {
            // 更新成功后，缓存协议
            WeAppPageCacheStrategyDO strategyDO = pageCacheManager
                    .getPageCacheStrategy(pageName);
            if (strategyDO != null && strategyDO.isAsyncCache()
                    && getProtocol() != null) {
                pageCacheManager.putPageToCache(response.getJsonData());
            } else {
                setState(WeAppStateEnum.PROTOCOL_REQUEST_FINISH);
                this.protocolParser.setPageJsonStr(response.getJsonData());
                rendered = false;
                renderAsync();
            }
        }
    }

    @Override
    public void onError(int requestId, Object requestContext,
                        WeAppResponse response) {
        if (requestId != -1 && requestId == this.requestId) {
            // Falls back to the cached page, which may be null. renderAsync still runs, and with
            // no JSON the parse fails and reports its own error state.
            String protocal = getPageCache();
            this.protocolParser.setPageJsonStr(protocal);
            renderAsync();
            sendStateMessage("request failed", !TextUtils.isEmpty(protocal));
        }

    }

    public void clickUserTrack(String page, String itemName,
                               Map<String, Serializable> exparams) {
        // Tracking calls do nothing when no user-track adapter has been set.
        if (userTrackAdapter != null) {
            userTrackAdapter.clickEvent(activity, page, itemName, exparams);
        }
    }

    public void appearUserTrack(String page, String itemName,
                                Map<String, Serializable> exparams) {
        if (userTrackAdapter != null) {
            userTrackAdapter.appearEvent(activity, page, itemName, exparams);
        }
    }

    /**
     * Each utParam value's string form is resolved through getObjectFromDataPool against the
     * shared pool. Entries that resolve to null are dropped, and the others are sent as strings.
     * No event is sent when utParam is missing or empty.
     */
    protected void sendEnterUserTrack() {
        if (this.userTrackAdapter != null && this.protocolParser != null && this.protocolParser.getProtocol() != null) {
            Map<String, Object> trackMap = this.protocolParser.getProtocol().utParam;
            if (trackMap != null && !trackMap.isEmpty()) {
                Map<String, Serializable> exMap = new HashMap<>();
                for (String key : trackMap.keySet()) {
                    Object obj = trackMap.get(key);
                    if (obj != null) {
                        Object result = WeAppDataManager.getObjectFromDataPool(obj.toString(),
                                getSharedDataPool());
                        if (result != null) {
                            exMap.put(key, result.toString());
                        }
                    }
                }
                userTrackAdapter.enterEvent(activity, this.protocolParser.getProtocol().page,
                        exMap);
            }
        }

    }

    /**
     * Null before init has run, or when the activity was null.
     */
    public Map<String, Object> getSharedDataPool() {
        return dataManager == null ? null : dataManager.getSharedDataPool();
    }

    /**
     * 显示错误页面
     */
    public void showErrorView() {
        // These renderer calls assume a render has already created the renderer.
        renderer.showErrorView();
    }

    public void hideErrorView() {
        renderer.hideErrorView();
    }

    public void registerView(WeAppComponent viewFace) {
        renderer.registerComponent(viewFace);
    }

    /**
     * 根据viewId查找WeAppComponent
     *
     * @param viewId 控件Id
     * @return
     */
    public WeAppComponent findViewById(Object viewId) {
        return renderer.findViewById(viewId);
    }

    public void setImageDownloadAdapter(WeAppImageDownloadAdapter adapter) {
        this.imageDownloadAdapter = adapter;
    }

    public WeAppImageDownloadAdapter getImageDownloadAdapter() {
        return this.imageDownloadAdapter;
    }

    public void setNetworkRequestAdapter(WeAppNetworkRequestAdapter adapter) {
        this.networkRequestAdapter = adapter;
    }

    public WeAppNetworkRequestAdapter getNetworkRequestAdapter() {
        return networkRequestAdapter;
    }

    public WeAppLocationAdapter getLocationAdapter() {
        return locationAdapter;
    }

    public void setLocationAdapter(WeAppLocationAdapter adapter) {
        this.locationAdapter = adapter;
    }

    public WeAppBrowserAdapter getBrowserAdapter() {
        return browserAdapter;
    }

    public void setBrowserAdapter(WeAppBrowserAdapter browserAdapter) {
        this.browserAdapter = browserAdapter;
    }

    public WeAppDataManager getDataManager() {
        return dataManager;
    }

    public WeAppTimeAdapter getTimeAdapter() {
        return this.timeAdapter;
    }

    public FormManager getFormManager() {
        return this.formManager;
    }

    public void setTimeAdapter(WeAppTimeAdapter timeAdapter) {
        this.timeAdapter = timeAdapter;

    }

    public WeAppCacheAdapter getCacheAdapter() {
        return cacheAdapter;
    }

    public WeAppPageCacheManager getPageCacheManager() {
        return pageCacheManager;
    }

    public void setCacheAdapter(WeAppCacheAdapter cacheAdapter) {
        this.cacheAdapter = cacheAdapter;
    }

    public Activity getContext() {
        return activity;
    }

    public WeAppUserTrackAdapter getUserTrackAdapter() {
        return userTrackAdapter;
    }

    public void setUserTrackAdapter(WeAppUserTrackAdapter userTrackAdapter) {
        this.userTrackAdapter = userTrackAdapter;
    }

    /**
     * 获取菜单集合
     *
     * @return
     */
    public List<WeAppMenuDO> getMenus() {
        return protocolParser == null ? null : protocolParser.getMenus();
    }

    public WeAppProtocol getProtocol() {
        return protocolParser == null ? null : protocolParser.getProtocol();
    }

    /**
     * 获取页面标题
     *
     * @return
     */
    public String getTitle() {
        // The parser's title string is resolved against the shared data pool. It returns null when
        // there is no parser or the lookup resolves to null.
        String title = null;
        if (protocolParser != null) {
            Object result = WeAppDataManager.getObjectFromDataPool(
                    protocolParser.getTitle(), getSharedDataPool());
            if (result != null) {
                title = result.toString();
            }
        }
        return title;
    }

    public String getTitleKey() {
        return protocolParser == null ? null : protocolParser.getTitle();
    }

    public Map<String, ?> getOtherParams() {
        return otherParams;
    }

    public String getPageName() {
        // Returns the page field of the parsed protocol, not the pageName used for the request.
        return protocolParser == null || protocolParser.getProtocol() == null ? null
                : protocolParser.getProtocol().page;
    }

    /**
     * 获取组件数量
     *
     * @return
     */
    public int getComponentCount() {
        // Zero before the first softRender.
        return renderer == null ? 0 : renderer.componentCount;
    }

    public int getMaxLevel() {
        return renderer == null ? 0 : renderer.maxLevel;
    }

    public WeAppComponent getRootComponent() {
        return renderer == null ? null : renderer.getRootComponent();
    }

    /**
     * 获取渲染后的Android view
     *
     * @return
     */
    public View getView() {
        return renderer == null ? null : renderer.getRootLayout();
    }

    /***************************************************************************************/
    // ActivityStateListener
    @Override
    public void onActivityCreate() {
        // Lifecycle callbacks go to the listeners in registration order.
        for (ActivityStateListener listener : activityStateListeners)
            listener.onActivityCreate();
    }

    @Override
    public void onActivityStart() {
        for (ActivityStateListener listener : activityStateListeners)
            listener.onActivityStart();
    }

    @Override
    public void onActivityPause() {
        for (ActivityStateListener listener : activityStateListeners)
            listener.onActivityPause();
        // On pause the listeners are notified first and the enter event is sent afterwards; on
        // resume the event is sent first.
        sendEnterUserTrack();
    }

    @Override
    public void onActivityResume() {
        sendEnterUserTrack();
        for (ActivityStateListener listener : activityStateListeners)
            listener.onActivityResume();
    }

    @Override
    public void onActivityStop() {
        for (ActivityStateListener listener : activityStateListeners)
            listener.onActivityStop();

    }

    @Override
    public void onActivityDestroy() {
        for (ActivityStateListener listener : activityStateListeners)
            listener.onActivityDestroy();
    }

    @Override
    public boolean onActivityBack() {
        // The first listener that returns true consumes the back press, and later listeners are
        // not asked.
        for (ActivityStateListener listener : activityStateListeners)
            if (listener.onActivityBack())
                return true;
        return false;
    }

    public void registerDataChangeListener(String pool, WeAppDataChangeListener listener) {
        // An empty pool key or a null listener is ignored. Duplicates are kept, so registering a
        // listener twice gives it two callbacks.
        if (TextUtils.isEmpty(pool) || listener == null)
            return;
        if (dataChangeListeners == null) {
            dataChangeListeners = new HashMap<String, List<WeAppDataChangeListener>>();
        }
        List<WeAppDataChangeListener> listeners;
        if (dataChangeListeners.containsKey(pool)) {
            listeners = dataChangeListeners.get(pool);
        } else {
            listeners = new ArrayList<WeAppDataChangeListener>();
            dataChangeListeners.put(pool, listeners);
        }
        listeners.add(listener);
    }

    /**
     * 通知池子内的数据变化
     *
     * @param pool
     */
    public void notifyDataChanged(String pool, Map<String, Object> ep) {
        if (TextUtils.isEmpty(pool))
            return;
        if (dataChangeListeners == null)
            return;
        List<WeAppDataChangeListener> listeners = dataChangeListeners.get(pool);
        if (listeners == null)
            return;
        // This needs a data manager, since getSharedDataPool returns null without one. Example: if
        // the pool maps the key to a Map, that Map is passed; if it maps to a String or nothing,
        // listeners receive null along with ep.
        Object result = getSharedDataPool().get(pool);
        Map<String, Object> newResult = null;
        if (result != null && result instanceof Map) {
            newResult = (Map<String, Object>) result;
        }
        for (WeAppDataChangeListener listener : listeners) {
            if (listener != null)
                listener.onDataChange(newResult, ep);
        }
    }

    public boolean registerRenderFinishObserver(WeAppComponent observer) {
        // Returns false before initHardwareRenderManager has run, that is, before the first
        // renderSync.
        if (hardwareRenderManager != null) {
            hardwareRenderManager.registerRenderFinishObserver(observer);
            return true;
        }
        return false;
    }

    public boolean isAsyncRender() {
        return asyncRender;
    }

    public boolean isDataListChanged() {
        if (dataManager != null && dataManager.isDataListChanged) {
            return true;
        }
        return false;
    }

    protected boolean isDestroyed() {
        // True only once destroyInternal has set WEAPP_ONDESTROY; renderSync checks it.
        return WeAppStateEnum.WEAPP_ONDESTROY == currentState;
    }

    /****
     * 直接通知，异常或正常场景
     *
     * @param curState 当前渲染引擎状态
     * @param errorMsg 异常信息
     */
    protected boolean dispatchState(WeAppStateEnum curState, String errorMsg) {
        // Returns false only for a null state. A non-empty errorMsg overrides the switch, so every
        // listener gets onException whatever the state.
        if (curState == null) {
            return false;
        }
        for (WeAppStateListener listener : stateListeners) {
            if (listener == null) {
                continue;
            }
            if (!TextUtils.isEmpty(errorMsg)) {
                listener.onException(this, curState, errorMsg, false);
            } else {
                switch (curState) {
                    case PROTOCOL_PARSE_START:
                        listener.onProtocolParseStart(this);
                        break;
                    case PROTOCOL_PARSE_FINISH:
                        listener.onProtocolParseFinish(this);
                        break;
                    case SOFT_RENDER_START:
                        listener.onSoftRenderStart(this);
                        break;
                    case SOFT_RENDER_FINISH:
                        listener.onSoftRenderFinish(this);
                        break;
                    case HARD_RENDER_START:
                        listener.onHardwareRenderStart(this);
                        break;
                    case HARD_RENDER_FINISH:
                        listener.onHardwareRenderFinish(this);
                        break;
                    case PROTOCOL_REQUEST_START:
                        // Request start and finish reach only listeners that implement
                        // WeAppAllStateListener; plain state listeners skip them.
                        if (listener instanceof WeAppAllStateListener) {
                            ((WeAppAllStateListener) listener)
                                    .onProtocolRequestStart(this);
                        }
                        break;
                    case PROTOCOL_REQUEST_FINISH:
                        if (listener instanceof WeAppAllStateListener) {
                            ((WeAppAllStateListener) listener)
                                    .onProtocolRequestFinish(this);
                        }
                        break;
                    case AYNSC_RENDER_FINISH:
                        // Sent only for async renders that produced a renderer, passing its root
                        // layout.
                        if (asyncRender && listener != null && renderer != null) {
                            listener.onAsyncRenderFinish(this,
                                    renderer.getRootLayout());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return true;
    }

    /*
     * 根据请求回来的页面配置，更新页面缓存配置和组件库。
     */
    protected void updatePageCacheIfNeeded() {
        // Acts only when this engine sent a page request, so pages rendered from a string, an
        // object or a cache-only hit never trigger cache or library updates here.
        if (requestStarted && protocolParser != null
                && protocolParser.getPage() != null) {
            WeAppPage page = protocolParser.getPage();
            if (page != null) {
                if (page.isUpdatePageCacheConfig()) {
                    pageCacheManager.updatePageCache();
                }
                if (page.isUpdateComponentLibrary()) {
                    updateComponentLibrary();
                }
            }
        }
    }

    public String getPageCache() {
        // Null when there is no cache manager or caching is turned off.
        return pageCacheManager == null || pageCacheManager.isNoCache() ? null
                : pageCacheManager.getPageFromCache(pageName, otherParams);
    }

    public void putPageToCache(Object content) {
        // Writes are ignored unless a page request was sent, the content is non-null and caching
        // is enabled.
        if (!requestStarted) {
            return;
        }
        if (content != null && !pageCacheManager.isNoCache()) {
            pageCacheManager.putPageToCache(content);
        }
    }

    public void putToDataPool(String key, Object value) {
        if (dataManager != null) {
            // Each write also clears the data manager's cached data, so later reads see the
            // change.
            dataManager.putToDataPool(key, value);
            // 更新dataPool，数据改变
            dataManager.clearDataCache();
        }
    }

    public void putAllToDataPool(Map<String, Object> map) {
        if (dataManager != null) {
            dataManager.putToDataPool(map);
            // 更新dataPool，数据改变
            dataManager.clearDataCache();
        }
    }

    public Object getFromDataPool(String key) {
        return dataManager == null ? null : dataManager
                .getFromDataPool(key);
    }

    /**
     * 获取页面的verify，用来做版本判断
     *
     * @param pageName    页面名称
     * @param otherParams
     * @return
     */
    public String getVerify(String pageName, Map<String, ?> otherParams) {
        String ret = null;
        if (pageCacheManager != null) {
            // Returns null when there is no cache manager or no verify entry for this page and
            // parameters.
            WeAppCacheVerify cacheVerify = pageCacheManager.getCacheVerify(
                    pageName, otherParams);
            ret = cacheVerify == null ? null : cacheVerify.verify;
        }
        return ret;
    }

    @Override
    public void querySuccess(WeAppComponentLibraryManager libraryManager,
                             String componentJsonStr) {
        // An empty component JSON is reported as an error state; otherwise the JSON is stored and
        // rendered asynchronously.
        if (TextUtils.isEmpty(componentJsonStr)) {
            sendStateMessage("can not find component", false);
        } else {
            if (protocolParser != null) {
                protocolParser.setComponentJsonStr(componentJsonStr);
            }
            renderAsync();
        }
    }

    @Override
    public void queryFailed(WeAppComponentLibraryManager libraryManager,
                            String errorMsg) {
        // 底层模块获取失败
        sendStateMessage(errorMsg, false);
    }

    public void setImageResource(ImageView imageView, int id) {
        // Uses the cached drawable from getDrawable, and ObjectSizer records its size against the
        // view.
        Drawable drawable = getDrawable(id);
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
            ObjectSizer.getInstance().sizeOfDrawable(drawable, imageView);
        }
    }

    public void setDplusTextViewResource(TextView textView, int id) {
        try {
            // Loads through Resources on every call, bypassing drawableCache. Ids of zero or below
            // are ignored, and exceptions are printed.
            if (id > 0 && activity != null) {
                Drawable bg = activity.getResources().getDrawable(id);
                if (bg != null) {
                    textView.setBackgroundDrawable(bg);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    public Drawable getDrawable(int id) {
        // Ids of zero or below return null. A load that throws caches nothing, so the next call
        // tries again; with no activity null is returned and nothing is cached.
        if (id <= 0) {
            return null;
        }
        Drawable drawable = drawableCache.get(id);
        if (drawable == null) {
            try {
                if (activity != null) {
                    drawable = loadDrawable(activity.getResources(), id);
                    drawableCache.put(id, drawable);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return drawable;
    }

    public boolean registerCallBackListener(String action,
                                            IWeAppCallBackListener listener) {
        // An empty action or a null listener is rejected; a second registration for the same
        // action replaces the first.
        if (StringUtils.isEmpty(action) || listener == null) {
            return false;
        }
        if (callBackListeners == null) {
            callBackListeners = new HashMap<String, IWeAppCallBackListener>();
        }
        callBackListeners.put(action, listener);
        return true;
    }

    public boolean removeCallBackListener(String action) {
        if (StringUtils.isEmpty(action) || callBackListeners == null) {
            return false;
        }
        callBackListeners.remove(action);
        return true;
    }

    public IWeAppCallBackListener getCallBackListener(String action) {
        if (StringUtils.isEmpty(action) || callBackListeners == null) {
            return null;
        }
        return callBackListeners.get(action);
    }

    @Deprecated
    public void registerScrollViewListener(WeBasicScrollView.ScrollViewListener listener) {
        scrollViewListener = listener;
    }

    @Deprecated
    public WeBasicScrollView.ScrollViewListener getScrollViewListener() {
        return scrollViewListener;
    }

    public void setStateListener(WeAppStateListener listener) {
        this.stateListener = listener;
        // The previous stateListener stays in stateListeners; only an exact duplicate is kept out.
        if (!this.stateListeners.contains(this.stateListener))
            this.stateListeners.add(stateListener);
    }

    public void addActivityStateListener(ActivityStateListener listener) {
        // Duplicates and null are not filtered; every entry receives each lifecycle call.
        activityStateListeners.add(listener);
    }

    public WeAppRecycleImageManager getRecycleImageManager() {
        // Rebuilt on demand if the field is null, so callers always get a manager.
        if (recycleImageManager == null) {
            recycleImageManager = new WeAppRecycleImageManager();
        }
        return recycleImageManager;
    }

    public WeAppDPlusManager getWeAppDPlusManager() {
        if (dPlusManager == null) {
            dPlusManager = new WeAppDPlusManager();
        }
        return dPlusManager;
    }

    public WeAppUserTrackManager getUserTrackManager() {
        if (userTrackManager == null) {
            userTrackManager = new WeAppUserTrackManager();
        }
        return userTrackManager;
    }

    private Drawable loadDrawable(Resources r, int id)
            throws Resources.NotFoundException {

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, so a 100x100 image takes
        // about 20000 bytes rather than 40000, at the cost of alpha.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inInputShareable = true;
        opts.inPurgeable = true;
        InputStream is = activity.getResources().openRawResource(id);
        Drawable result = new BitmapDrawable(r, BitmapFactory.decodeStream(is,
                null, opts));
        return result;
    }

    public WeAppRegDataSourceAdapter getRegDataSourceAdapter() {
        return regDataSourceAdapter;
    }

    public void setRegDataSourceAdapter(
            WeAppRegDataSourceAdapter weAppRegDataSourceAdapter) {
        this.regDataSourceAdapter = weAppRegDataSourceAdapter;
    }

    public WeAppPerformanceManager getPerformanceManager() {
        return performanceManager;
    }

    public void setModuleName(String moduleName) {
        // Applied only when the performance manager and its performance record exist; after
        // destroyInternal it has no effect.
        if (performanceManager != null && performanceManager.getPerformance() != null) {
            performanceManager.getPerformance().moduleName = moduleName;
        }
    }

    /**
     * 设置当前业务的业务类型
     *
     * @param bizType
     */
    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    /**
     * 根据页面配置更新本地的页面缓存配置和组件库
     *
     * @param page
     */
    public void updateLocalConfig(WeAppPage page) {
        // Same updates as updatePageCacheIfNeeded, but without the requestStarted check, so the
        // caller decides when to apply a page's config.
        if (page != null) {
            WeAppLogger.print("nowTime,"
                    + "isUpdatePageCacheConfig="
                    + page.isUpdatePageCacheConfig()
                    + ",lib="
                    + page.isUpdateComponentLibrary());
            if (page.isUpdatePageCacheConfig()) {
                pageCacheManager.updatePageCache();
            }
            if (page.isUpdateComponentLibrary()) {
                updateComponentLibrary();
            }

        }
    }

    public WeAppProtocolParser getWeAppProtocolManager() {
        return protocolParser;
    }

    public void setWeAppProtocolManager(WeAppProtocolParser protocolParser) {
        // Replaces the parser used by all later render calls and getters.
        this.protocolParser = protocolParser;
    }

    public void registerPagingViewRequestListener(WeAppPagingApiManager.PagingViewRequestListener listener) {
        if (pagingViewRequestListeners == null) {
            pagingViewRequestListeners = new ArrayList<>();
        }
        // Null and duplicate listeners are both accepted.
        pagingViewRequestListeners.add(listener);
    }

    public void notifyPagingViewRequestExecute() {
        if (pagingViewRequestListeners != null) {
            for (WeAppPagingApiManager.PagingViewRequestListener listener : pagingViewRequestListeners) {
                listener.onPagingViewRequestExecute();
            }
        }
    }

    public void openConditionOpt() {
        conditionOptOpen = true;
    }

    public boolean isConditionOptOpen() {
        return conditionOptOpen;
    }

    public boolean registerWeAppApiListener(IWeAppApiListener listener) {
        // Null is rejected. A listener already present returns true without being added again.
        if (listener == null)
            return false;
        if (apiListeners == null) {
            apiListeners = new ArrayList<>();
        }
        if (apiListeners.contains(listener))
            return true;
        return apiListeners.add(listener);
    }

    public void notifyRequestStart(int requestId, String url, String method,
                                   Map<String, Object> parampMap) {
        // Listeners are called in registration order.
        if (apiListeners == null || apiListeners.size() == 0)
            return;
        for (IWeAppApiListener listener : apiListeners) {
            listener.apiRequestStart(requestId, url, method, parampMap);
        }
    }

    public void notifyRequestFinish(int requestId, WeAppResponse response,
                                    Map<String, Object> parampMap) {
        if (apiListeners == null || apiListeners.size() == 0)
            return;
        for (IWeAppApiListener listener : apiListeners) {
            listener.apiRequestFinish(requestId, response, parampMap);
        }
    }

    public void sendMessage(WeAppMessageCenter.MsgType type, Object... obj) {
        // The center is created on demand with the activity. Every state change and the destroy
        // request go through here.
        if (messageCenter == null) {
            messageCenter = new WeAppMessageCenter(activity);
        }
        messageCenter.sendMessage(type, obj);
    }

    public boolean registerWeAppRequestDataListener(WeAppRequestDataListener listener) {
        // Same rules as registerWeAppApiListener: null is rejected and duplicates are not added
        // again.
        if (listener == null)
            return false;
        if (requestDataListeners == null) {
            requestDataListeners = new ArrayList<>();
        }
        if (requestDataListeners.contains(listener))
            return true;
        return requestDataListeners.add(listener);
    }

    public void notifyRequestDataFinish(String ajs, WeAppResponse response, WeAppComponent component) {
        if (requestDataListeners == null || requestDataListeners.size() == 0)
            return;
        for (WeAppRequestDataListener dataListener : requestDataListeners) {
            // Each listener's onRequestDataError receives the component before the response.
            dataListener.onRequestDataError(ajs, component, response);
        }
    }
}
