/*
 * Shows one tab of the order list. Arguments from newInstance fill mBasicInfo, onActivityCreated
 * binds scrolling and fires the first load, and loadOrRefreshData asks OrderSdk for a page and
 * hands the result to an OrderListCallback. Scrolling near the end adds the load-more footer and
 * requests the next page, while a refresh resets to page 1. Checkbox events reach mEventHanlder
 * and drive the bottom batch bar, whose button sends the comma-joined IDs of checked orders to the
 * batchPay template. mIsLoading, mPageNo and mIsLastItem are the paging state these paths share.
 */
package com.taobao.ju.android.order.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import com.taobao.android.order.kit.adapter.OrderListAdapter;
import com.taobao.android.order.kit.render.OrderKitLoader;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;
import com.taobao.ju.android.order.listener.IOrderListener;
import com.taobao.ju.android.order.payment.OrderCallbackHandler;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.util.NetworkUtils2;
import com.taobao.ju.android.ui.actionbar.JuActionBar;
import com.taobao.order.OrderSdk;
import com.taobao.order.cell.Cell;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.checkbox.CheckBoxComponent;
import com.taobao.order.component.detail.OrderComponent;
import com.taobao.order.constant.OrderConstants;
import com.taobao.order.template.TemplateItem;
import com.taobao.order.template.TemplateManager2;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表Fragment
 */
public class OrderListFragment extends OrderBaseFragment implements View.OnClickListener, IOrderListener {

    private static final String TAG = "OrderListFragment";

    /* 批量操作提示栏 */
    private View mBatchBottomView;

    private Button mBatchBottomButton;

    /* 用于分页 */
    private View mLoadMoreFooter;

    /* 列表主体 */
    ListView mListView;

    /* 列表数据适配 */
    OrderListAdapter mListAdapter;

    /* 下拉刷新控件 */
    PullRefreshLayout mPullRefreshLayout;

    /* 列表Tab名称 */
    String mListName = null;

    /* 请求的Page */
    int mPageNo = 1;

    /* 是否处于请求过程中 */
    boolean mIsLoading = false;

    /* 是否已经到列表的最后一条了 */
    boolean mIsLastItem = false;

    /* 消息中心，处理checkbox等事件 */
    private Handler mEventHanlder = new OrderListHandler(this);

    public OrderListFragment() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getNameSpace() differs per instance, so each fragment's adapter gets its own namespace.
        // mKitParamMap is inherited.
        mListAdapter = new OrderKitLoader(mKitParamMap).newListAdapter(getNameSpace());

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Reads back the keys written by newInstance. Without arguments these fields are left
            // untouched.
            mBasicInfo.text = bundle.getString("key_tab_text");
            mBasicInfo.code = bundle.getString("key_tab_code");
            mBasicInfo.eventId = bundle.getString("key_tab_eventid");
            mBasicInfo.nextEventId = bundle.getString("key_tab_next_eventid");
            mBasicInfo.isDoAny = bundle.getBoolean("key_tab_isdoany");
        }

        // onDestroy later clears this handler's pending messages and drops the reference.
        mEventRegister.registerCheckboxEvent(mEventHanlder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.jhs_frag_order_list, null);
        initViews(rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Binds scroll paging first, then loads page 1 with the loading view shown.
        bindActions();

        loadOrRefreshData(true, true);

    }

    @Override
    protected void onJuActionBarUpdate(JuActionBar actionbar) {
    }

    private void initViews(View view) {

        mPullRefreshLayout = (PullRefreshLayout) view.findViewById(R.id.jhs_pulltorefresh_lv);
        mBatchBottomView = view.findViewById(R.id.jhs_order_batch_bottom_bar);
        mBatchBottomButton = (Button) view.findViewById(R.id.jhs_orderlist_batch_btn);
        mBatchBottomButton.setOnClickListener(this);

        mListView = (ListView) view.findViewById(R.id.jhs_listview);
        // The header is added before setAdapter, which older Android versions require. It occupies
        // list position 0.
        addEmptyHeaderView();
        mListView.setAdapter(mListAdapter);

        mPullRefreshLayout.setOnRefreshListener(new OrderListRefreshListener(this));
    }

    @Override
    public void loadOrRefreshData(boolean isRefresh, boolean isShowloading) {
        // Returns early when detached or while a request is in flight, so repeated scroll
        // callbacks cannot fire duplicate page requests.
        if (getActivity() == null || mIsLoading) {
            return;
        }

        Context context = JuApp.getApp().getApplicationContext();
        if (!NetworkUtils2.networkStatusOK(context)) { // 没有网络连接时
            if (mListAdapter == null || isRefresh) { // 列表为空或者刷新操作，才显示网络出错页面
                showNoNetwork();
            }
            // The pull indicator is stopped on the offline exit so it does not keep spinning.
            mPullRefreshLayout.setRefreshing(false);
            return;
        }

        // 列表为空，或者要求显示加载对话框时，显示加载对话框
        if ((mListAdapter == null || mListAdapter.isEmpty() || isShowloading)) {
            // The loading view is shown when the list is empty or the caller asks for it. A silent
            // paging request (isShowloading false) on a filled list skips it.
            showLoading();
        }

        // The flag is set before the request, so later calls return early until it is cleared
        // again.
        mIsLoading = true;

        if (isRefresh) {
            // A refresh restarts from page 1 and re-enables paging. A load-more keeps the current
            // mPageNo.
            mPageNo = 1;
            mIsLastItem = false;
        }

        String paged = String.valueOf(mPageNo);
        // The page number is sent as a string. isRefresh travels with the callback so it knows
        // which kind of request it answers.
        OrderSdk.getInstance().queryOrderList(getActivity().getApplicationContext(), mBasicInfo, paged,
                new OrderListCallback(this, isRefresh));
    }

    @Override
    public void bindActions() {
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            // Loads the next page when the view is within five rows of the end. For example, with
            // firstVisibleItem 10, 6 rows visible and 20 in total, 10+6+5=21 ≥ 20 triggers a load.
            // It is skipped while loading, on an empty list, after the last page, while the header
            // row is still first (firstVisibleItem 0), and when the visible count is exactly one
            // less than the total.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // 最后可见条目的索引加上预加载的条目数大于等于总条数时自动载入下一页，已到最后一条时不再处理
                if (!mIsLoading && totalItemCount != 0 && !mIsLastItem && firstVisibleItem > 0
                        && firstVisibleItem + visibleItemCount + 5 >= totalItemCount
                        && visibleItemCount + 1 != totalItemCount) {

                    // The footer is shown before the request goes out, so paging progress is
                    // visible at the list's end.
                    addLoadMoreFooter(0);
                    loadOrRefreshData(false, false);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.jhs_orderlist_batch_btn) {
            // This is the same batchPay template that getBatchInfoList offers on the waitPay tab.
            TemplateItem templateItem = TemplateManager2.getTemplateManager()
                    .getViewTemplateMap(OrderConstants.TEMPLATE_KEY_BATCH_OP).get("batchPay");

            OrderComponent orderComponent = new OrderComponent();
            // All checked head rows go out as one comma-joined ID string, e.g. "A,B".
            orderComponent.setMainOrderId(getCheckedOrderIds(mListAdapter.getData()));

            OrderSdk.getInstance().triggerEvent(getActivity(), templateItem, orderComponent,
                    new OrderCallbackHandler(getActivity(), this));
        }
    }

    /**
     * Flattens each OrderCell's cells into one list, keeping their order. Null input gives null,
     * and an empty list gives an empty list.
     */
    final List<Cell> getOrderListCell(List<OrderCell> orderCells) {
        if (orderCells == null) {
            return null;
        }
        List<Cell> cells = new ArrayList<Cell>();
        for (OrderCell orderCell : orderCells) {
            cells.addAll(orderCell.getOrderCells());
        }
        return cells;
    }

    /**
     * 记载Fragment对应的Tab信息
     */
    public static OrderListFragment newInstance(TemplateItem basicInfo) {
        // Tab info travels as Bundle arguments so onCreate can read it back, including after the
        // fragment is recreated.
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString("key_tab_text", basicInfo.text);
        args.putString("key_tab_eventid", basicInfo.eventId);
        args.putString("key_tab_next_eventid", basicInfo.nextEventId);
        args.putString("key_tab_code", basicInfo.code);
        args.putBoolean("key_tab_isdoany", basicInfo.isDoAny);
        args.putBoolean("key_tab_highlight", basicInfo.highlight);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mEventHanlder != null) {
            // Drops pending messages with what-code 12 and nulls the handler, so queued messages
            // of that code do not run after destruction.
            mEventHanlder.removeMessages(12);
            mEventHanlder = null;
        }

    }

    @Override
    public String getNameSpace() {
        // Joins the class name and the instance hash, e.g. "OrderListFragment" followed by the
        // hash digits, so two live instances get different namespaces.
        return OrderListFragment.class.getSimpleName() + hashCode();
    }

    @Override
    public void refresh() {
        super.refresh();
        // The batch bar is hidden on every refresh, whatever the checkbox state.
        mBatchBottomView.setVisibility(View.GONE);
    }

    final void eventCheckBoxClick(Message msg) {
        // The flag arrives as a string in the message's data Bundle. Boolean.parseBoolean treats
        // null, or any text other than "true" (ignoring case), as false.
        String isChckStr = msg.getData().getString("isChecked");
        try {
            if (Boolean.parseBoolean(isChckStr)) {
                if (mBatchBottomView != null) {
                    // Checking a box shows the bar only on tabs that have a batch action, labelled
                    // with the first action's text. Other tabs hide the bar.
                    List<TemplateItem> templateItemList = getBatchInfoList(mBasicInfo, getJuActivity());
                    if (templateItemList != null && templateItemList.size() > 0) {
                        // 有批量操作时显示底部的按钮
                        mBatchBottomButton.setText(templateItemList.get(0).text);
                        mBatchBottomView.setVisibility(View.VISIBLE);
                    } else {
                        mBatchBottomView.setVisibility(View.GONE);
                    }
                }

            } else {
                // Unchecking hides the bar only when no head row is still checked, so clearing one
                // of two ticks leaves it visible.
                List<Cell> cellList = mListAdapter.getData();
                if (mBatchBottomView != null && cellList != null) {
                    if (isUnCheckedAllCell(cellList)) {
                        mBatchBottomView.setVisibility(View.GONE);
                    }

                }
            }
        } catch (Exception exception) {
            // Any exception is logged, and the bar keeps its current visibility.
            Logger2.e(TAG, exception.toString());
        }
    }

    /**
     * Returns a one-item list holding the batchPay template, but only for the waitPay tab. Any
     * other tab, or a null tab, gets null, which eventCheckBoxClick treats as having no batch
     * action.
     */
    public static List<TemplateItem> getBatchInfoList(TemplateItem tabItem, Activity activity) {
        List<TemplateItem> templateItemList = null;
        // 切换到待付款列表时显示底部的按钮
        if (tabItem != null && "waitPay".equals(tabItem.code)) {
            TemplateItem templateItem = TemplateManager2.getTemplateManager()
                    .getViewTemplateMap(OrderConstants.TEMPLATE_KEY_BATCH_OP).get("batchPay");
            templateItemList = new ArrayList<TemplateItem>();
            templateItemList.add(templateItem);
        }
        return templateItemList;
    }

    /**
     * Returns true when no HEAD cell holds a checked CheckBoxComponent. A null or empty list also
     * counts as all unchecked, and the search stops at the first checked box.
     */
    public static boolean isUnCheckedAllCell(List<Cell> cellList) {
        if (cellList != null) {

            for (Cell cell : cellList) {
                if (cell != null) {
                    if (cell.getCellType() == CellType.HEAD) {
                        List<BaseComponent2> baseComponentList = cell.getComponentList();
                        for (BaseComponent2 baseComponent : baseComponentList) {
                            if (baseComponent instanceof CheckBoxComponent) {
                                if (((CheckBoxComponent) baseComponent).getCheckBoxField().checked) {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Joins, in list order, the main order IDs of checked HEAD cells that have a storage
     * component. A null list returns an empty string.
     */
    public static String getCheckedOrderIds(List<Cell> cellList) {

        if (cellList == null) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();

        for (Cell cell : cellList) {
            if (cell != null) {
                if (cell.getCellType() == CellType.HEAD) {
                    List<BaseComponent2> baseComponentList = cell.getComponentList();
                    for (BaseComponent2 baseComponent : baseComponentList) {
                        if (baseComponent instanceof CheckBoxComponent) {
                            if (((CheckBoxComponent) baseComponent).getCheckBoxField().checked
                                    && cell.getStorageComponent() != null) {
                                stringBuffer.append(cell.getStorageComponent().getMainOrderId()).append(",");
                            }
                        }
                    }
                }
            }
        }

        // 去掉最后一个“，”
        if (stringBuffer.toString().endsWith(",")) {
            // Trims the trailing comma, so "A,B," becomes "A,B". With nothing checked the buffer
            // is empty and stays so.
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }

        return stringBuffer.toString();

    }

    protected void addLoadMoreFooter(int type) {
        if (getActivity() == null) {
            return;
        }

        // The footer is inflated once and reused. The width of -1 is MATCH_PARENT, and the height
        // comes from the footer dimension.
        if (mLoadMoreFooter == null) {
            mLoadMoreFooter = View.inflate(getActivity(), R.layout.jhs_order_list_loadmore_footer, null);
            mLoadMoreFooter.setLayoutParams(new AbsListView.LayoutParams(-1, (int) getResources().getDimension(
                    R.dimen.jhs_life_footer_height)));
        }

        // 0:显示 ; 1:隐藏但保留占位； 其他 ：不改变可见性
        if (0 == type) {
            mLoadMoreFooter.setVisibility(View.VISIBLE);
        } else if (1 == type) {
            mLoadMoreFooter.setVisibility(View.INVISIBLE);
        }

        // The footer is added only while the list has no footers, so repeated calls never stack a
        // second one.
        if (mListView.getFooterViewsCount() == 0) {
            mListView.addFooterView(mLoadMoreFooter);
        }
    }

    /**
     * 添加一个高度为0的Header作为占位使用
     */
    private void addEmptyHeaderView() {
        if (getActivity() == null) {
            return;
        }
        View temp = new View(getActivity());
        // Zero height keeps the header invisible while it still takes position 0 in the list.
        temp.setLayoutParams(new AbsListView.LayoutParams(-1, 0));

        mListView.addHeaderView(temp);
    }

}
