/*
 * Drives a shopping-cart screen over a cart engine chosen by the cart source. The constructor
 * builds the shared services from a CartConfiguration, syncs source parameters from the activity
 * intent, picks the engine, registers split/join rules and event subscribers, then creates the
 * adapter and query module. bindView attaches header, body and footer containers. rebuild turns
 * engine structure data into components, optionally restored from CartStatusHolder, and binds
 * them; refresh only redraws the existing holders. Lifecycle methods attach and detach engine
 * callbacks, the checkout observer and linkage, and use a weak reference to the last built engine
 * output to decide whether to re-query or rebuild.
 */
package com.alibaba.android.cart.kit.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.cart.kit.R;
import com.alibaba.android.cart.kit.callback.CartCallbackHandler;
import com.alibaba.android.cart.kit.callback.PromotionTipsData;
import com.alibaba.android.cart.kit.component.ActionBarComponent;
import com.alibaba.android.cart.kit.component.BottomChargeComponent;
import com.alibaba.android.cart.kit.core.container.ContainerManager;
import com.alibaba.android.cart.kit.event.CartEventType;
import com.alibaba.android.cart.kit.event.param.ActivityResultParam;
import com.alibaba.android.cart.kit.event.param.PromotionTipsParam;
import com.alibaba.android.cart.kit.extra.submit.ExtraSubmitCallback;
import com.alibaba.android.cart.kit.module.QueryCartModule;
import com.alibaba.android.cart.kit.track.CartTrackListener;
import com.alibaba.android.cart.kit.track.UserTracker;
import com.alibaba.android.cart.kit.track.performance.PerformanceTrackListener;
import com.alibaba.android.cart.kit.utils.CartActivityUtils;
import com.alibaba.android.cart.kit.utils.NetworkChecker;
import com.alibaba.android.cart.kit.utils.Preconditions;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventBusInstance;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mcart.sdk.co.biz.AllItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartStructure;
import com.taobao.wireless.trade.mcart.sdk.co.biz.FooterCheckComponent;
import com.taobao.wireless.trade.mcart.sdk.co.header.AlertComponent;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;
import com.taobao.wireless.trade.mcart.sdk.engine.CartContext;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;
import com.taobao.wireless.trade.mcart.sdk.engine.LinkageConfig;
import com.taobao.wireless.trade.mcart.sdk.engine.LinkageDelegate;
import com.taobao.wireless.trade.mcart.sdk.engine.LinkageManager;
import com.taobao.wireless.trade.mcart.sdk.engine.SplitJoinRule;
import com.taobao.wireless.trade.mcart.sdk.utils.CartNotificationCenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Subclasses supply the adapter through createAdapter; the body container type must accept that
 * adapter, which bindView installs.
 */
public abstract class BaseCartCore<ADAPTER_TYPE extends ICartAdapter, CONTAINER_TYPE extends ICartAdapterView<ADAPTER_TYPE>>
    implements IServiceManager {
    /* ========================================
     *  Const
     * ========================================
     */

    public static final int HEADER = 0x0001;

    /**
     * Flags are single bits so callers can OR them: BODY | FOOTER is 2 | 4 = 6, and rebuild and
     * refresh test each bit on its own.
     */
    public static final int BODY = 0x0002;

    public static final int FOOTER = 0x0004;

    /**
     * 操作栏View
     */
    public static final int ACTIONBAR = 0x0008;

    /**
     * 1 | 2 | 4 | 8 = 15, selecting every section; rebuild(boolean) and refresh() pass this value.
     */
    public static final int ALL = HEADER | BODY | FOOTER | ACTIONBAR;

    /* ========================================
     *  Common
     * ========================================
     */

    protected Activity activity;

    protected ICartView cartView;

    protected ExtraSubmitCallback submitCallbackExtra;

    protected ContainerManager.IContainerConfig containerConfig;

    protected ContainerManager containerManager;

    protected CartConfiguration config;

    /**
     * Service registry keyed by interface class; register and initServices overwrite any earlier
     * entry for the same class, and getService returns null for a class that was never put.
     */
    protected Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();

    protected CartTrackListener userTrackListener;

    /* ========================================
     *  Cart
     * ========================================
     */

    protected CartEngine cartEngine;

    /**
     * Stays at this default unless a registered ICartExtractor reports a different source in
     * syncCartParams.
     */
    protected CartFrom cartFrom = CartFrom.TAOBAO_CLIENT;

    protected String divisionCode;

    protected String cartId;

    /**
     * Zero until syncCartParams copies the extractor's value.
     */
    protected int bizCode = 0;

    /**
     * True only when consumeFirstEnter found the activity's first-enter flag; it is passed to the
     * performance listener's load start and end calls.
     */
    protected boolean firstLoad = false;

    /**
     * Registered under "cart_check_success" in onResume and removed in onPause, so it only reacts
     * while the screen is resumed.
     */
    protected Observer cartObserver = new Observer() {

        @Override
        public void update(Observable o, Object arg) {
            // Promotion tip data is forwarded as an event carrying its reload title and text;
            // nothing is redrawn directly here.
            if (arg instanceof PromotionTipsData) {
                PromotionTipsData data = (PromotionTipsData) arg;
                eventCenter.postEvent(CartEvent.Builder.of(CartEventType.EVENT_BIZ_SHOW_PROMOTION_CHANGED_TIPS,
                    BaseCartCore.this).putParam(new PromotionTipsParam(data.forceReloadTitle, data.forceReloadText))
                    .build());
            } else {
                // The footer is redrawn unless the callback handler both supports and reports a
                // valid checked count. Example: support() true and isValidCheckedCount() true
                // gives success false, so only refresh(2) runs.
                boolean success = !cartCallback.support() || !cartCallback.isValidCheckedCount();
                if (success) {
                    refresh(BODY | FOOTER);
                } else {
                    refresh(BODY);
                }
            }
        }
    };

    protected IComposer composer;

    protected IViewHolderIndexer viewHolderIndexer;

    protected CartCallbackHandler cartCallback;

    /**
     * Installed on the LinkageManager for the current source in onResume and cleared in onPause.
     */
    protected LinkageDelegate linkageDelegate = new LinkageDelegate() {
        @Override
        public void respondToLinkage(LinkageConfig config) {
            CartComponent component = config.getTrigger();
            // Only item-triggered linkage posts a quantity update event; other trigger components
            // are ignored.
            if (component instanceof CartItem) {
                eventCenter.postEvent(
                    CartEvent.Builder.of(CartEventType.EVENT_BIZ_UPDATE_QUANTITY, BaseCartCore.this).putParam(component)
                        .build());
            }
        }
    };

    /* ========================================
     *  Adapter
     * ========================================
     */

    protected ADAPTER_TYPE adapter;

    /**
     * Weak reference to the engine output list seen at the last rebuild; hasDataChanged compares
     * against it, and queryCart(true) clears it so the next output counts as new.
     */
    private WeakReference<List<CartComponent>> cartOutputRef;

    /* ========================================
     *  Query
     * ========================================
     */

    protected QueryCartModule queryModule;

    /* ========================================
     *  Data Caster
     * ========================================
     */

    protected CartStatusHolder cartStatusHolder;

    /**
     * Same object as cartStatusHolder.mStatus; its mIsValid drives the query decision in onResume
     * and mIsEditing is reset by stateless rebuilds.
     */
    protected CartStatus cartStatus;

    /* ========================================
     *  View
     * ========================================
     */
    protected EventBusInstance eventCenter;

    /**
     * Set in bindView, which also gives it the adapter.
     */
    protected CONTAINER_TYPE bodyContainer;


	/*
	 * Container
	 */

    protected LinearLayout headerContainer;

    /**
     * Receives the bottom charge view created in buildFooterView.
     */
    protected ViewGroup footerContainer;
    /**
     * Header子视图管理
     * 操作栏是否需要在这里托管？目前是单独托管
     */
    protected List<ViewHolder<? extends View, ActionBarComponent>> headerViews;

    /**
     * 操作栏视图
     */
    protected ViewHolder<? extends View, ActionBarComponent> actionBarView;

    protected ViewHolder<? extends View, BottomChargeComponent> footerView;

    /**
     * Created in initServices; shows float layers, takes back-key handling and is destroyed in
     * onDestroy.
     */
    protected FloatLayerManager floatLayerManager;


    /**
     * 使用CartConfiguration对BaseCartCore进行设置
     * @param configuration
     */
    protected BaseCartCore(@NonNull CartConfiguration configuration) {

        // Fails fast on a null configuration, since every later step reads from it.
        Preconditions.checkNotNull(configuration, "Configuration must not be null!");

        this.config = configuration;

        this.activity = configuration.activity;
        this.cartView = configuration.view;

        this.containerConfig = configuration.containerConfig;

		/*
         * 页面追踪监听
		 */
        setUserTrackListener(configuration.userTrackListener);
        // Read and clear the first-enter flag before load tracking starts so the start call can
        // report whether this is the first entry.
        firstLoad = consumeFirstEnter();
        if (userTrackListener != null && userTrackListener.getPerformanceTrackListener() != null) {
            userTrackListener.getPerformanceTrackListener().cartLoadStart(firstLoad);
        }

		/*
         * 初始化服务
		 */
        initServices(configuration);

		/*
         * 同步购物车
		 */
        syncCartParams();

		/*
         * 引擎
		 */
        cartEngine = CartEngine.getInstance(cartFrom);

        // Split/join rules are prepared without an argument; a null or empty map registers
        // nothing.
        EnumMap<ComponentTag, SplitJoinRule> splitJoinRules = configuration.splitJoinRuleProvider.prepare(null);
        if (splitJoinRules != null && splitJoinRules.size() > 0) {
            for (Map.Entry<ComponentTag, com.taobao.wireless.trade.mcart.sdk.engine.SplitJoinRule> entry : splitJoinRules
                .entrySet()) {
                cartEngine.registerSplitJoinRule(entry.getKey(), entry.getValue());
            }
        }

		/*
         * 事件订阅者
		 */
        SparseArray<List<AbsEventSubscriber>> subscribers = configuration.subscriberProvider.prepare(null);
        // Keys of the sparse array are the event ids passed to register; null lists and null
        // subscribers are skipped. eventCenter is already set because initServices ran earlier in
        // this constructor.
        if (subscribers != null && subscribers.size() > 0) {
            for (int index = 0; index < subscribers.size(); index++) {
                List<AbsEventSubscriber> list = subscribers.get(subscribers.keyAt(index));
                if (list != null && list.size() > 0) {
                    for (AbsEventSubscriber subscriber : list) {
                        if (subscriber != null) {
                            // A subscriber listed under several keys is registered once per key.
                            eventCenter.register(subscribers.keyAt(index), subscriber);
                        }
                    }
                }
            }
        }

		/*
         * 注册页面追踪
		 */
        UserTracker.regist(this);

		/*
         * Adapter
		 */
        adapter = createAdapter();

		/*
         * 查询模块
		 */
        queryModule = new QueryCartModule(this, null);

		/*
         * 网络不可用时结束加载追踪
		 */
        if (!NetworkChecker.available(activity)) {
            // With no network no query result will arrive, so load tracking is ended here as
            // failed and firstLoad is cleared.
            if (userTrackListener != null && userTrackListener.getPerformanceTrackListener() != null) {
                userTrackListener.getPerformanceTrackListener().cartLoadEnd(firstLoad, false);
            }
            firstLoad = false;
        }
    }


    /**
     * Called once from the constructor, after services exist and before bindView installs the
     * result on the body container.
     */
    protected abstract ADAPTER_TYPE createAdapter();

    /**
     * @param activity 内部使用CartConfiguration作简单设置
     * @param view
     */
    protected BaseCartCore(@NonNull Activity activity, @NonNull ICartView view) {
        // Convenience path: all other settings come from the CartConfiguration built from just the
        // activity and view.
        this(new CartConfiguration(activity, view));
    }

    /**
     * Runs the full resume sequence, which re-reads the source from the intent and re-queries if
     * any parameter changed.
     */
    public void changeCartFrom() {
        this.onResume();
    }


    /**
     * 绑定视图到购物车
     *
     * @param headerContainer
     * @param bodyContainer
     */
    public void bindView(@NonNull ViewGroup headerContainer, @NonNull CONTAINER_TYPE bodyContainer,
                         @NonNull ViewGroup footerContainer) {
        // All three containers are required; the build steps below add views into them.
        Preconditions.checkNotNull(headerContainer, "Header Container must not be null!");
        Preconditions.checkNotNull(bodyContainer, "Body Container must not be null!");
        Preconditions.checkNotNull(footerContainer, "Footer Container must not be null!");
        // Header views go into an inner vertical layout owned by this class, so buildHeader can
        // remove children without touching anything else in the caller's header container.
        this.headerContainer = new LinearLayout(activity);
        this.headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.addView(this.headerContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        this.bodyContainer = bodyContainer;
        this.bodyContainer.setAdapter(this.adapter);
        this.footerContainer = footerContainer;
        // The action bar is built before the footer; each builder ends with a stateless rebuild of
        // its own section, which also clears edit mode.
        buildActionBarView();
        buildFooterView();
    }



    /**
     * floatLayerManager is created in initServices, so these calls work any time after
     * construction.
     */
    public void showFloatLayer(ICartFloatLayer layer) {
        floatLayerManager.show(layer);
    }

    public void showFloatLayer(ICartFloatLayer layer, ViewGroup.LayoutParams layoutParams) {
        floatLayerManager.showWithParams(layer, layoutParams);
    }

    /**
     * 从本地拉取购物车，或者从换缓存中捞取
     *
     * @param isFirstLoad 是否首次查询
     */
    public void queryCart(boolean isFirstLoad) {
        // A first load drops the remembered output so hasDataChanged will report a change once new
        // data is present.
        if (isFirstLoad) {
            cartOutputRef = null;
        }
        // The query module does the actual fetch; this method only resets change tracking.
        queryModule.prepare(isFirstLoad);
    }

    /**
     * 重新构造视图组件，重新绑定到View
     * 目前已配置化视图，可以根据指定的组件重新刷新
     *
     * @param flags
     * @param withState 是否带上状态属性
     */

    public void rebuild(int flags, boolean withState) {
        // refresh output reference
        if (cartEngine.getContext() != null && cartEngine.getContext().getOutput() != null) {
            // The current engine output is remembered weakly so a later onResume can detect
            // whether the engine produced a different list since this build.
            cartOutputRef = new WeakReference<List<CartComponent>>(cartEngine.getContext().getOutput());
        }

        /*
         * 退出编辑模式
         */
        if (!withState) {
            // A rebuild without saved state always leaves edit mode, even when only one section
            // flag is set.
            cartStatus.mIsEditing = false;
        }

		/*
         * 操作栏
		 */
        if ((flags & ACTIONBAR) != 0) {
            buildActionBar(withState);
        }

		/*
         * 头部组件
		 */
        if ((flags & HEADER) != 0) {
            buildHeader(withState);
        }

		/*
         * 主体组件
		 */
        if ((flags & BODY) != 0) {
            buildBody(withState);
        }

		/*
         * 尾部组件
		 */
        if ((flags & FOOTER) != 0) {
            buildFooter(withState);
        }
    }

    /**
     * Rebuilds every section in the order action bar, header, body, footer.
     */
    public void rebuild(boolean withState) {
        rebuild(ALL, withState);
    }

    /**
     * 底层数据未发生改变，只做UI更新刷新。
     *
     * @param flags
     */
    public void refresh(int flags) {
        /* ACTIONBAR */
        if ((flags & ACTIONBAR) != 0) {
            // Refresh leaves components untouched and only asks holders and the adapter to redraw,
            // then posts the refresh events.
            refreshActionBar();
        }

		/* 头部组件 */
        if ((flags & HEADER) != 0) {
            refreshHeader();
        }

		/* 主体组件 */
        if ((flags & BODY) != 0) {
            refreshBody();
        }

		/* 尾部组件 */
        if ((flags & FOOTER) != 0) {
            refreshFooter();
        }
    }

    /**
     * Redraws all four sections.
     */
    public void refresh() {
        refresh(ALL);
    }

    /* ------------------------------------------------------------- */

    @Override
    public <T> void register(@NonNull Class<T> serviceClass, @NonNull T service) {
        // A later registration for the same class replaces the earlier service.
        services.put(serviceClass, service);
    }

    /**
     * Delegates paging state to the current engine, which changes if the source changes.
     */
    public boolean hasReachedEndPage() {
        return cartEngine.isEndPage();
    }

    /* ============================================================================== */

    public Activity getContext() {
        return activity;
    }

    public CartFrom getCartFrom() {
        return cartFrom;
    }

    public int getBizCode() {
        return bizCode;
    }

    /**
     * With fuzzy set and a TSM source the code cached by syncCartParams is returned; otherwise the
     * value comes from the engine context's control parameters. Example: fuzzy false always reads
     * the control parameters and returns "" when the context, the parameters or the key is
     * missing.
     */
    public String getDivisionCode(boolean fuzzy) {
        String divisionCode = "";
        // The cached field can be null if the extractor returned null.
        if (fuzzy && comesFromTSM()) {
            divisionCode = this.divisionCode;
        } else {
            // Reads the current engine's context, which holds the control parameters parsed from
            // the last response.
            CartContext context = cartEngine.getContext();
            if (context != null) {
                JSONObject controlParasObject = context.getControlParas();
                if (controlParasObject != null) {
                    if (controlParasObject.containsKey("divisionCode")) {
                        divisionCode = controlParasObject.getString("divisionCode");
                    }
                }
            }
        }
        return divisionCode;
    }

    public String getCartID() {
        return cartId;
    }

    public ADAPTER_TYPE getAdapter() {
        return adapter;
    }

    public CONTAINER_TYPE getCartAdapterView() {
        return bodyContainer;
    }

    public EventBusInstance getEventCenter() {
        return eventCenter;
    }

    @Override
    public <T> T getService(@NonNull Class<T> serviceClass) {
        // Returns null when nothing is registered for the class; the cast throws only if a
        // different type was stored under that key.
        T service = null;
        // Lookup is by exact class key, so a service stored under an interface is not found by its
        // implementation class.
        Object serviceObject = services.get(serviceClass);
        if (serviceObject != null) {
            service = serviceClass.cast(serviceObject);
        }
        return service;
    }

    public ContainerManager getContainerManager() {
        return containerManager;
    }

    /**
     * True only once per stored flag: the flag is written back as false, so a later core on the
     * same activity gets false.
     */
    private boolean consumeFirstEnter() {
        boolean firstEnter = false;
        if (CartActivityUtils.getIsFirstEnter(activity)) {
            CartActivityUtils.setIsFirstEnter(activity, false);
            firstEnter = true;
        }
        return firstEnter;
    }

	/*
     * Lifecycle
	 */

    public void onCreate(Bundle savedInstanceState) {
        // The saved-state bundle is attached only when present, so subscribers must accept an
        // event without a parameter.
        CartEvent.Builder builder = CartEvent.Builder.of(CartEventType.EVENT_ON_CREATE, this);
        if (savedInstanceState != null) {
            builder.putParam(savedInstanceState);
        }
        eventCenter.postEvent(builder.build());
        // The extra submit callback is registered only when it reports support; onDestroy and
        // rebuildEngine use the same check when unregistering.
        if (submitCallbackExtra.support()) {
            cartEngine.registerSubmitCallback(submitCallbackExtra);
        }
    }

    public void onStart() {
        eventCenter.postEvent(CartEvent.of(CartEventType.EVENT_ON_START, this));
    }

    public void onResume() {
        // Params are synced first because a changed source rebuilds the engine, and the
        // registrations below must target the new engine and LinkageManager.
        boolean paramsChanged = syncCartParams();
        eventCenter.postEvent(CartEvent.of(CartEventType.EVENT_ON_RESUME, this));

		/*
         * 监听购物车结算结果
		 */
        CartNotificationCenter.getInstance().addObserver("cart_check_success", cartObserver);

		/*
         * 联动
		 */
        LinkageManager.getInstance(cartFrom).setLinkageDelegate(linkageDelegate);

		/*
         * 结算数据解析
		 */
        cartCallback.setCartFrom(cartFrom);
        // The key "controlParas" must match the one used in onPause and rebuildEngine when
        // unregistering.
        cartEngine.registerParseCallback("controlParas", cartCallback);
        cartEngine.registerSubmitCallback(cartCallback);

		/*
         * 查询购物车
		 */
        if (!cartStatus.mIsValid) {
            // The first resume, or any resume after the status is marked invalid, marks it valid
            // and runs a full first query.
            cartStatus.mIsValid = true;
            queryCart(true);
        } else if (paramsChanged) {
            // Changed source, division, cart id or biz code also force a full query.
            queryCart(true);
        } else if (hasDataChanged()) {
            // With the same parameters, only an engine output that differs from the last build
            // triggers a rebuild, keeping saved state; otherwise nothing is redrawn.
            rebuild(true);
        }
    }

    public void onPause() {
        // Undoes every registration made in onResume so a paused screen receives no linkage,
        // checkout or parse callbacks.
        eventCenter.postEvent(CartEvent.of(CartEventType.EVENT_ON_PAUSE, this));

		/*
         * 取消联动
		 */
        LinkageManager.getInstance(cartFrom).setLinkageDelegate(null);

		/*
         * 取消监听购物车结算结果
		 */
        CartNotificationCenter.getInstance().removeObserver("cart_check_success", cartObserver);

		/*
         * 取消解析后回调
		 */
        cartEngine.unregisterParseCallback("controlParas");
        // The extra submit callback is left registered here; it is removed in onDestroy.
        cartEngine.unregisterSubmitCallback(cartCallback);
    }

    public void onStop() {
        eventCenter.postEvent(CartEvent.of(CartEventType.EVENT_ON_STOP, this));
    }

    public void onDestroy() {
        eventCenter.postEvent(CartEvent.of(CartEventType.EVENT_ON_DESTROY, this));
        // Container references are dropped so nothing later reaches them through this core.
        containerConfig = null;
        containerManager = null;

        // Any performance data is dumped before the tracker entry for this core is removed.
        if (UserTracker.getPerformTrackListener(this) != null) {
            UserTracker.getPerformTrackListener(this).dump();
        }
        UserTracker.unRegist(this);
        // Destroys the activity's event bus, so no events can be posted after this point.
        EventBus.destroy(activity);

        floatLayerManager.destroy();

        if (submitCallbackExtra.support()) {
            cartEngine.unregisterSubmitCallback(submitCallbackExtra);
        }
    }

    public void free() {
        if (cartEngine != null) {
            cartEngine.free();
        }
    }

    /**
     * 按键监听
     *
     * @param keyCode
     * @param event
     * @return
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled; it returns true when a float layer consumed it, letting
        // the activity skip its own back handling.
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                result = floatLayerManager.handleBack();
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Request code, result code and intent are wrapped into one parameter for subscribers.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        eventCenter.postEvent(CartEvent.Builder.of(CartEventType.EVENT_ON_ACTIVITY_RESULT, this)
            .putParam(new ActivityResultParam(requestCode, resultCode, data)).build());
    }

	/*
     * Setter methods
	 */

    public void setContainerManager(ContainerManager containerManager) {
        this.containerManager = containerManager;
    }

    public void setUserTrackListener(CartTrackListener userTrackListener) {
        this.userTrackListener = userTrackListener;
    }

    public CartTrackListener getUserTrackListener() {
        return userTrackListener;
    }

	/*
     * Inner Method
	 */

    public boolean comesFromTSM() {
        // Only the two TSM sources count; getDivisionCode uses this to choose the cached code.
        return cartFrom == CartFrom.TSM_NATIVE_TAOBAO || cartFrom == CartFrom.TSM_NATIVE_TMALL;
    }


    /**
     * 初始化服务
     */
    protected void initServices(CartConfiguration configuration) {
		/*
         * Composer
		 */
        composer = configuration.composerProvider.prepare(this);
        // The composer is prepared with this core; buildHeader and buildBody pass all engine
        // components through it.
        services.put(IComposer.class, composer);

		/*
         * Indexer
		 */
        viewHolderIndexer = configuration.viewHolderIndexerProvider.prepare(null);
        // The indexer maps component classes to view holder types and creates the holders for all
        // sections.
        services.put(IViewHolderIndexer.class, viewHolderIndexer);

		/*
         * Extractor
		 */
        if (configuration.cartExtractor != null) {
            services.put(ICartExtractor.class, configuration.cartExtractor);
        }

		/*
         * ViewHolderHelper
		 */
        if (configuration.viewHolderHelper != null) {
            services.put(IViewHolderHelper.class, configuration.viewHolderHelper);
        }

		/*
         * Event Center
		 */
        eventCenter = EventBus.getInstance(activity);
        // One event bus per activity; the constructor registers subscribers on it, so this must
        // run before that loop.
        services.put(EventBusInstance.class, eventCenter);

		/*
         * CartStatus
		 */
        cartStatusHolder = new CartStatusHolder(this);
        // The holder and its status are both registered so services can fetch either directly.
        cartStatus = cartStatusHolder.mStatus;
        services.put(CartStatusHolder.class, cartStatusHolder);
        services.put(CartStatus.class, cartStatus);

		/*
         * CartView
		 */
        services.put(ICartView.class, cartView);

		/*
         * ViewHolderInterceptor
		 */
        if (configuration.interceptorIndexerProvider != null) {
            services.put(IViewHolderInterceptorIndexer.class, configuration.interceptorIndexerProvider);
        }

		/*
         * CartCallbackHandler
		 */
        cartCallback = new CartCallbackHandler();
        // Shared by parse and submit registration in onResume and by the checkout observer's
        // checked-count test.
        services.put(CartCallbackHandler.class, cartCallback);

		/*
         * ExtraSubmitCallback
		 */
        submitCallbackExtra = new ExtraSubmitCallback(this);
        services.put(ExtraSubmitCallback.class, submitCallbackExtra);

		/*
         * FloatLayerManager
		 */
        floatLayerManager = new FloatLayerManager(this);
        services.put(FloatLayerManager.class, floatLayerManager);

		/*
         * IStorage
		 */
        services.put(IStorage.class, new IStorage.DefaultImpl());
    }

	/*
	 * View
	 */

    /**
     * 构造操作栏
     */
    protected void buildActionBarView() {
        // Builds the action bar holder into the inner header layout; the view added here sits at
        // index 0, which buildHeader keeps.
        if (headerContainer != null) {
            actionBarView = viewHolderIndexer.create(
                viewHolderIndexer.type(ActionBarComponent.class),
                this,
                headerContainer
            );
            if (actionBarView != null) {
                View view = actionBarView.createView(headerContainer);
                if (view != null) {
                    headerContainer.addView(view);
                    headerContainer.setVisibility(View.VISIBLE);
                }
            }
        }
        // Binds an initial action bar component immediately, without saved state.
        this.rebuild(ACTIONBAR, false);
    }


    /**
     * Same pattern as the action bar: create the holder, add its view, make the container visible,
     * then bind through a stateless rebuild.
     */
    protected void buildFooterView() {
        if (footerContainer != null) {
            footerView = viewHolderIndexer.create(
                viewHolderIndexer.type(BottomChargeComponent.class),
                this,
                footerContainer
            );
            if (footerView != null) {
                View view = footerView.createView(footerContainer);
                if (view != null) {
                    footerContainer.addView(view);
                    footerContainer.setVisibility(View.VISIBLE);
                }
            }
        }
        // The footer is bound before any query data exists, so the first component may carry no
        // footer data.
        this.rebuild(FOOTER, false);
    }


    /**
     * Goods count and title are read from the engine's header data each time, then the saved state
     * may replace the component.
     */
    protected void buildActionBar(boolean withState) {
        ActionBarComponent component = new ActionBarComponent(cartFrom);
        component.setGoodsNum(getGoodsNum());
        component.setTitle(getCartTitle());

        if (withState) {
            // The holder may return a different component than the one passed in, so the
            // reassignment is kept.
            component = cartStatusHolder.restoreActionBar(component);
        }
        // Stored so refreshActionBar can post the same component later.
        cartStatusHolder.mActionBarComponent = component;

        if (actionBarView != null) {
            actionBarView.bind(component);
        }

        eventCenter.postEvent(
            CartEvent.Builder.of(CartEventType.EVENT_ON_BUILD_ACTIONBAR, this)
                .putParam(cartStatusHolder.mActionBarComponent)
                .build()
        );
    }

    protected void buildHeader(boolean withState) {
        // Every child except index 0, the action bar slot, is removed from last to first. Example:
        // 4 children removes indexes 3, 2, 1.
        int childCount = headerContainer.getChildCount();
        if (childCount > 1) {
            for (int child = childCount - 1; child > 0; child--) {
                headerContainer.removeViewAt(child);
            }
        }

        // Old header holders are discarded; only the holders created below are refreshed later.
        if (headerViews == null) {
            headerViews = new ArrayList<ViewHolder<? extends View, ActionBarComponent>>();
        }
        headerViews.clear();

        // Header components come from the engine structure, or null when there is none; the
        // composer still receives the null.
        List<CartComponent> components = (cartEngine.getCartStructureData() != null) ? (List) cartEngine.getCartStructureData()
            .getHeader() : null;
        components = composer.composeHeader(components);
        if (withState) {
            components = cartStatusHolder.restoreHeader(components);
        }
        cartStatusHolder.mHeader = components;

        if (components != null && components.size() > 0) {
            for (CartComponent component : components) {
                // A holder is chosen by each component's concrete class; components with no
                // matching holder are skipped.
                ViewHolder holder = viewHolderIndexer.create(viewHolderIndexer.type(component.getClass()), this,
                    headerContainer);
                if (holder != null) {
                    headerViews.add(holder);
                    // A holder that yields no view is still kept and bound, so it is refreshed
                    // with the others.
                    View view = holder.createView(headerContainer);
                    if (view != null) {
                        headerContainer.addView(view);
                    }
                    holder.bind(component);
                }
            }
        }

        eventCenter.postEvent(
            CartEvent.Builder.of(CartEventType.EVENT_ON_BUILD_HEADER, this).putParam(cartStatusHolder.mHeader).build()
        );
    }


    protected void buildBody(boolean withState) {
        // Timing brackets composition and adapter binding, tagged with whether this was the first
        // query.
        PerformanceTrackListener listener = UserTracker.getPerformTrackListener(this);
        if (listener != null) {
            listener.cartUpdateUIStart(queryModule.isFirstQuery());
        }

        // The body list is built from the engine's header alert and body, then passed through the
        // composer.
        List<CartComponent> components = composer.composeBody(
            extractBodyComponents(cartEngine.getCartStructureData())
        );
        if (withState) {
            components = cartStatusHolder.restoreBody(components);
        }
        this.cartStatusHolder.mBody = components;

        // The adapter receives the final list; refreshBody later only notifies it to redraw.
        adapter.setData(components);

        eventCenter.postEvent(
            CartEvent.Builder.of(CartEventType.EVENT_ON_BUILD_BODY, this).putParam(cartStatusHolder.mBody).build()
        );

        // Clears the first-load state once a body has been built.
        if (firstLoad) {
            firstLoad = false;
        }

        if (listener != null) {
            listener.cartUpdateUIEnd(queryModule.isFirstQuery());
            if (!this.queryModule.isQuerySuccess()) {
                // A failed query is reported with empty code and message.
                listener.commitFailShowCart("", "");
            }
            listener.cartLoadEnd(firstLoad, queryModule.isBackFromCache());
        }
    }

    /**
     * 抽取购物车数据主体部分
     *
     * @param structure
     * @return
     */
    protected List<CartComponent> extractBodyComponents(CartStructure structure) {
        // Returns null when there is no structure or no body, even if the header holds an alert.
        List<CartComponent> body = null;
        if (structure != null) {
            List<CartComponent> header = (List) structure.getHeader();
            List<CartComponent> origin = (List) structure.getBody();
            // A new list is built so the engine's own body list is not modified.
            if (origin != null) {
                body = new ArrayList<CartComponent>();
                //拷贝AlertComponent
                if (header != null) {
                    // At most one alert is copied, the first in the header, and it always comes
                    // before the body items. Example: header [A, Alert1, Alert2] with body [x, y]
                    // gives [Alert1, x, y].
                    for (CartComponent component : header) {
                        if (component instanceof AlertComponent) {
                            body.add(component);
                            break;
                        }
                    }
                }
                // Body items keep their engine order after the optional alert.
                body.addAll(origin);
            }
        }
        return body;
    }


    /**
     * A new bottom charge component is built each time and given the first footer component tagged
     * as footer.
     */
    protected void buildFooter(boolean withState) {
        BottomChargeComponent component = new BottomChargeComponent(cartFrom);
        CartStructure structure = cartEngine.getCartStructureData();
        FooterCheckComponent footerCheckComponent = null;
        // No structure or an empty footer leaves the footer component null.
        if (structure != null && structure.getFooter() != null && structure.getFooter().size() > 0) {
            for (CartComponent cartComponent : structure.getFooter()) {
                // Null entries and entries with other tags are skipped; the search stops at the
                // first match.
                if (cartComponent != null
                    && ComponentTag.getComponentTagByDesc(cartComponent.getTag()) == ComponentTag.FOOTER) {
                    // Components tagged as footer are assumed to be footer check components; the
                    // cast relies on that.
                    footerCheckComponent = (FooterCheckComponent) cartComponent;
                    break;
                }
            }
        }
        // Set even when null, so the component shows no footer data in that case.
        component.setFooterComponent(footerCheckComponent);

        if (withState) {
            component = cartStatusHolder.restoreBottomCharge(component);
        }

        // Stored so refreshFooter can post the same component later.
        cartStatusHolder.mBottomChargeComponent = component;
        // footerView is created in bindView and may be null when no footer holder exists.
        if (footerView != null) {
            footerView.bind(component);
        }

        eventCenter.postEvent(
            CartEvent.Builder.of(CartEventType.EVENT_ON_BUILD_FOOTER, this)
                .putParam(cartStatusHolder.mBottomChargeComponent)
                .build()
        );
    }


    /**
     * Redraws the bound holder and posts the component from the last build.
     */
    protected void refreshActionBar() {
        if (actionBarView != null) {
            actionBarView.refresh();
        }
        eventCenter.postEvent(
            CartEvent.Builder.of(CartEventType.EVENT_ON_REFRESH_ACTIONBAR, this)
                .putParam(cartStatusHolder.mActionBarComponent)
                .build()
        );
    }

    /**
     * Each stored header holder is redrawn; the raw cast lets refresh be called on any holder
     * type.
     */
    protected void refreshHeader() {
        if (headerViews != null && headerViews.size() > 0) {
            for (ViewHolder<? extends View, ActionBarComponent> holder : headerViews) {
                if (holder != null) {
                    ((ViewHolder) holder).refresh();
                }
            }
        }
        eventCenter.postEvent(
            CartEvent.Builder.of(CartEventType.EVENT_ON_REFRESH_HEADER, this).putParam(cartStatusHolder.mHeader).build()
        );
    }

    /**
     * Only notifies the adapter; the component list set by buildBody is unchanged.
     */
    protected void refreshBody() {
        adapter.notifyDataSetChanged();
        eventCenter.postEvent(
            CartEvent.Builder.of(CartEventType.EVENT_ON_REFRESH_BODY, this).putParam(cartStatusHolder.mBody).build()
        );
    }


    /**
     * Posts the last built footer component even when there is no footer view.
     */
    protected void refreshFooter() {
        if (footerView != null) {
            footerView.refresh();
        }
        eventCenter.postEvent(
            CartEvent.Builder.of(CartEventType.EVENT_ON_REFRESH_FOOTER, this)
                .putParam(cartStatusHolder.mBottomChargeComponent)
                .build()
        );
    }


    /**
     * 同步购物车基本参数
     *
     * @return 购物车基本参数是否发生变化
     */
    private boolean syncCartParams() {
        // Without an extractor nothing changes and the defaults stay.
        boolean changed = false;
        ICartExtractor extractor = getService(ICartExtractor.class);
        if (extractor != null) {
            // Source and cart id come from the activity's current intent, so a new intent can
            // change them between resumes.
            CartFrom tempCartFrom = extractor.extractCartFrom(activity.getIntent());
            String tempDivisionCode = extractor.extractDivisionCode();
            String tempCartId = extractor.extractCartID(activity.getIntent());
            int tempBizCode = extractor.extractBizCode();

            //判断购物车来源是否发生变化
            if (cartFrom != tempCartFrom) {
                // The new source is stored before rebuildEngine, which fetches the engine for it.
                cartFrom = tempCartFrom;
                changed = true;
                // During construction the engine is still null, so this is a no-op there and the
                // constructor fetches the engine afterwards.
                rebuildEngine();
            }
            // TextUtils.equals treats two nulls as equal, so null to null is no change, while null
            // to any string counts as one.
            if (!TextUtils.equals(divisionCode, tempDivisionCode)) {
                divisionCode = tempDivisionCode;
                changed = true;
            }
            if (!TextUtils.equals(cartId, tempCartId)) {
                cartId = tempCartId;
                changed = true;
            }
            if (bizCode != tempBizCode) {
                bizCode = tempBizCode;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Moves every engine registration from the old engine to the engine for the new source.
     */
    private void rebuildEngine() {
        if (cartEngine != null) {
            // Parse and main submit callbacks are only detached here; onResume re-registers them
            // on the new engine.
            cartEngine.unregisterParseCallback("controlParas");
            cartEngine.unregisterSubmitCallback(cartCallback);
            if (submitCallbackExtra.support()) {
                cartEngine.unregisterSubmitCallback(submitCallbackExtra);
            }
            // The engine instance is looked up per source, so the old engine is left as it was.
            cartEngine = CartEngine.getInstance(cartFrom);
            EnumMap<ComponentTag, SplitJoinRule> splitJoinRules = config.splitJoinRuleProvider.prepare(null);
            if (splitJoinRules != null && splitJoinRules.size() > 0) {
                for (Map.Entry<ComponentTag, SplitJoinRule> entry : splitJoinRules.entrySet()) {
                    cartEngine.registerSplitJoinRule(entry.getKey(), entry.getValue());
                }
            }
            // A fresh query module is created for the new engine.
            queryModule = new QueryCartModule(this, null);
            // The extra submit callback is re-attached here because onResume does not register it.
            if (submitCallbackExtra.support()) {
                cartEngine.registerSubmitCallback(submitCallbackExtra);
            }
        }
    }

    /**
     * 判断购物车数据是否有改变
     */
    protected boolean hasDataChanged() {
        // Compares the engine's current output with the list remembered at the last rebuild.
        boolean result;
        CartContext context = cartEngine.getContext();
        if (context == null || context.getOutput() == null) {
            // No current output counts as a change only if an earlier output was remembered.
            result = cartOutputRef != null;
        } else {
            // Output exists but nothing was remembered, as after queryCart(true), so it is treated
            // as new.
            if (cartOutputRef == null) {
                result = true;
            } else {
                List<CartComponent> outputs = cartOutputRef.get();
                // A collected reference also counts as a change; otherwise List.equals compares
                // the items. Example: the same list object as at the last rebuild gives false, and
                // onResume does nothing.
                result = (outputs == null) || !outputs.equals(context.getOutput());
            }
        }
        return result;
    }

    protected int getGoodsNum() {
        int result = 0;
        // Reads from the engine instance for the current engine's source.
        CartStructure cartObject = CartEngine.getInstance(cartEngine.getCartFrom()).getCartStructureData();
        if (cartObject != null) {
            List<CartComponent> components = (List) cartObject.getHeader();
            AllItemComponent component = null;
            if (components != null && components.size() > 0) {
                for (CartComponent cartComponent : components) {
                    // The count comes from the first header component tagged as all-items.
                    if (ComponentTag.getComponentTagByDesc(cartComponent.getTag()) == ComponentTag.ALL_ITEM) {
                        component = (AllItemComponent) cartComponent;
                        break;
                    }
                }
            }
            // Yields 0 when there is no structure or no all-items component.
            result = component == null ? 0 : component.getValue().intValue();
        }
        return result;
    }

    protected String getCartTitle() {
        // Falls back to a resource title, using the market title only for the TSM Tmall source.
        String result = CartFrom.TSM_NATIVE_TMALL.equals(cartFrom)
            ? activity.getString(R.string.ack_default_mktcart_title)
            : activity.getString(R.string.ack_default_cart_title);
        // Reads the same engine structure as getGoodsNum.
        CartStructure structure = CartEngine.getInstance(cartEngine.getCartFrom()).getCartStructureData();
        if (structure != null) {
            List<CartComponent> headers = (List) structure.getHeader();
            if (headers != null && headers.size() > 0) {
                for (CartComponent component : headers) {
                    // A non-empty all-items title replaces the default.
                    if (ComponentTag.getComponentTagByDesc(component.getTag()) == ComponentTag.ALL_ITEM) {
                        String title = ((AllItemComponent) component).getTitle();
                        if (!TextUtils.isEmpty(title)) {
                            result = title;
                        }
                        // The search stops at the first all-items component even when its title is
                        // empty, keeping the default.
                        break;
                    }
                }
            }
        }
        return result;
    }
}
