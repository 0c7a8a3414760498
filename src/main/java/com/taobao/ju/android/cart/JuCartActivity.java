/*
 * Runs a cart screen on top of a cart-kit engine. onCreate builds a CartConfiguration with the
 * app's own view holders, interceptors, header and footer containers and event subscribers, and
 * creates the engine from it. It then binds the engine to the action bar, the recycler view and
 * the bottom bar, and sends the first cart query. The engine reports loading and errors back
 * through mCartView, which stops the swipe spinner, shows an inflated network-error view or shows
 * a limit dialog. Pull-to-refresh, local broadcasts, activity results and the retry buttons all
 * call queryCart(true); the scroll listener's load-more calls queryCart(false).
 * mNeedResetScrollData is shared by the refresh path, the scroll listener and doResetPullUpStatus,
 * and it pauses paging until the list is sent back to the top.
 */
package com.taobao.ju.android.cart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.cart.kit.component.BottomChargeComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PromotionComponent;
import com.alibaba.android.cart.kit.model.ClearInvalidModel;
import com.alibaba.android.cart.kit.model.ItemCell;
import com.alibaba.android.cart.kit.model.InvalidTipCell;
import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.core.ICartView;
import com.alibaba.android.cart.kit.core.IViewHolderInterceptor;
import com.alibaba.android.cart.kit.core.LoadStyle;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.container.ContainerManager;
import com.alibaba.android.cart.kit.core.container.ContainerRecyclerAdapterWrapper;
import com.alibaba.android.cart.kit.core.ViewHolder;
import com.alibaba.android.cart.kit.core.CartConfiguration;
import com.alibaba.android.cart.kit.event.CartEventType;
import com.alibaba.android.cart.kit.event.subscriber.OpenUrlSubscriber;
import com.alibaba.android.cart.kit.protocol.navi.IACKNavigator;
import com.alibaba.android.cart.kit.track.UserTrackKey;
import com.taobao.android.trade.event.EventResult;
import com.taobao.ju.android.cart.dialog.LimitDialog;
import com.taobao.ju.android.cart.extractor.JuCartExtractor;
import com.taobao.ju.android.cart.holder.JuActionBarViewHolder;
import com.taobao.ju.android.cart.holder.JuBottomChargeViewHolder;
import com.taobao.ju.android.cart.holder.JuItemViewHolder;
import com.taobao.ju.android.cart.loading.LoadingContainer;
import com.taobao.ju.android.cart.operate.JuOperationContainer;
import com.taobao.ju.android.cart.provider.NavigatorProvider;
import com.taobao.ju.android.cart.recommend.RecommendContainer;
import com.taobao.ju.android.cart.recommend.toast.GuessYouLikeToast;
import com.taobao.ju.android.cart.sku.CartSkuDisplay;
import com.taobao.ju.android.cart.subscriber.GotoShopSubscriber;
import com.taobao.ju.android.cart.subscriber.ShowSimilarSubscriber;
import com.taobao.ju.android.cart.track.PageTrackListener;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PromotionBarComponent;

import mtopsdk.mtop.domain.MtopResponse;

@UIUrl(urls = "jhs://go/ju/cart")
public class JuCartActivity extends BaseCartActivity {
    /**
     * Action that makes mReceiver reload the whole cart; it is registered only with
     * LocalBroadcastManager, so senders must post it there in this process.
     */
    public static final String ACTION_CART_REFRESH_DATA = "cartRefreshData";
    /**
     * Given to the engine in bindView. The engine passes its adapter wrapper in as a raw Object,
     * which is cast and set on mRecyclerView, so any other adapter type throws ClassCastException.
     * get returns mRecyclerView, which is null before initView and after onDestroy.
     */
    private ICartAdapterView<ContainerRecyclerAdapterWrapper> mAdapterView = new ICartAdapterView() {
        @Override
        public void setAdapter(Object adapter) {
            applyAdapter((ContainerRecyclerAdapterWrapper) adapter);
        }

        public void applyAdapter(ContainerRecyclerAdapterWrapper wrapper) {
            mRecyclerView.setAdapter(wrapper);
        }

        @Override
        public View get() {
            return mRecyclerView;
        }
    };
    /**
     * Interceptor registered for ClearInvalidViewHolder. It supplies the row view by inflating the
     * clear-invalid layout without attaching it, since the recycler attaches rows itself; each of
     * its other hooks returns false.
     */
    private IViewHolderInterceptor<View, ClearInvalidModel> mClearInvalidInterceptor = new IViewHolderInterceptor() {
        @Override
        public boolean onBind(ViewHolder holder, Object o) {
            return bindClearInvalid(holder, (ClearInvalidModel) o);
        }

        @Override
        public View onCreateView(@Nullable ViewGroup group) {
            return LayoutInflater.from(JuCartActivity.this).inflate(R.layout.jhs_listview_item_clearinvalid, group, false);
        }

        @Override
        public boolean onViewCreated(@NonNull View view) {
            return false;
        }

        public boolean bindClearInvalid(ViewHolder<View, ClearInvalidModel> holder, ClearInvalidModel cell) {
            return false;
        }

        @Override
        public boolean onUnbind(ViewHolder holder) {
            return false;
        }
    };
    /**
     * Same shape as mClearInvalidInterceptor, but it inflates the invalid-item row layout and
     * casts bound data to InvalidTipCell.
     */
    private IViewHolderInterceptor<View, InvalidTipCell> mInvalidGoodsInterceptor = new IViewHolderInterceptor() {
        @Override
        public boolean onBind(ViewHolder holder, Object o) {
            return bindInvalidGoods(holder, (InvalidTipCell) o);
        }

        @Override
        public View onCreateView(@Nullable ViewGroup group) {
            return LayoutInflater.from(JuCartActivity.this).inflate(R.layout.jhs_listview_item_invalid, group, false);
        }

        @Override
        public boolean onViewCreated(@NonNull View view) {
            return false;
        }

        public boolean bindInvalidGoods(ViewHolder<View, InvalidTipCell> holder, InvalidTipCell item) {
            return false;
        }

        @Override
        public boolean onUnbind(ViewHolder holder) {
            return false;
        }
    };
    /**
     * Created in initView and nulled in onDestroy; the retry handlers and doResetPullUpStatus
     * null-check it for that reason.
     */
    public CartScrollListener mScrollListener;
    private LimitDialog mLimitDialog;
    private GuessYouLikeToast mGuessManager;
    private CartSkuDisplay mSkuDisplayer;
    private View mNetErrorView;
    private ViewGroup mLayoutContent;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private BaseCartCore<ContainerRecyclerAdapterWrapper, ICartAdapterView<ContainerRecyclerAdapterWrapper>> mAliCartEngine;
    private BroadcastReceiver mLoginAndLogoutReceiver;
    /**
     * True only from a swipe refresh until the next dismissLoading, so loading that the engine
     * starts itself never stops the swipe spinner.
     */
    private boolean mIsRefreshing;
    /**
     * Registered in registerReceiver and unregistered in onDestroy.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equals(ACTION_CART_REFRESH_DATA)) {
                    JuCartActivity.this.mAliCartEngine.queryCart(true);
                }
            }
        }
    };
    /**
     * Set when a pull-to-refresh starts. While it is true, onScrolled skips paging and the
     * guess-you-like check. Only doResetPullUpStatus clears it.
     */
    private boolean mNeedResetScrollData;
    /**
     * Callbacks the engine uses to report loading and error states for this screen.
     */
    private ICartView mCartView = new ICartView() {
        @Override
        public void showLoading(LoadStyle style) {
            //do nothing;
        }

        // The style and animate flags are ignored; only a spinner started by a swipe refresh is
        // stopped here.
        @Override
        public void dismissLoading(LoadStyle style, boolean animate) {
            if (mIsRefreshing) {
                mRefreshLayout.setRefreshing(false);
                mIsRefreshing = false;
            }
        }

        // A null response does nothing. An API-locked result shows the limit dialog instead of the
        // error view.
        @Override
        public void showErrorView(MtopResponse response) {
            if (response != null) {
                if (response.isApiLockedResult()) {
                    showLimitDialog();
                } else {
                    showNetError(response.getRetCode(), response.getRetMsg());
                }
            }
        }

        // The error layout is inflated only once, into mLayoutContent. View.inflate with a root
        // returns that root, so the lookups search the whole content area. The message text is set
        // only on that first inflation; later calls just make the view visible again.
        public void showNetError(String retCode, String retMsg) {
            if (null == mNetErrorView) {
                if (null != mLayoutContent) {
                    View netErrorView = View.inflate(JuCartActivity.this, R.layout.jhs_cart_net_error_view, mLayoutContent);
                    if (null != netErrorView) {
                        mNetErrorView = netErrorView.findViewById(R.id.layout_interface_error);
                        final View buttonRetry = netErrorView.findViewById(R.id.button_retry);
                        TextView errorTipsView = (TextView) findViewById(R.id.textview_error_tips);
                        if (!TextUtils.isEmpty(retMsg)) {
                            errorTipsView.setText(retMsg);
                        }
                        // An empty click listener makes the error view consume taps, so they do
                        // not reach the list underneath.
                        mNetErrorView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        if (null != buttonRetry) {
                            // Retry reloads the whole cart and resets the scroll listener's paging
                            // counters, so the new first page is counted from zero.
                            buttonRetry.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mAliCartEngine != null) {
                                        mAliCartEngine.queryCart(true);
                                    }
                                    if (mScrollListener != null) {
                                        mScrollListener.resetStatus();
                                    }
                                }
                            });
                        }
                    }
                }
            }
            if (null != mNetErrorView && mNetErrorView.getVisibility() != View.VISIBLE) {
                mNetErrorView.setVisibility(View.VISIBLE);
            }
            if (mRefreshLayout != null) {
                // Disables the swipe gesture while the error view shows; dismissErrorView enables
                // it again.
                mRefreshLayout.setEnabled(false);
            }
        }

        // Undoes both error states, hiding the error view and dismissing the limit dialog, and
        // allows swipe refresh again.
        @Override
        public void dismissErrorView() {
            if (null != mNetErrorView && mNetErrorView.getVisibility() != View.GONE) {
                mNetErrorView.setVisibility(View.GONE);
            }

            if (mLimitDialog != null && mLimitDialog.isShowing()) {
                mLimitDialog.dismiss();
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnabled(true);
            }
        }

        // The dialog is built once and reused. Its refresh action does the same as the error
        // view's retry button.
        public void showLimitDialog() {
            if (mLimitDialog == null) {
                mLimitDialog = new LimitDialog(JuCartActivity.this);
                mLimitDialog.setOnRefreshListener(new LimitDialog.OnLimitRefreshListener() {
                    @Override
                    public void onLimitRefresh() {
                        if (mAliCartEngine != null) {
                            mAliCartEngine.queryCart(true);
                        }
                        if (mScrollListener != null) {
                            mScrollListener.resetStatus();
                        }
                    }
                });
            }
            mLimitDialog.show(1);
        }
    };

    /**
     * The order matters: init runs first, the degrade check may finish the activity early, and the
     * views exist before the engine is bound to them. Only after that is the first query sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the degrade check, so initialization happens even if the page is then handed
        // off to the web version.
        CartInitializer.init();
        // If the flag is set and navigation to the web cart succeeds, the activity closes before
        // any layout or engine is created.
        if (hasDegradeToH5()) {
            finish();
            return;
        }

        setContentView(R.layout.jhs_cart_activity);

        // Must come before bindView, because mAdapterView hands the engine mRecyclerView.
        initView();

        // Builds the configuration and engine that every later step in onCreate uses.
        initAliCartEngine();

        // engine init
        mAliCartEngine.onCreate(savedInstanceState);

        // engine bind view
        ViewGroup attachToViewGroup = (ViewGroup) this.findViewById(R.id.fl_action_bar);
        ViewGroup bottomViewGroup = (ViewGroup) this.findViewById(R.id.layout_cart_bottom_view);
        // The engine is bound only when both containers are found in the layout.
        if (attachToViewGroup != null && bottomViewGroup != null) {
            mAliCartEngine.bindView(attachToViewGroup, mAdapterView, bottomViewGroup);
        }

        // refactor statusbar
        RelativeLayout.LayoutParams actionLayoutParams = (RelativeLayout.LayoutParams) attachToViewGroup.getLayoutParams();
        // Grows the action bar by the status bar height and pads its top by the same amount, so
        // its content sits below the status bar. For example, a 144px bar with a 72px status bar
        // becomes 216px tall with 72px of top padding.
        actionLayoutParams.height += DisplayUtils.getStatusBarHeight(getResources());
        attachToViewGroup.setLayoutParams(actionLayoutParams);
        attachToViewGroup.setPadding(0, DisplayUtils.getStatusBarHeight(getResources()), 0, 0);

        // The first full query, sent only after the engine is bound to its views.
        mAliCartEngine.queryCart(true);

        registerEventListener();

        registerNavPageProcessor();

        registerReceiver();

        // Created last, because it needs the engine instance.
        mGuessManager = new GuessYouLikeToast(this, mAliCartEngine);
    }

    private void initView() {
        hideActionBar();

        mLayoutContent = (ViewGroup) this.findViewById(R.id.jhs_cart_layout_content);

        mRecyclerView = (RecyclerView) findViewById(R.id.jhs_cart_recycleview);
        // Custom manager with four changes. It turns off predictive item animations. It swallows
        // IndexOutOfBoundsException during layout. It swallows any scroll exception and reports 0
        // pixels scrolled. It blocks vertical scrolling while the refresh spinner is showing.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
                // If the scroll throws, 0 is returned, which tells RecyclerView that nothing
                // moved.
                int scrollRange = 0;
                try {
                    scrollRange = super.scrollVerticallyBy(dy, recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return scrollRange;
            }

            @Override
            public boolean canScrollVertically() {
                if (mRefreshLayout.isRefreshing()) {
                    return false;
                } else {
                    return super.canScrollVertically();
                }
            }
        });

        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.jhs_cart_pulltorefresh);
        // Pull-to-refresh posts the pull-down event to the engine, pauses paging, reloads the
        // whole cart, marks the spinner as owned by this refresh and sends a tracking event.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mAliCartEngine != null && mAliCartEngine.getEventCenter() != null) {
                    mAliCartEngine.getEventCenter()
                            .postEvent(com.alibaba.android.cart.kit.core.CartEvent.Builder.of(CartEventType.EVENT_ON_PULL_DOWN_REFRESH, mAliCartEngine)
                                    .build());
                }
                // Set before the query, so onScrolled stops triggering load-more while the list is
                // being replaced.
                mNeedResetScrollData = true;
                mAliCartEngine.queryCart(true);
                mIsRefreshing = true;
                com.alibaba.android.cart.kit.track.UserTracker.postEvent(com.alibaba.android.cart.kit.track.TrackEventBuilder.Builder.page(mAliCartEngine, UserTrackKey.UT_PULL_DOWN_TO_REFRESH).build());
            }
        });

        // An existing listener is reused rather than replaced.
        if (mScrollListener == null) {
            mScrollListener = new CartScrollListener();
        }

        mRecyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    /**
     * Builds the engine configuration. Later calls override or remove defaults, so each removal
     * must come before the engine is built on the last line.
     */
    private void initAliCartEngine() {
        CartConfiguration builder = new CartConfiguration(this, mCartView);

        // When the JuAppState flag is off, the promotion component loses its view holder; the next
        // check does the same for the group promotion bar.
        if (!JuAppState.getInstance().enableCartPromiton) {
            builder.removeViewHolderIndex(PromotionComponent.class);
        }

        if (!JuAppState.getInstance().enableCartGroupPromiton) {
            builder.removeViewHolderIndex(PromotionBarComponent.class);
        }

        // add actionbar viewholder
        builder.addViewHolderIndex(com.alibaba.android.cart.kit.component.ActionBarComponent.class, JuActionBarViewHolder.FACTORY);

        // add bottombar viewholder
        builder.addViewHolderIndex(BottomChargeComponent.class, JuBottomChargeViewHolder.FACTORY);

        // Item rows use the app's JuItemViewHolder factory, as the action bar and bottom charge
        // bar do above.
        builder.addViewHolderIndex(ItemCell.class, JuItemViewHolder.FACTORY);

        // These interceptors supply custom row layouts for the two holder classes named here.
        builder.addViewHolderInterceptor(com.alibaba.android.cart.kit.holder.ClearInvalidViewHolder.class, mClearInvalidInterceptor);

        builder.addViewHolderInterceptor(com.alibaba.android.cart.kit.holder.i.class, mInvalidGoodsInterceptor);

        builder.setCartExtractor(new JuCartExtractor());

        // Container names must match the strings used later: the scroll listener looks up
        // recommend_container by position and toggles Loading_Container.
        builder.setContainerConfig(new ContainerManager.IContainerConfig() {
            @Override
            public void configContainer(ContainerManager manager) {
                if (manager != null) {
                    manager.addContainerToHeader("Operate_Container", new JuOperationContainer());
                    manager.addContainerToFooter("recommend_container", new RecommendContainer());

                    manager.addContainerToFooter("Loading_Container", new LoadingContainer());
                }
            }
        });

        // trackListener
        builder.setUserTrackListener(new com.alibaba.android.cart.kit.track.CartTrackListener().setPageTrackListener(new PageTrackListener()));

        // Each default subscriber is removed before the app's own is added, so only the app's
        // handler reacts to shop navigation and show-similar events.
        builder.removeSubscriber(CartEventType.EVENT_BIZ_GOTO_SHOP, com.alibaba.android.cart.kit.event.subscriber.GotoShopSubscriber.class);
        builder.addSubscriber(CartEventType.EVENT_BIZ_GOTO_SHOP, new GotoShopSubscriber());
        builder.removeSubscriber(CartEventType.EVENT_BIZ_SHOW_SIMILAR, OpenUrlSubscriber.class);
        builder.addSubscriber(CartEventType.EVENT_BIZ_SHOW_SIMILAR, new ShowSimilarSubscriber());
        // The engine is built from the finished configuration; changes to the builder after this
        // line are not shown to have any effect.
        mAliCartEngine = new com.alibaba.android.cart.kit.core.container.c(builder);
    }

    @Override
    public String getPageName() {
        return JuCartActivity.class.getSimpleName();
    }

    /**
     * The refresh receiver is always registered. A receiver that reloads the cart after login is
     * added only when the launching intent carries is_tab set to true.
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_CART_REFRESH_DATA);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);

        Intent intent = getIntent();
        // A missing extra counts as false, so no login receiver is registered.
        if (null != intent && intent.getBooleanExtra("is_tab", false)) {
            mLoginAndLogoutReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (!TextUtils.isEmpty(action)) {
                        if (action.equals("com.ali.user.sdk.login.SUCCESS")) {
                            mAliCartEngine.queryCart(true);
                        }
                    }
                }
            };
            LocalBroadcastManager.getInstance(this).registerReceiver(mLoginAndLogoutReceiver, new IntentFilter("com.ali.user.sdk.login.SUCCESS"));
        }
    }

    /**
     * Lifecycle calls are forwarded to the engine, which onCreate assigns whenever the activity
     * was not degraded.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mAliCartEngine.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAliCartEngine.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAliCartEngine.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mAliCartEngine.onStop();
    }

    /**
     * Unregisters receivers and releases helpers before super.onDestroy. The listener and recycler
     * view are nulled so that later callbacks skip them through their null checks.
     */
    @Override
    protected void onDestroy() {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
            mScrollListener = null;
            mRecyclerView = null;
        }
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }
        if (mLoginAndLogoutReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mLoginAndLogoutReceiver);
        }
        if (mGuessManager != null) {
            mGuessManager.onDestroy();
            mGuessManager = null;
        }

        super.onDestroy();
    }

    /**
     * Reloads the whole cart when an activity result comes back with one of the three request
     * codes (order, H5 order or COUDAN). Other results are ignored, and SUCCESS is returned either
     * way.
     */
    private void registerEventListener() {
        mAliCartEngine.getEventCenter()
                .register(CartEventType.EVENT_ON_ACTIVITY_RESULT, new com.alibaba.android.cart.kit.core.AbsEventSubscriber() {
                    @Override
                    protected EventResult handleEvent(com.alibaba.android.cart.kit.core.CartEvent event) {
                        if (event != null) {
                            Object object = event.getParam();
                            if (object != null && object instanceof com.alibaba.android.cart.kit.event.param.ActivityResultParam) {
                                com.alibaba.android.cart.kit.event.param.ActivityResultParam param = (com.alibaba.android.cart.kit.event.param.ActivityResultParam) object;

                                if (com.alibaba.android.cart.kit.core.CartRequestCodes.REQUEST_CODE_TO_ORDER == param.mRequestCode ||
                                        com.alibaba.android.cart.kit.core.CartRequestCodes.REQUEST_CODE_TO_ORDER_H5 == param.mRequestCode ||
                                        com.alibaba.android.cart.kit.core.CartRequestCodes.REQUEST_CODE_TO_COUDAN == param.mRequestCode)
                                    mAliCartEngine.queryCart(true);
                            }
                        }

                        return EventResult.SUCCESS;
                    }
                });
    }

    /**
     * Takes effect only when the global navigator is a NavigatorProvider. SKU page requests are
     * then shown in an in-page SKU panel, built from the ItemId, SkuId and AreaId extras.
     */
    private void registerNavPageProcessor() {
        IACKNavigator navigator = com.alibaba.android.cart.kit.protocol.navi.NaviRouter.sNavigator;
        if (navigator instanceof NavigatorProvider) {
            ((NavigatorProvider) navigator).registerNavigatorProcessor(IACKNavigator.Page.SKU, new NavigatorProvider.NavigatorProcessor() {
                @Override
                public void onProcess(Context context, int pageId, @Nullable Bundle extras) {
                    String itemId = extras.getString("ItemId");
                    String skuId = extras.getString("SkuId");
                    String areaId = extras.getString("AreaId");
                    showItemSku(itemId, skuId, areaId);
                }
            });
        }
    }

    /**
     * The SKU panel is built once with the engine and its cart source. Each call sets the three
     * ids again and shows the panel.
     */
    private void showItemSku(String itemId, String skuId, String areaId) {
        if (mSkuDisplayer == null) {
            mSkuDisplayer = new CartSkuDisplay(this, mAliCartEngine, mAliCartEngine.getCartFrom());
        }
        mSkuDisplayer.setItemId(itemId);
        mSkuDisplayer.setSkuId(skuId);
        mSkuDisplayer.setAreaId(areaId);
        mSkuDisplayer.show();
    }

    /**
     * Returns true only when the degrade flag is set and navigation to the web cart reports
     * success. A failed or throwing navigation returns false, so the native page is used.
     */
    private boolean hasDegradeToH5() {
        if (JuAppState.getInstance().cartPageDegrade) {
            try {
                return JuNavigator.from(this)
                        .toUri("http://h5.m.taobao.com/awp/base/cart.htm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The SKU panel gets the key first, then the engine. The first one to return true consumes
        // it, and the default handling runs only if neither does.
        if ((mSkuDisplayer != null && mSkuDisplayer.onKeyDown(keyCode, event)) || (mAliCartEngine != null && mAliCartEngine.onKeyDown(keyCode, event))) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes are also forwarded to the engine after the default handling.
        mAliCartEngine.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Acts only after a pull-to-refresh has set mNeedResetScrollData. It scrolls to the top,
     * swallowing any scroll error, then clears the flag so paging resumes. It also resets the
     * listener's counters so the reloaded first page is counted from zero.
     */
    public void doResetPullUpStatus() {
        if (mNeedResetScrollData) {
            try {
                if (mRecyclerView != null) {
                    mRecyclerView.scrollToPosition(0);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            mNeedResetScrollData = false;

            if (mScrollListener != null) {
                mScrollListener.resetStatus();
            }
        }
    }

    /**
     * Load-more detector. loading stays true until the item count grows past previousTotal.
     * Load-more then fires once the last items come within one position of view, and loading is
     * set true again to wait for the next page.
     */
    public class CartScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Item count when the last page finished loading. Together with loading = true, it blocks
         * repeated load-more calls for the same page.
         */
        private int previousTotal = 0;
        private boolean loading = true;
        int visibleItemCount, totalItemCount, firstVisibleItem;

        public CartScrollListener() {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // 不需要进行分页加载时，不做判断
            if (mNeedResetScrollData) {
                return;
            }

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                // Example: starting from 0 and true, a first scroll with 20 items sets loading
                // false and previousTotal to 20. If 8 rows are attached, 20 - 8 = 12 <=
                // firstVisible + 1 holds once the first visible position reaches 11, so onLoadMore
                // fires. Nothing more happens until the count grows past 20.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                if (!loading
                        && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItem + 1)) {
                    onLoadMore();
                    loading = true;
                }

                // Runs on every scroll while paging is not paused, whether or not a page was
                // requested.
                showGuessYouLike(firstVisibleItem);
            }
        }

        /**
         * Does nothing once the engine for this cart source reports the end page. The loading
         * footer is posted rather than shown inline, because RecyclerView forbids changing adapter
         * contents during a scroll callback.
         */
        public void onLoadMore() {
            if (mAliCartEngine != null && !com.taobao.wireless.trade.mcart.sdk.engine.CartEngine.getInstance(mAliCartEngine.getCartFrom())
                    .isEndPage()) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        showLoading();
                    }
                });

                mAliCartEngine.queryCart(false);
            }
        }

        /**
         * Shows the toast at most until the guess manager reports it has been shown. The cart must
         * hold more than 40 goods, and the first visible row must be at position 30 or later but
         * above the recommend container. Example: with 45 goods and the container at 60, position
         * 35 shows it and position 60 does not. Any exception is swallowed.
         */
        public void showGuessYouLike(int firstVisibleItem) {
            try {
                if (mGuessManager != null && !mGuessManager.hasShowYouLike()) {
                    com.alibaba.android.cart.kit.core.CartCountService service = mAliCartEngine.getService(com.alibaba.android.cart.kit.core.CartCountService.class);
                    int postion = mAliCartEngine.getContainerManager()
                            .getRealListPosition("recommend_container", 0);
                    if (service.goodsCount() > 40 && firstVisibleItem >= 30 && firstVisibleItem < postion) {
                        mGuessManager.showGuessYouLikeToast();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Makes the footer loading container visible through the engine's container manager.
         */
        public void showLoading() {
            if (mAliCartEngine != null) {
                mAliCartEngine.getContainerManager()
                        .setContainerShowing("Loading_Container", true, true);
            }
        }

        /**
         * Sets previousTotal back to 0 and loading back to true, so the next scroll takes the
         * current item count as the new baseline.
         */
        public void resetStatus() {
            previousTotal = 0;
            loading = true;
        }
    }
}
