/*
 * Drives a tabbed order list in which every tab page shares one adapter. Tab switches, pull-up and
 * retries call loadPage, which hands a page request to OrderListHandler; responses come back
 * through OrderListRequestCallback, which fills the adapter and updates pageInfo and floatTipData.
 * Checkbox events show or hide a batch-operation bar and a float tip at the bottom. After each
 * such change a delayed task recomputes the list's bottom padding so the last rows stay visible.
 * Every view lookup goes through currentPosition, so showItemView must set it before anything else
 * touches the current page.
 */
package com.taobao.order.list.ui;

import com.taobao.ju.android.order.ui.OrderListFragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.taobao.android.order.kit.adapter.DefaultSplitJoinRule;
import com.taobao.android.trade.event.EventBus2;
import com.taobao.ju.android.order.R;
import com.taobao.order.OrderEngine;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.AbsOrderCallback;
import com.taobao.order.common.AbsRecommendAdapter;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.IEventRegister;
import com.taobao.order.common.IRequestHolderClient;
import com.taobao.order.common.helper.FrameHolderIndexImp;
import com.taobao.order.common.helper.FrameViewType;
import com.taobao.order.common.FrameHolder;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.widget.CheckBoxComponent;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.utils.OrderConstants;
import com.taobao.order.track.OrderLog;
import com.taobao.order.list.adapter.OrderListAdapter;
import com.taobao.order.list.handler.OrderListHandler;
import com.taobao.order.list.utils.OrderListUtils;
import com.taobao.order.list.utils.OrderListViewHelper;
import com.taobao.order.list.widget.ScrollContainer;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateItem;
import com.taobao.order.template.TemplateManager;
import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.tao.purchase.inject.ExternalInjector;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectedProvider;
import com.taobao.trade.uikit.feature.features.PullToRefreshFeature;
import com.taobao.trade.uikit.feature.view.TListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 中层控制器, 管理view和adapter.
 * 负责和中心层交互
 */
public class OrderListPagerController implements View.OnClickListener {
    /**
     * Resolved into mHolderClient on first use, when a response comes back with no orders.
     */
    @ExternalInject
    public InjectedProvider<IRequestHolderClient> mHolderClientLazy;
    /**
     * Index into childViews and refreshFeatures for the page now shown; it is valid only from 0 to
     * tabCount - 1.
     */
    int currentPosition;
    TemplateItem currentTab;
    public IRequestHolderClient mHolderClient;
    /**
     * Null until the first successful response for the current tab, and reset to null on every tab
     * switch; pull-up does nothing while it is null.
     */
    PageComponent pageInfo;
    String searchKeyword;
    /**
     * Query currently in flight; it is cancelled when a new request starts and cleared in the
     * callback's onMtopEnd.
     */
    TemplateItem currentQuery;
    AbsActivity activity;
    /**
     * Single adapter bound to every tab's list view; showItemView clears it, so it only ever holds
     * the current tab's orders.
     */
    AbsRecommendAdapter orderAdapter;
    private int tabCount;
    private List<View> childViews;
    private BatchButtonBar batchViewHolder;
    private BatchTipsComponent floatTipHolder;
    /**
     * Checkbox of the order being toggled, found by collectCheckedOrderIds; it is what gets
     * unchecked when the batch limit is exceeded.
     */
    private CheckBoxComponent checkBoxComponent;

    private ViewGroup bottomBar;// 批量操作栏
    private String pendingOrderId;//当前勾选操作的订单id
    /**
     * Saved scroll state, where -1 means nothing is saved; restoreScrollPosition applies it once
     * and then resets both fields.
     */
    private int savedFirstPosition = -1;
    private int savedTopOffset = -1;


    LabelComponent floatTipData;

    /**
     * One pull-to-refresh feature per page, added in the same order as childViews so that
     * currentPosition indexes both lists.
     */
    List<PullToRefreshFeature> refreshFeatures = new ArrayList<PullToRefreshFeature>();

    private IActivityHelper activityHelper;

    /**
     * With a null activity nothing is set up and no pages are created, so later calls that use
     * childViews would fail.
     */
    public OrderListPagerController(AbsActivity activity, int tabCount, IActivityHelper activityHelper) {
        if (activity != null) {
            ExternalInjector.inject(this);
            this.activity = activity;
            this.tabCount = tabCount;
            this.activityHelper = activityHelper;
            IEventRegister eventRegister = this.activity.getEventRegister();
            if (null != eventRegister) {
                // A separate OrderListHandler instance is registered for special event 12 and
                // another for event 15.
                eventRegister.registerSpecialEvent(new OrderListHandler(this), 12);
                eventRegister.registerSpecialEvent(new OrderListHandler(this), 15);
            }
            bottomBar = (ViewGroup) this.activity.findViewById(R.id.order_list_bottom_bar);
            // The adapter must exist before createPages, because bindListView attaches it to each
            // new list view.
            orderAdapter = new OrderListAdapter(this.activityHelper.getNameSpace());
            orderAdapter.setSplitJoinRule(new DefaultSplitJoinRule());
            orderAdapter.setDataChangeListener(new OrderListDataChangeListener(this));
            createPages();
        }
    }

    /**
     * Removes only the first GALLERY cell found in the adapter; an empty adapter returns at once.
     */
    public void eventGalleryCloseClick() {
        if (orderAdapter == null || orderAdapter.getCount() <= 0) {
            return;
        }
        OrderCell gallery = null;
        for (OrderCell cell : orderAdapter.getOrderData()) {
            if (cell != null && cell.getCellType() == CellType.GALLERY) {
                gallery = cell;
                break;
            }
        }

        if (gallery != null) {
            orderAdapter.remove(gallery);
        }
    }

    /**
     * Reads "isChecked" from the message; a missing or non-"true" value counts as unchecked.
     */
    public void eventCheckBoxClick(Message msg) {
        String isChecked = msg.getData().getString("isChecked");
        boolean isCheckedBool = false;
        try {
            isCheckedBool = Boolean.parseBoolean(isChecked);
        } catch (Exception e) {
        }
        // Checking shows the bottom bar, and shows the batch bar only if it can bind the current
        // tab. Unchecking hides the batch bar only once no cell is left checked.
        if (isCheckedBool) {
            if (null != bottomBar) {
                bottomBar.setVisibility(View.VISIBLE);
            }
            if (null != batchViewHolder) {
                if (batchViewHolder.bindData(currentTab)) {
                    batchViewHolder.setVisibility(View.VISIBLE);
                } else {
                    batchViewHolder.setVisibility(View.GONE);
                }
            }
        } else {
            List<OrderCell> orderCells = orderAdapter.getOrderData();
            if (null != batchViewHolder && null != orderCells && OrderListFragment.isUnCheckedAllCell(orderCells)) {
                batchViewHolder.setVisibility(View.GONE);
            }
        }

        // The 100 ms delay gives layout a pass before updateListPadding reads the new measured
        // heights.
        getCurrentContainer().postDelayed(new CheckBoxPaddingTask(this), 100);

        handleBatchCheck(msg);
    }

    /**
     * Enforces the batch-pay limit, but only on the "waitPay" tab and only for messages that carry
     * a non-empty order group other than "0" and a positive "order_batch_max".
     */
    private void handleBatchCheck(Message msg) {
        if (null != currentTab && "waitPay".equals(currentTab.code)
                && null != msg && null != msg.getData()) {
            Bundle data = msg.getData();
            String orderGroup = data.getString("order_group");
            if (TextUtils.isEmpty(orderGroup) || "0".equals(orderGroup)) {
                return;
            }
            int batchMax = data.getInt("order_batch_max");//批量支付上限
            if (batchMax <= 0) {
                return;
            }
            Boolean isChecked = Boolean.valueOf(data.getString("isChecked"));

            // Must be set before collectCheckedOrderIds, which uses it to pick out the toggled
            // order's checkbox.
            pendingOrderId = data.getString("order_id");
            List<String> checkedOrderIds = collectCheckedOrderIds();

            // With batchMax 3, four checked heads revert the toggled checkbox and show a toast
            // with the limit. Three or fewer propagate the new state to every checkbox in the same
            // order group.
            if (!(batchMax > 0 && checkedOrderIds.size() > batchMax)) {
                orderAdapter.updateCheckBoxComponents(orderGroup, isChecked);
            } else {
                if (null != checkBoxComponent) {
                    if (null != checkBoxComponent.getCheckBoxField()) {
                        checkBoxComponent.getCheckBoxField().checked = false;//恢复至未选中状态
                        String msgTemp = activity.getResources().getString(R.string.order_list_batch_pay_max_limit_tips);
                        Toast.makeText(activity, String.format(msgTemp, batchMax), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // Refreshes the list in both branches so the reverted or propagated checkbox states
            // are drawn.
            orderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Walks the adapter cells and collects the main order id of each HEAD cell whose CHECKBOX
     * component is a checked CheckBoxComponent. As a side effect it stores that checkbox in the
     * field when its id matches pendingOrderId.
     */
    private List<String> collectCheckedOrderIds() {
        List<String> checkedOrderIdList = new ArrayList<String>();
        List<OrderCell> data = orderAdapter.getOrderData();
        if (data == null)
            return checkedOrderIdList;

        for (OrderCell orderCell : data) {
            if (orderCell.getCellType() == CellType.HEAD) {
                CheckBoxComponent checkBoxComponent = null;
                BaseComponent2 checkComponent = orderCell.getComponent(ComponentType.CHECKBOX, null);
                if (null != checkComponent && checkComponent instanceof CheckBoxComponent) {
                    checkBoxComponent = (CheckBoxComponent) checkComponent;
                }
                if (null != checkBoxComponent && checkBoxComponent.isChecked()) {
                    String mainOrderId = null;
                    StorageComponent mainStorge = orderCell.getStorageComponent();
                    if (mainStorge != null) {
                        mainOrderId = orderCell.getStorageComponent().getMainOrderId();
                    }
                    // A checked head without a storage component still adds an entry, as null, so
                    // the count reflects every checked box.
                    checkedOrderIdList.add(mainOrderId); //添加主订单ID

                    //记录当前待处理订单的勾选组件
                    if (pendingOrderId != null && mainOrderId != null && pendingOrderId.equals(mainOrderId)) {
                        // Only the pending order's checkbox is kept, so a later limit breach knows
                        // which one to revert.
                        this.checkBoxComponent = checkBoxComponent;
                    }
                }
            }
        }

        return checkedOrderIdList;
    }

    /**
     * Hides the tip when no tab or no label data is present; otherwise it shows the bottom bar and
     * binds the label. Either way the list padding is recomputed after 100 ms.
     */
    final void updateFloatTip() {
        if (currentTab == null || floatTipData == null) {
            floatTipHolder.setVisibility(View.GONE);
        } else {
            if (null != bottomBar) {
                bottomBar.setVisibility(View.VISIBLE);
            }
            floatTipHolder.bindData(floatTipData);
            floatTipHolder.setVisibility(View.VISIBLE);
        }
        getCurrentContainer().postDelayed(new FloatTipPaddingTask(this), 100);
    }

    /**
     * Adds enough bottom padding for the visible batch bar and float tip to sit over the list
     * without hiding its last rows. Nothing happens until both holders and their content views
     * exist.
     */
    final void updateListPadding() {
        TListView listView = getListView();
        if (null == listView || null == batchViewHolder
                || null == floatTipHolder) {
            return;
        }
        if (null == batchViewHolder.getContentView()
                || null == floatTipHolder.getContentView()) {
            return;
        }
        int batchViewHeight = batchViewHolder.getContentView()
                .getMeasuredHeight();
        int floatTipViewHeight = floatTipHolder.getContentView()
                .getMeasuredHeight();
        // A holder whose content view is GONE contributes 0, even though its measured height may
        // be non-zero.
        int batchViewHeightDp = batchViewHolder.getContentView().getVisibility() == View.GONE ? 0
                : batchViewHeight;
        int floatTipHeightDp = floatTipHolder.getContentView().getVisibility() == View.GONE ? 0
                : floatTipViewHeight;
        // The space the container already gives beyond the list is subtracted. For example, bars
        // of 120 and 80 in a 1000-high container with a 900-high list give 200 - 100 = 100.
        int paddingBottom = (batchViewHeightDp + floatTipHeightDp)
                - (getCurrentContainer().getHeight() - listView.getHeight());
        // A negative result, meaning the bars fit in the existing gap, sets padding to 0 instead.
        if (paddingBottom >= 0) {
            listView.setPadding(0, 0, 0, paddingBottom);
        } else {
            listView.setPadding(0, 0, 0, 0);
        }
    }

    public List<View> getChildViews() {
        return childViews;
    }

    /**
     * Builds one page per tab. Each page is a ScrollContainer whose first scroll child wraps the
     * pager item, whose list view gets its own pull-to-refresh feature, and which holds an error
     * frame inside its error view.
     */
    private void createPages() {
        childViews = new ArrayList<View>();
        ScrollContainer container;
        View rootView;
        for (int i = 0; i < tabCount; i++) {
            container = (ScrollContainer) LayoutInflater.from(activity).inflate(R.layout.order_scroll_container, null, false);
            rootView = LayoutInflater.from(activity).inflate(R.layout.order_list_vew_pager_item, null, false);
            bindListView(rootView);
            // This wrapper becomes scroll child 0; only scroll child 1 is ever removed elsewhere,
            // so the pager item stays.
            container.addScrollChild(new PagerItemScrollChild(this, rootView));
            childViews.add(container);
            FrameHolder frameHolder1 = FrameHolderIndexImp.INSTANCE.create(FrameViewType.ERROR_VIEW.getDesc(), activity);
            if (frameHolder1 != null) {
                frameHolder1.setParentContainer((ViewGroup) rootView.findViewById(R.id.order_net_error_view))
                        .makeView();
            }
        }
    }

    /**
     * Every list view receives the shared orderAdapter; the new feature is recorded at the same
     * index as the page.
     */
    private void bindListView(View rootView) {
        TListView listView = (TListView) rootView.findViewById(R.id.order_list_lv);
        PullToRefreshFeature listFeature = createPullToRefresh();
        listView.addFeature(listFeature);
        listView.setAdapter(orderAdapter);
        refreshFeatures.add(listFeature);
    }

    private PullToRefreshFeature createPullToRefresh() {
        return OrderListViewHelper.getPullToRefresh(new LoadMorePullListener(this), activity);
    }

    /**
     * Switches to or reloads a tab. It clears padding, bars, adapter data and per-tab state, then
     * requests page 1.
     */
    public void showItemView(final int position, final TemplateItem tab, String searchKeyword) {
        TListView listView = getListView();
        if (null != listView) {
            listView.setPadding(0, 0, 0, 0);
        }
        if (null != bottomBar) {
            bottomBar.setVisibility(View.GONE);
        }
        // Reloading the same tab saves the scroll position before the data is cleared, so the
        // success callback can restore it.
        if (position == this.currentPosition) {// 在保存数据前
            saveScrollPosition();
        }


        // currentPosition is updated before getCurrentContainer, so the extra-child removal
        // applies to the newly shown page.
        this.currentPosition = position;
        pendingOrderId = null;
        checkBoxComponent = null;
        pageInfo = null;//页面元信息置空
        floatTipData = null;
        this.currentTab = tab;
        this.searchKeyword = searchKeyword;
        orderAdapter.clearData();
        ScrollContainer container = getCurrentContainer();
        // Drops the scroll child that the holder client added for an empty result, if any.
        if (container != null && container.getScrollChildList().size() > 1) {
            container.removeScrollChild(1);
        }
        if (null != batchViewHolder) {
            batchViewHolder.setVisibility(View.GONE);
        }

        if (floatTipHolder != null)
            floatTipHolder.setVisibility(View.GONE);

        loadPage(String.valueOf(1));//首次显示
    }

    /**
     * Retries after a limit view. With no page info it loads page 1; with current page 4 it loads
     * "5".
     */
    public void onLimitRetry() {
        if (null != batchViewHolder)
            batchViewHolder.setVisibility(View.GONE);

        loadPage(String.valueOf(null == pageInfo ? 1L : (1L + pageInfo.getCurrentPage())));
    }


    /**
     * Packs the page and any search keyword into a message with arg1 101 and sends it to a new
     * OrderListHandler. An empty page string sends nothing.
     */
    void loadPage(String pages) {
        if (TextUtils.isEmpty(pages))
            return;
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("page", pages);
        if (!TextUtils.isEmpty(searchKeyword)) {
            bundle.putString("search", searchKeyword);
        }
        msg.setData(bundle);
        msg.arg1 = 101;
        new OrderListHandler(this).sendMessage(msg);
    }

    /**
     * Only one query is tracked at a time: a still-pending earlier query is cancelled before the
     * new one is stored and sent. The callback is bound to this page string.
     */
    public void startRequestData(TemplateItem tabItem, String page, String isTradi) {
        if (currentQuery != null) {
            OrderEngine.getInstance().cancelQuery(currentQuery);
        }
        currentQuery = tabItem;
        OrderListViewHelper.requestList(isTradi, activity, (BasicInfo) currentQuery, page, createRequestCallback(page));
    }

    private AbsOrderCallback createRequestCallback(String page) {
        return new OrderListRequestCallback(this, activity, activityHelper, page);
    }

    boolean hasRefreshFeature(int position) {
        return refreshFeatures != null && position >= 0 && position <= refreshFeatures.size() && refreshFeatures.get(position) != null;
    }

    /**
     * Only the first page finishes the render timing, on a Handler post, so the end is logged
     * after the current message has run.
     */
    final void reportRenderEnd(String page) {
        if ("1".equals(page))
            new Handler().post(new RenderEndReporter(this));
    }

    /**
     * Toggles the current page's error view against its list view.
     */
    void setErrorLayoutVisible(boolean visible) {
        OrderListViewHelper.setIsShowExceptionLayout(visible,
                childViews.get(currentPosition).findViewById(R.id.order_net_error_view),
                getListView());
    }

    /**
     * These lookups index childViews with currentPosition and assume the layout ids exist on that
     * page.
     */
    private TListView getListView() {
        return ((TListView) childViews.get(currentPosition).findViewById(R.id.order_list_lv));
    }

    final View getPagerItemView() {
        return childViews.get(currentPosition).findViewById(R.id.orderlist_viewpager_item);
    }

    final ScrollContainer getCurrentContainer() {
        return (ScrollContainer) childViews.get(currentPosition);
    }

    /**
     * Shows the network error for the current page; its retry reloads the current tab through
     * showItemView.
     */
    void showNetError(MtopResponse mResponse) {
        View errorLayout = childViews.get(currentPosition).findViewById(R.id.order_net_error_view);
        OrderListViewHelper.setIsShowNetErrorLayout(mResponse, activity, errorLayout, new OrderListReloadListener(this));
    }

    public void setFloatTipViewHolder(BatchTipsComponent floatTipViewHolder) {
        this.floatTipHolder = floatTipViewHolder;
    }

    /**
     * Registers this controller as the batch bar's click listener so that onClick receives its
     * button.
     */
    public void setBatchViewHolder(BatchButtonBar batchViewHolder) {
        this.batchViewHolder = batchViewHolder;
        if (null != this.batchViewHolder)
            this.batchViewHolder.setOnClickListener(this);
    }

    /**
     * Batch pay: it takes the "batchPay" item from the batch-op template map and stores the ids of
     * the checked orders as the main order id. It logs the click and posts event 8 with an
     * OrderRequest.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.orderlist_button) {
            Map<String, BasicInfo> tab = TemplateManager.getTemplateManager().getViewTemplateMap(OrderConstants.TEMPLATE_KEY_BATCH_OP);
            TemplateItem subTitle = tab.get("batchPay");

            StorageComponent storage = new StorageComponent();
            String mainOrderIds = OrderListFragment.getCheckedOrderIds(orderAdapter.getOrderData());
            storage.setMainOrderId(mainOrderIds);
            OrderLog.onClick(new String[]{subTitle.code});
            postTradeEvent(8, new OrderRequest(subTitle, storage));
        }

    }

    /**
     * Events go to the EventBus2 instance of the activity's namespace.
     */
    protected void postTradeEvent(int eventId, Object data) {
        EventBus2.getInstance(activity.getNameSpace()).postEvent(new OrderListEvent(this, eventId, data));
    }

    /**
     * Records the first visible row and the top of the first child. The offset stays unchanged if
     * the list has no child.
     */
    private void saveScrollPosition() {
        TListView listView = getListView();
        if (listView != null) {
            savedFirstPosition = listView.getFirstVisiblePosition();
            if (listView.getChildAt(0) != null) {
                savedTopOffset = listView.getChildAt(0).getTop();
            }
        }
    }

    /**
     * Scrolls back only when both values were saved, and only on Lollipop or later.
     */
    final void restoreScrollPosition() {
        if (savedFirstPosition != -1 && savedTopOffset != -1) {
            TListView listView = getListView();
            if (listView != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    listView.setSelectionFromTop(savedFirstPosition, savedTopOffset);
                }
            }
        }
        // Both fields are reset even when nothing was restored, so a stale position is never
        // applied to a later load.
        savedFirstPosition = -1;
        savedTopOffset = -1;
    }

    public TemplateItem getCurrentTab() {
        return currentTab;
    }

}
