/*
 * Drives an order list screen split into pageCount pages, each a ScrollContainer around an
 * inflated list page, with one OrderListAdapter shared by all pages and per-page state looked up
 * through currentIndex. showItemView resets the state for a tab and calls requestPage, which hands
 * a message to a MixHandler; startRequestData runs the query, and the callback from
 * createListCallback fills or appends the adapter, hands an empty result to a holder client, or
 * shows an error layer or toast. Check-box messages update the bottom bar, the batch bar and the
 * wait-pay selection limit. updateListPadding then pads the list so the bars do not cover it. The
 * float tip and batch holders come in through their setters, and refreshFloatTipView expects the
 * float tip holder to be set.
 */
package com.taobao.order.list.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.taobao.android.order.kit.adapter.CellSplitJoinRule;
import com.taobao.android.order.kit.event.TemplateEventParam;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventBus;
import com.taobao.ju.android.order.OrderResources;
import com.taobao.order.OrderQueryManager;
import com.taobao.order.cell.CellStructure;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.AbsRecommendAdapter;
import com.taobao.order.common.FrameHolder;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.IEventRegister;
import com.taobao.order.common.IRequestHolderClient;
import com.taobao.order.common.OrderRequestCallback;
import com.taobao.order.common.helper.FrameHolderIndexImp;
import com.taobao.order.common.helper.FrameViewType;
import com.taobao.order.common.helper.ToastHelper;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.OrderComponent;
import com.taobao.order.component.basic.CheckBoxComponent;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.list.adapter.OrderListAdapter;
import com.taobao.order.list.handler.MixHandler;
import com.taobao.order.list.utils.OrderListDataHelper;
import com.taobao.order.list.utils.OrderListViewHelper;
import com.taobao.order.list.widget.ScrollChildHelper;
import com.taobao.order.list.widget.ScrollContainer;
import com.taobao.order.monitor.OrderConstants;
import com.taobao.order.monitor.OrderInjectTarget;
import com.taobao.order.monitor.OrderMonitorConstants;
import com.taobao.order.template.TemplateCenter;
import com.taobao.order.template.TemplateElement;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectHelper;
import com.taobao.tao.purchase.inject.ProviderHolder;
import com.taobao.trade.uikit.feature.features.PullToRefreshFeature;
import com.taobao.trade.uikit.feature.view.TListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 订单列表控制类
 * 1、负责请求某一tab页数据
 * 2、负责控制底部栏展示、底部栏数据的绑定及状态改变
 * 支持：多个tab页显示与切换、搜索、分页加载、下拉刷新、批量付款
 */
public class OrderListController implements View.OnClickListener {
    private AbsActivity                 activity;
    /**
     * One feature per page, added in the same loop and order as childViews, so both lists are
     * indexed by page position.
     */
    private List<PullToRefreshFeature>  pullToRefreshFeatures                   = new ArrayList<PullToRefreshFeature>();
    /**
     * One ScrollContainer per page, at the index of its page; the getters below read the entry at
     * currentIndex.
     */
    private List<View>                  childViews;
    /**
     * Index of the page being shown, into both childViews and pullToRefreshFeatures; set only by
     * showItemView.
     */
    private int                         currentIndex;
    /**
     * Template of the query in flight. startRequestData cancels it before starting another, and
     * onMtopEnd clears it.
     */
    private TemplateElement queryTemplate;

    /**
     * Paging data from the last successful response. It is null after showItemView until a load
     * succeeds, and it decides which page pull-up and onLimitRetry ask for.
     */
    private PageComponent pageInfo;
    private int                      pageCount;
    private TemplateElement currentTab                    = null;
    /**
     * -1 means nothing is saved. restoreListPosition uses this pair and then resets both to -1.
     */
    private int                      savedFirstPosition               = -1;
    private int                      savedTopOffset                   = -1;
    /**
     * Main order id of the check box that was last toggled; collectCheckedOrderIds matches it to
     * set selectedCheckBox.
     */
    private String                   selectedOrderId;
    private CheckBoxComponent selectedCheckBox;
    private AbsRecommendAdapter      listAdapter                      ;
    private ViewGroup                bottomBar                        ;
    private FloatTipViewHolder floatTipViewHolder               ;
    private BatchOperationBar  batchViewHolder                  ;
    /**
     * Label from the last successful response, shown by the float tip; showItemView resets it to
     * null.
     */
    private LabelComponent tipComponent                     ;
    private String                   searchKeyword                    = null;

    /**
     * 客户端图层展示代理，内部控制加载什么图层、如何加载。
     */
    public IRequestHolderClient mHolderClient;
    /**
     * Filled by InjectHelper.inject in the constructor and resolved into mHolderClient only when a
     * load comes back empty.
     */
    @ExternalInject
    public ProviderHolder<IRequestHolderClient> mHolderClientLazy;

    /**
     * Supplies the namespace for the adapter and is passed on to the request callback and the
     * holder client.
     */
    private IActivityHelper activityHelper;

    public OrderListController(AbsActivity activity, int pageCount, IActivityHelper helper) {
        // With a null activity the constructor returns before anything is set up, so every field
        // keeps its initial value.
        if (activity == null) {
            return;
        }
        InjectHelper.inject(this);
        this.activity = activity;
        this.pageCount = pageCount;
        this.activityHelper = helper;
        IEventRegister register = this.activity.getEventRegister();
        if (register != null) {
            // Special events 12 and 15 go to MixHandler instances bound to this controller.
            register.registerSpecialEvent(new MixHandler(this), 12);
            register.registerSpecialEvent(new MixHandler(this), 15);
        }
        bottomBar = (ViewGroup)this.activity.findViewById(OrderResources.id.order_list_bottom_bar);

        listAdapter = new OrderListAdapter(activityHelper.getNameSpace());
        listAdapter.setSplitJoinRule(new CellSplitJoinRule());
        // When the adapter data changes, the layout check is posted to run after the pending
        // layout pass, so it sees the updated list. It uses whichever page is current when the
        // runnable runs.
        listAdapter.setDataChangeListener(new AbsRecommendAdapter.OnDataChangeListener() {
            @Override public void onChange() {
                getCurrentContainer().post(new Runnable() {
                    @Override public void run() {
                        getCurrentContainer().checkLayoutParams(getPagerItemView());
                    }
                });
            }
        });

        // Must follow the adapter setup, because setupListView attaches listAdapter to each page's
        // list.
        createScrollContainers();
    }

    /**
     * Removes only the first GALLERY cell found in the adapter data; it does nothing when the list
     * is empty or has no such cell.
     */
    public void eventGalleryCloseClick() {
        if (listAdapter == null) {
            return;
        }

        //列表中存在画廊单元时，点击关闭则将其移除
        if (listAdapter.getCount() > 0) {
            List<OrderCell> allBeans = listAdapter.getOrderData();
            OrderCell videoBean = null;
            for (OrderCell orderBean : allBeans) {
                if (orderBean != null && orderBean.getCellType() == CellType.GALLERY) {
                    videoBean = orderBean;
                    break;
                }
            }
            if (videoBean != null) {
                listAdapter.remove(videoBean);
            }
        }
    }

    /**
     * 更新勾选状态
     *
     * @param msg
     */
    public void eventCheckBoxClick(Message msg) {
        // Boolean.parseBoolean returns false for null or any text other than "true" (case
        // ignored), so a missing flag counts as unchecked.
        String isCheckedStr = msg.getData().getString("isChecked");
        boolean isChecked = false;
        try {
            isChecked = Boolean.parseBoolean(isCheckedStr);
        } catch (Exception e) {
        }
        if (isChecked) {
            if (bottomBar != null) {
                bottomBar.setVisibility(View.VISIBLE);
            }

            // The batch bar shows only when bindData accepts the current tab; otherwise it is
            // hidden.
            if (batchViewHolder != null) {
                //展示入口
                if (batchViewHolder.bindData(currentTab)) {
                    batchViewHolder.setVisibility(View.VISIBLE);
                } else {
                    batchViewHolder.setVisibility(View.GONE);
                }
            }
        } else {
            //不显示入口
            List<OrderCell> allBeans = listAdapter.getOrderData();
            if (batchViewHolder != null && allBeans != null) {
                if (OrderListDataHelper.isUnCheckedAllCell(allBeans)) {
                    batchViewHolder.setVisibility(View.GONE);
                }
            }
        }
        //重新计算 边距
        getCurrentContainer().postDelayed(new Runnable() {
            @Override public void run() {
                updateListPadding();
            }
        }, 100);

        onBatchPayMessage(msg);
    }

    /**
     * Enforces the batch-pay selection limit, only on the tab whose code is "waitPay" and only
     * when the message carries a non-empty group other than "0" and a positive order_batch_max.
     */
    private void onBatchPayMessage(Message msg) {
        if (currentTab == null || !"waitPay".equals(currentTab.code)) {
            return;
        }
        if (msg == null || msg.getData() == null) {
            return;
        }

        Bundle data = msg.getData();
        String orderGroup = data.getString("order_group");
        if (TextUtils.isEmpty(orderGroup) || "0".equals(orderGroup)) {
            return;
        }
        // The group string, not the limit, is what goes to updateCheckBoxComponents below.
        String orderBatchMaxStr = orderGroup;
        // Bundle.getInt returns 0 for a missing key, so a message without a limit exits here.
        int orderBatchMax = data.getInt("order_batch_max");
        if (orderBatchMax <= 0) {
            return;
        }

        //更新选中数据
        Boolean isChecked = Boolean.valueOf(data.getString("isChecked"));
        // Must be set before collectCheckedOrderIds, which uses it to pick out selectedCheckBox
        // among the checked heads.
        selectedOrderId = data.getString("order_id");

        //订单选中数据列表
        List<String> selectedList = collectCheckedOrderIds();

        // Example: with a limit of 5 and six checked heads, the just-toggled box is unchecked
        // again and the tip is formatted with 5. Within the limit, the group and the checked state
        // go to the adapter.
        if (orderBatchMax > 0 && selectedList.size() > orderBatchMax) {
            if (selectedCheckBox != null) {
                //超过限制数，取消当前订单的勾选并提示
                if (selectedCheckBox.getCheckBoxField() != null) {
                    selectedCheckBox.getCheckBoxField().checked = false;

                    String toast = activity.getResources().getString(OrderResources.string.order_list_batch_pay_max_limit_tips);
                    Toast.makeText(activity, String.format(toast, orderBatchMax), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            listAdapter.updateCheckBoxComponents(orderBatchMaxStr, isChecked);
        }
        // Runs in both branches so an unchecked box or an updated group redraws.
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Walks the adapter data and takes only HEAD cells whose CHECKBOX component is checked. It
     * adds their main order ids, or null where a cell has no storage component, so the size counts
     * every checked head. It also sets selectedCheckBox when a head's id equals selectedOrderId.
     */
    private List<String> collectCheckedOrderIds() {
        List<String> result = new ArrayList<String>();
        List<OrderCell> list = listAdapter.getOrderData();
        if (list != null) {
            for (OrderCell orderBean : list) {
                if (orderBean.getCellType() == CellType.HEAD) {
                    OrderComponent component = orderBean.getComponent(ComponentType.CHECKBOX, null);
                    CheckBoxComponent       checkBox  = null;
                    if (component != null && component instanceof CheckBoxComponent) {
                        checkBox = (CheckBoxComponent)component;
                    }
                    if (checkBox != null && checkBox.isChecked()) {
                        String currentOrderId = orderBean.getStorageComponent() != null ? orderBean.getStorageComponent().getMainOrderId() : null;
                        result.add(currentOrderId);
                        if (selectedOrderId != null && currentOrderId != null && selectedOrderId.equals(currentOrderId)) {
                            selectedCheckBox = checkBox;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Hides the float tip when there is no tab or no tip label. Otherwise it shows the bottom bar,
     * binds the label and shows the tip, and then recomputes the list padding after 100 ms.
     */
    private void refreshFloatTipView() {
        //无需显示悬浮，清理
        if (currentTab == null || tipComponent == null) {
            floatTipViewHolder.setVisibility(View.GONE);
        } else {
            if (bottomBar != null) {
                bottomBar.setVisibility(View.VISIBLE);
            }

            //悬浮展示出来
            floatTipViewHolder.bindData(tipComponent);

            //需要显示
            floatTipViewHolder.setVisibility(View.VISIBLE);
        }

        //重新计算 边距
        getCurrentContainer().postDelayed(new Runnable() {
            @Override public void run() {
                updateListPadding();
            }
        }, 100);
    }

    /**
     * Pads the list bottom by the height of the visible bars, minus the gap already between the
     * list and its container. Example: batch 120 and tip 80 visible, container 1000, list 900
     * gives 120 + 80 - 100 = 100. A negative result gives no padding.
     */
    private void updateListPadding() {
        TListView lv = getListView();
        if (lv == null) {
            return;
        }

        if (batchViewHolder == null || floatTipViewHolder == null || batchViewHolder.getContentView() == null || floatTipViewHolder.getContentView() == null) {
            return;
        }

        //先拿到2个view的高度
        int pad = 0;
        int batchMeasureHeight = batchViewHolder.getContentView().getMeasuredHeight();
        int floatTipMeasureHeight = floatTipViewHolder.getContentView().getMeasuredHeight();
        if (batchViewHolder.getContentView().getVisibility() == View.GONE) {
            batchMeasureHeight = 0;
        }
        if (floatTipViewHolder.getContentView().getVisibility() == View.GONE) {
            floatTipMeasureHeight = 0;
        }
        pad = pad + batchMeasureHeight + floatTipMeasureHeight - (getCurrentContainer().getHeight() - lv.getHeight());
        if (pad >= 0) {
            lv.setPadding(0, 0, 0, pad);
        } else {
            lv.setPadding(0, 0, 0, 0);
        }

    }

    /**
     * Returns the field itself, with the containers in page order.
     */
    public List<View> getChildViews() {
        return childViews;
    }

    /**
     * For each page it inflates a container and a page view, wires the list, registers a scroll
     * child whose root is the page view, stores the container, and builds the network error view
     * inside the page.
     */
    private void createScrollContainers() {
        childViews = new ArrayList<View>();
        for (int i = 0; i < pageCount; i++) {
            final ScrollContainer container = (ScrollContainer)LayoutInflater.from(activity).inflate(OrderResources.layout.order_scroll_container, null, false);
            final View pageView = LayoutInflater.from(activity).inflate(OrderResources.layout.order_list_vew_pager_item, null, false);

            //配置ListView
            setupListView(pageView);

            // The helper always reports top and bottom as reached and scrolling as allowed. Its
            // scroll range is the list's measured height, childScrollBy forwards dy to the list as
            // a 10 ms smooth scroll, and the lifecycle hooks do nothing.
            ScrollChildHelper livHelper = new ScrollChildHelper() {
                @Override public View getRootView() {
                    return pageView;
                }

                @Override public boolean reachTop() {
                    return true;
                }

                @Override public boolean reachBottom() {
                    return true;
                }

                @Override public float getScrollRange() {
                    View lv = pageView.findViewById(OrderResources.id.order_list_lv);
                    return lv.getMeasuredHeight();
                }

                @Override public void scrollToPos(int y, boolean smooth) {
                }

                @Override public void childScrollBy(int dx, int dy) {
                    long duration = 10;
                    TListView lv = (TListView)pageView.findViewById(OrderResources.id.order_list_lv);
                    lv.smoothScrollBy(dy, (int)duration);
                }

                @Override public boolean canScroll() {
                    return true;
                }

                @Override public void onLoadData() {
                }

                @Override public void onResume() {
                }

                @Override public void onPause() {
                }

                @Override public void onStop() {
                }

                @Override public void onDestroy() {
                }
            };
            //添加主滚动View
            container.addScrollChild(livHelper);

            childViews.add(container);

            //创建网络异常视图
            FrameHolder netErrorView = FrameHolderIndexImp.INSTANCE.create(FrameViewType.ERROR_VIEW.getDesc(), activity);
            if (netErrorView != null) {
                ViewGroup vg = (ViewGroup)pageView.findViewById(OrderResources.id.order_net_error_view);
                netErrorView.setParentContainer(vg).makeView();
            }
        }
    }

    /**
     * Every page's list gets the same listAdapter, so switching tabs clears and refills one data
     * set. The pull-to-refresh feature is recorded at the same index as the page.
     */
    private void setupListView(View pageView) {
        //配置订单列
        TListView listView = (TListView)pageView.findViewById(OrderResources.id.order_list_lv);

        //set refresh
        PullToRefreshFeature p2r = createPullToRefresh();
        listView.addFeature(p2r);
        listView.setAdapter(listAdapter);
        pullToRefreshFeatures.add(p2r);
    }

    private PullToRefreshFeature createPullToRefresh() {
        return OrderListViewHelper.getPullToRefresh(new OrderListViewHelper.OrderOnPullToRefreshListener() {

            // Pull-up asks for the next page only when pageInfo exists, reports a next page and a
            // tab is set. Example: current page 2 requests "3". Otherwise it ends the refresh at
            // once so the indicator stops.
            @Override public void onPullUpToRefresh(PullToRefreshFeature feature) {
                if (pageInfo != null) {
                    if (pageInfo.hasNextPage() && currentTab != null) {
                        long nextPage = pageInfo.getCurrentPage() + 1;
                        requestPage(String.valueOf(nextPage));
                    } else {
                        feature.onPullRefreshComplete();
                    }
                } else {
                    feature.onPullRefreshComplete();
                }
            }
        }, activity);
    }

    /**
     * Resets the padding, bottom bar, selection, paging, tip, adapter data and extra scroll
     * children for the given tab and keyword, then requests page 1.
     */
    public void showItemView(final int position, TemplateElement element, String keyword) {
        //重置列表边距
        TListView lv = getListView();
        if (lv != null) {
            lv.setPadding(0, 0, 0, 0);
        }

        if (bottomBar != null) {
            bottomBar.setVisibility(View.GONE);
        }

        //保存上一个位置数据
        if (position == currentIndex) {
            saveListPosition();
        }

        currentIndex = position;
        selectedOrderId = null;
        selectedCheckBox = null;
        pageInfo = null;

        tipComponent = null;
        currentTab = element;
        searchKeyword = keyword;
        //先清理数据
        //底层列表
        listAdapter.clearData();
        //清理图层
        ScrollContainer child = getCurrentContainer();
        // Keeps the list helper at index 0 and removes the scroll child at index 1, if there is
        // one.
        if (child != null && child.getScrollChildList().size() > 1) {
            child.removeScrollChild(1);
        }

        if (batchViewHolder != null) {
            batchViewHolder.setVisibility(View.GONE);
        }
        if (floatTipViewHolder != null) {
            floatTipViewHolder.setVisibility(View.GONE);
        }
        //加载
        String page = String.valueOf(1);
        requestPage(page);
    }

    /**
     * 点击重新加载
     */
    public void onLimitRetry() {
        if (batchViewHolder != null) {
            batchViewHolder.setVisibility(View.GONE);
        }
        // Requests the page after the last loaded one, or page 1 when nothing has loaded since the
        // tab was shown.
        long pageIndex = pageInfo != null ? (pageInfo.getCurrentPage() + 1) : 1;
        String page = String.valueOf(pageIndex);
        requestPage(page);
    }

    //加载某一页数据
    private void requestPage(String page) {
        if (TextUtils.isEmpty(page)) {
            return;
        }

        Message message = new Message();
        Bundle data = new Bundle();
        //当前加载页数
        data.putString("page", page);
        if (!TextUtils.isEmpty(searchKeyword)) {
            data.putString("search", searchKeyword);
        }

        message.setData(data);
        message.arg1 = 101;
        MixHandler mixHandler = new MixHandler(this);
        mixHandler.sendMessage(message);
    }

    /**
     * Cancels the query of the previous template if one is still recorded, records the new one,
     * and starts the list request with a callback that keeps the requested page.
     */
    public void startRequestData(final TemplateElement element, final String page, final String search) {
        if (queryTemplate != null) {
            OrderQueryManager.getInstance().cancelQuery(queryTemplate);
        }
        queryTemplate = element;
        OrderListViewHelper.requestList(search, activity, queryTemplate, page, createListCallback(page));
    }

    /**
     * The captured page string decides the first-page behaviour: "1" drives the loading view, the
     * render timing and the warning reports.
     */
    private OrderRequestCallback createListCallback(final String page) {
        return new OrderRequestCallback(activity, activityHelper) {
            /**
             * 列表为空时通过mHolderClient加载缺省图层
             */
            @Override public void onMtopSuccess(TemplateElement queryTemplate, MtopResponse mtopResponse, List<CellStructure> paramStructure,
                                                PageComponent pageInfo, LabelComponent tipComponent, Map<String, String> filters) {
                super.onMtopSuccess(queryTemplate, mtopResponse, paramStructure, pageInfo, tipComponent, filters);
                activity.setLimitViewVisible(false, null);

                setErrorLayoutVisible(false);
                if (isTabIndexValid(currentIndex)) {
                    pullToRefreshFeatures.get(currentIndex).onPullRefreshComplete();
                }

                List<OrderCell> beans = OrderListDataHelper.getOrderListCell(paramStructure, mtopResponse, pageInfo);

                // There are three cases. If the adapter already has cells, the response's current
                // page decides it: page 1 replaces the data and later pages append. Otherwise a
                // non-empty result is set as the data. An empty result shows the empty view and
                // starts the holder client.
                if (listAdapter.getOrderCellSize() > 0) {
                    // The container's own scrolling is turned off while the list has rows, and
                    // turned on when the list is empty or has failed.
                    getCurrentContainer().enableSelfScroll(false);

                    if ("1".equals(page)) {
                        //正常加载某一tab页第一页数据成功
                        OrderInjectTarget.commitBegin(OrderMonitorConstants.MODULE, OrderMonitorConstants.FROM_LIST, OrderMonitorConstants.UI_RENDER_TIME);
                    }

                    if (pageInfo.getCurrentPage() == 1) {
                        listAdapter.clearData();
                        listAdapter.setData(beans);
                    } else {
                        listAdapter.addData(beans);
                    }

                    reportRenderEnd(page);
                    // Applies the position saved by showItemView now that the data is in place.
                    restoreListPosition();
                } else if (beans != null && beans.size() != 0) {
                    getCurrentContainer().enableSelfScroll(false);

                    if ("1".equals(page)) {
                        OrderInjectTarget.commitBegin(OrderMonitorConstants.MODULE, OrderMonitorConstants.FROM_LIST, OrderMonitorConstants.UI_RENDER_TIME);
                    }

                    listAdapter.setData(beans);
                    listAdapter.notifyDataSetChanged();

                    reportRenderEnd(page);
                    restoreListPosition();
                } else {
                    //列表为空，并且返回数据也为空
                    getCurrentContainer().enableSelfScroll(true);
                    String recommendTabCode = OrderListDataHelper.getRecommendTabCode(activity, getCurrentTab());
                    listAdapter.setShowEmptyView(true);

                    //为空时交由mHolderClient加载缺省图层
                    if (mHolderClient == null && mHolderClientLazy != null) {
                        mHolderClient = mHolderClientLazy.get();
                    }

                    if (mHolderClient != null) {
                        ScrollContainer child = getCurrentContainer();
                        // Drops a scroll child left at index 1, so that repeated empty loads do
                        // not stack layers before the holder client starts.
                        if (child.getScrollChildList().size() > 1) {
                            child.removeScrollChild(1);
                        }

                        mHolderClient.onStart(null, recommendTabCode, listAdapter, activityHelper, getCurrentContainer());
                    }
                }

                // Stored after the adapter update; pull-up and onLimitRetry read it to choose the
                // next page.
                OrderListController.this.pageInfo = pageInfo;

                //刷新底部悬浮提示
                OrderListController.this.tipComponent = tipComponent;
                refreshFloatTipView();
            }

            // With no rows it shows the network error layer with a reload action; with rows it
            // keeps the list and only toasts. For page 1 it also reports warning 21001 with the
            // response's return code.
            @Override public void onMtopSystemError(TemplateElement queryTemplate, MtopResponse mtopResponse) {
                // 开启容器自身滚动
                getCurrentContainer().enableSelfScroll(true);

                if (isTabIndexValid(currentIndex)) {
                    pullToRefreshFeatures.get(currentIndex).onPullRefreshComplete();
                }
                activity.setLimitViewVisible(false, null);
                if (listAdapter.getOrderCellSize() == 0) {
                    // 刷新的内容是0个: 显示刷新网络图层
                    setErrorLayoutVisible(true);
                    showNetErrorLayout(mtopResponse);
                    getCurrentContainer().enableSelfScroll(true);
                } else if (listAdapter.getOrderCellSize() > 0) {
                    //关闭容器自身滚动
                    getCurrentContainer().enableSelfScroll(false);

                    //只显示toast
                    setErrorLayoutVisible(false);
                    ToastHelper.showSystemErrorToast(mtopResponse, activity);
                }

                activity.setLimitViewVisible(false, null);
                if ("1".equals(page)) {
                    OrderInjectTarget.onWarn(OrderMonitorConstants.FROM_LIST, "21001", mtopResponse == null ? null : mtopResponse.getRetCode());
                }
            }

            // Page 1 shows the full loading view, while later pages mark the current page's
            // pull-up as refreshing.
            @Override public void onMtopStart() {
                setErrorLayoutVisible(false);
                if ("1".equals(page)) {
                    activity.setLoadingViewVisible(true);
                } else {
                    if (isTabIndexValid(currentIndex)) {
                        pullToRefreshFeatures.get(currentIndex).setIsUpRefreshing();
                    }
                }
            }

            // The warning for page 1 is reported even if the activity is gone, but the error layer
            // and toast are shown only while the activity is alive.
            @Override public void onMtopError(TemplateElement queryTemplate, MtopResponse mtopResponse) {
                if (isTabIndexValid(currentIndex)) {
                    pullToRefreshFeatures.get(currentIndex).onPullRefreshComplete();
                }
                if ("1".equals(page)) {
                    OrderInjectTarget.onWarn(OrderMonitorConstants.FROM_LIST, "21001", mtopResponse == null ? null : mtopResponse.getRetCode());
                }

                if (!activity.isActDestroyed()) {
                    //如果已有列表数据 显示错误toast 如果无数据 显示错误图层
                    if (listAdapter.getOrderCellSize() == 0) {
                        // 当前列表无数据
                        getCurrentContainer().enableSelfScroll(true);
                        setErrorLayoutVisible(true);
                        showNetErrorLayout(mtopResponse);
                    } else if (listAdapter.getOrderCellSize() > 0) {
                        getCurrentContainer().enableSelfScroll(false);
                        //只显示toast
                        setErrorLayoutVisible(false);
                        ToastHelper.showErrorToast(mtopResponse, activity);
                    }
                    activity.setLimitViewVisible(false, null);
                }
            }

            @Override public void onMtopEnd() {
                super.onMtopEnd();
                // Clearing this means the next startRequestData has nothing to cancel once a query
                // has ended.
                OrderListController.this.queryTemplate = null;
            }
        };
    }

    /**
     * Guards the pullToRefreshFeatures lookups in the callbacks. It returns false for a negative
     * position, for one above the list size, or for a null entry.
     */
    private boolean isTabIndexValid(int position) {
        if (pullToRefreshFeatures == null) {
            return false;
        }
        if (position <= -1 || position > pullToRefreshFeatures.size()) {
            return false;
        }
        if (pullToRefreshFeatures.get(position) == null) {
            return false;
        }
        return true;
    }

    /**
     * Only page 1 closes the render and show-page timings opened with commitBegin. Posting to the
     * calling thread's looper runs them after the current work, including the adapter update.
     */
    private void reportRenderEnd(String page) {
        if ("1".equals(page)) {
            new Handler().post(new Runnable() {
                @Override public void run() {
                    OrderInjectTarget.commitEnd(OrderMonitorConstants.MODULE, OrderMonitorConstants.FROM_LIST, OrderMonitorConstants.UI_RENDER_TIME);
                    OrderInjectTarget.commitEnd(OrderMonitorConstants.MODULE, OrderMonitorConstants.FROM_LIST, OrderMonitorConstants.SHOW_PAGE);
                }
            });
        }
    }

    /**
     * Switches the current page between its error view and its list.
     */
    private void setErrorLayoutVisible(boolean visible) {
        OrderListViewHelper.setIsShowExceptionLayout(visible, childViews.get(currentIndex).findViewById(OrderResources.id.order_net_error_view), getListView());
    }

    private TListView getListView() {
        return (TListView)childViews.get(currentIndex).findViewById(OrderResources.id.order_list_lv);
    }

    private View getPagerItemView() {
        return childViews.get(currentIndex).findViewById(OrderResources.id.orderlist_viewpager_item);
    }

    private ScrollContainer getCurrentContainer() {
        return (ScrollContainer)childViews.get(currentIndex);
    }

    //显示图层
    private void showNetErrorLayout(MtopResponse mtopResponse) {
        final View parentContainer = childViews.get(currentIndex).findViewById(OrderResources.id.order_net_error_view);
        OrderListViewHelper.setIsShowNetErrorLayout(mtopResponse, activity, parentContainer, new OrderListViewHelper.OrderListReLoadListener() {
            @Override public void reLoad() {
                showItemView(currentIndex, currentTab, searchKeyword);
            }
        });
    }

    public void setFloatTipViewHolder(FloatTipViewHolder floatTipViewHolder) {
        this.floatTipViewHolder = floatTipViewHolder;
    }

    /**
     * This controller becomes the batch bar's click listener; onClick acts only on
     * orderlist_button.
     */
    public void setBatchViewHolder(BatchOperationBar batchViewHolder) {
        this.batchViewHolder = batchViewHolder;
        if (batchViewHolder != null) {
            batchViewHolder.setOnClickListener(this);
        }
    }

    /**
     * Takes the batchPay template from the batch-operation map, puts the checked order ids in a
     * StorageComponent, reports the click under the template code, and posts event 8 with both to
     * the activity's namespace.
     */
    @Override public void onClick(View v) {
        if (v.getId() == OrderResources.id.orderlist_button) {
            TemplateElement element = (TemplateElement)TemplateCenter.getTemplateManager().getViewTemplateMap(OrderConstants.TEMPLATE_KEY_BATCH_OP).get("batchPay");
            StorageComponent component = new StorageComponent();
            component.setMainOrderId(OrderListDataHelper.getCheckedOrderIds(listAdapter.getOrderData()));
            //点击上报
            OrderInjectTarget.onClick(new String[]{element.code});
            postEvent2(8, new TemplateEventParam(element, component));
        }
    }

    //向当前命名空间的事件中心发送事件
    protected void postEvent2(final int eventId, final Object param) {
        EventBus.getInstance(activity.getNameSpace()).postEvent(new Event() {
            @Override
            public int getEventId() {
                return eventId;
            }

            @Override
            public Object getParam() {
                return param;
            }
        });
    }

    //记录当前可视化的view的顶点
    private void saveListPosition() {
        TListView lv = getListView();
        if (lv != null) {
            savedFirstPosition = lv.getFirstVisiblePosition();
            if (lv.getChildAt(0) != null) {
                savedTopOffset = lv.getChildAt(0).getTop();
            }
        }
    }

    /**
     * Restores only when both values were saved and the SDK level is 21 or higher. Both are always
     * reset to -1, so each save is applied at most once.
     */
    private void restoreListPosition() {
        if (savedFirstPosition != -1 && savedTopOffset != -1) {
            TListView lv = getListView();
            if (lv != null && Build.VERSION.SDK_INT >= 21) {
                lv.setSelectionFromTop(savedFirstPosition, savedTopOffset);
            }
        }
        savedFirstPosition = -1;
        savedTopOffset = -1;
    }

    public TemplateElement getCurrentTab() {
        return currentTab;
    }
}
