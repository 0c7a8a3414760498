/*
 * Builds and drives the order-list pages shown inside a tab pager. It inflates one view per tab,
 * each with its own list view and pull-to-refresh feature, and all of them share a single adapter.
 * showItemView resets the state for a tab and sends a first-page request message through
 * OrderListHandler. startRequestData issues the request, and its OrderListMtopCallback writes back
 * into the public fields here: mRequestInfo, mCurrentPageComponent and the adapter.
 * mCurrentTabPosition selects the page view, list view and pull-to-refresh feature that every view
 * helper acts on. The class also handles gallery-close, checkbox and batch-pay clicks, and sends
 * batch pay through the EventCenter.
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

import com.taobao.android.order.kit.event.ActionRequest;
import com.taobao.android.order.kit.adapter.CellSplitJoinRule;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.order.R;
import com.taobao.order.OrderRequestManager;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.OrderSubCell;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.AbsRecommendAdapter;
import com.taobao.order.common.FrameHolder;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.IEventRegister;
import com.taobao.order.common.IRequestHolderClient;
import com.taobao.order.common.OrderRequestCallback;
import com.taobao.order.common.helper.FrameHolderIndexImp;
import com.taobao.order.common.helper.FrameViewType;
import com.taobao.order.component.biz.ComponentData;
import com.taobao.order.component.biz.ComponentHost;
import com.taobao.order.list.adapter.OrderListAdapter;
import com.taobao.order.list.handler.OrderListHandler;
import com.taobao.order.list.utils.CellFilter;
import com.taobao.order.list.utils.OrderListViewHelper;
import com.taobao.order.template.OrderTemplate;
import com.taobao.order.template.TemplateManagerHolder;
import com.taobao.order.track.OrderKeys;
import com.taobao.order.track.OrderLog;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.tao.purchase.inject.LazyInject;
import com.taobao.trade.uikit.feature.features.PullToRefreshFeature;
import com.taobao.trade.uikit.feature.view.TListView;

import java.util.ArrayList;
import java.util.List;

public class OrderListPageView implements View.OnClickListener {

    /**
     * Filled from mHolderClientLazy by the request callback the first time a load returns nothing
     * to show.
     */
    public IRequestHolderClient mHolderClient;
    @ExternalInject
    public LazyInject<IRequestHolderClient> mHolderClientLazy;

    public AbsActivity mAbsAct;
    public AbsRecommendAdapter mListAdapter;

    private IActivityHelper activityHelper;
    private List<View> pageItemViews;
    private int itemViewCount;

    /**
     * Holds one feature per page view, in the same order as pageItemViews, so a tab position
     * indexes both lists.
     */
    public List<PullToRefreshFeature> mPullToRefreshFeatures = new ArrayList<>();
    /**
     * Non-null while a request is outstanding: startRequestData cancels it before starting
     * another, and onMtopEnd clears it.
     */
    public OrderTemplate mRequestInfo;//正在请求的订单列表数据结构
    public int mCurrentTabPosition;  //当前tabPosition,每次切换更新
    public ComponentData mCurrentPageComponent;  //分页信息 hasNextPage为false时不再加载下一页
    public OrderTemplate mCurrentBasicInfo = null;
    public String mSearchKey = null;

    private BatchBarHolder batchViewHolder;

    /**
     * -1 means no saved scroll position. saveScrollPosition sets these two values and
     * restoreSelectionFromTop resets them.
     */
    private int savedFirstVisiblePosition=-1;
    private int savedTopOffset=-1;

    /**
     * 构造器
     *
     * @param activity      activity
     * @param itemViewCount 显示item view display
     * @param activityHelper     接口
     */
    public OrderListPageView(AbsActivity activity, int itemViewCount, IActivityHelper activityHelper) {
        // With a null activity nothing is set up, and the adapter and page views stay null.
        if (activity != null) {
            Injector.inject(this);
            this.mAbsAct = activity;
            this.itemViewCount = itemViewCount;
            this.activityHelper=activityHelper;
            IEventRegister register = mAbsAct.getEventRegister();
            if (register != null) {
                // The same handler type is registered for two event ids, each with its own
                // instance.
                register.registerSpecialEvent(new OrderListHandler(this), 12);
                register.registerSpecialEvent(new OrderListHandler(this), 15);
            }
            // The single adapter must exist before initPageViews, because bindListView attaches it
            // to every page's list view.
            mListAdapter = new OrderListAdapter(this.activityHelper.getNameSpace());
            mListAdapter.setSplitJoinRule(new CellSplitJoinRule());
            initPageViews();
        }
    }

    /**
     * 关闭轮播图事件
     */
    public void eventGalleryCloseClick() {
        if (mListAdapter != null && mListAdapter.getCount() > 0) {
            OrderSubCell subCell = null;
            List<OrderSubCell> data = mListAdapter.getOrderData();
            // Only the first gallery cell is removed, because the loop stops at the first match.
            for (OrderSubCell cell : data) {
                if (cell != null && cell.getCellType() == CellType.GALLERY) {
                    subCell = cell;
                    break;
                }
            }

            if (subCell != null) {
                mListAdapter.remove(subCell);
            }

        }
    }

    /**
     * checkbox选中事件
     */
    public void eventCheckBoxClick(Message msg) {
        // The flag arrives as a string in the message bundle. parseBoolean treats anything other
        // than "true" (ignoring case), including a missing value, as unchecked.
        String ischecked = msg.getData().getString("isChecked");
        boolean checked = false;
        try {
            checked = Boolean.parseBoolean(ischecked);
        } catch (Exception e) {
        }
        // Checking any box shows the batch bar, while unchecking hides it only when no cell is
        // left checked.
        if (checked) {
            if (batchViewHolder != null) {
                batchViewHolder.bindData(mCurrentBasicInfo);
                batchViewHolder.setVisibility(View.VISIBLE);
            }
        } else {
            List<OrderSubCell> data = mListAdapter.getOrderData();
            if (batchViewHolder != null && data != null) {
                if (CellFilter.isUnCheckedAllCell(data)) {
                    batchViewHolder.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 获取当前view pager 的所有view
     *
     * @return list<view>
     */
    public List<View> getChildViews() {
        return pageItemViews;
    }

    private void initPageViews() {
        pageItemViews = new ArrayList<>();
        // Each inflated page gets its list view, its pull-to-refresh feature and, when the factory
        // returns a holder, an error-view frame built into its error container.
        for (int i = 0; i < itemViewCount; i++) {
            View view = LayoutInflater.from(mAbsAct).inflate(
                    R.layout.jhs_order_list_vew_pager_item, null, false);
            bindListView(view);
            pageItemViews.add(view);
            FrameHolder holder = FrameHolderIndexImp.INSTANCE.create(FrameViewType.ERROR_VIEW.desc, mAbsAct);
            if (holder != null) {
                holder.setParentContainer((ViewGroup) view.findViewById(R.id.order_net_error_view)).makeView();
            }
        }
    }

    /**
     * 将 TListView绑定到view
     *
     * @param view view
     */
    private void bindListView(View view) {
        TListView listView = ((TListView)view.findViewById(R.id.order_list_lv));
        PullToRefreshFeature pullToRefresh = createPullToRefresh();
        listView.addFeature(pullToRefresh);
        listView.setAdapter(mListAdapter);
        mPullToRefreshFeatures.add(pullToRefresh);
    }

    private PullToRefreshFeature createPullToRefresh() {
        return OrderListViewHelper.getPullToRefresh(new OrderPullRefreshListener(this), mAbsAct);
    }

    public void showItemView(int tabPosition, OrderTemplate basicInfo, String searchKey) {
        //同一tab重新显示时保存滑动位置
        if(tabPosition == mCurrentTabPosition){
            saveScrollPosition();
        }
        mCurrentTabPosition = tabPosition;
        // Paging info is dropped, so pull-up only completes at once until the new tab's first page
        // arrives.
        mCurrentPageComponent = null;
        mCurrentBasicInfo = basicInfo;
        mSearchKey=searchKey;
        mListAdapter.clearData();
        if (batchViewHolder != null) {
            batchViewHolder.setVisibility(View.GONE);
        }
        // Always requests page "1", which the callback treats as a first-page load.
        sendRequestMsg(String.valueOf(1));
    }

    /**
     * cell出现限流，点击重试
     */
    public void onLimitRetry() {
        if (batchViewHolder != null) {
            batchViewHolder.setVisibility(View.GONE);
        }
        // Example: after page 2 has loaded, the retry requests "3"; with no paging info yet, it
        // requests "1".
        long currentPage = 1;
        //请求当前页的下一页，无分页信息时从第一页开始
        if (mCurrentPageComponent != null) {
            currentPage = mCurrentPageComponent.getCurrentPage() + 1;
        }
        sendRequestMsg(String.valueOf(currentPage));
    }

    /**
     * 发送数据请求消息
     *
     * @param pageStr 页数
     */
    public void sendRequestMsg(String pageStr) {
        // An empty or null page string sends nothing.
        if (!TextUtils.isEmpty(pageStr)) {
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("page", pageStr);
            // The search key is attached only when non-empty, while the page is always stored
            // under "page".
            if(!TextUtils.isEmpty(mSearchKey)){
                bundle.putString("search", mSearchKey);
            }
            msg.setData(bundle);
            msg.arg1 = 101;
            OrderListHandler orderListHandler = new OrderListHandler(this);
            orderListHandler.sendMessage(msg);
        }
    }

    /**
     * 开始数据请求(前先取消已有的请求)
     *  @param basicInfo  请求关联的基本信息
     * @param pageStr  页数
     * @param tag      tag
     */
    public void startRequestData(OrderTemplate basicInfo, String pageStr, String tag) {
        // Keeps a single list request in flight by cancelling the previous one before mRequestInfo
        // is replaced.
        if (mRequestInfo != null) {
            OrderRequestManager.getInstance().cancelQuery(mRequestInfo);
        }
        mRequestInfo = basicInfo;
        OrderListViewHelper.requestList(tag, mAbsAct, mRequestInfo, pageStr, createRequestCallback(pageStr));
    }

    private OrderRequestCallback createRequestCallback(String pageStr) {
        return new OrderListMtopCallback(this, mAbsAct, activityHelper, pageStr);
    }

    public boolean getAvailable(int currentTabPosition) {
        // True only when the position indexes a non-null feature. With three pages, position 2
        // gives true, while -1 or 3 give false.
        return mPullToRefreshFeatures != null && currentTabPosition >= 0
                && currentTabPosition < mPullToRefreshFeatures.size()
                && mPullToRefreshFeatures.get(currentTabPosition) != null;
    }

    public void monitorEnd(String pageStr) {
        // Only first-page loads post CommitEndTask. Posting it instead of running it directly
        // closes the timing records on a later pass of the calling thread's message loop.
        if (("1").equals(pageStr)) {
            Handler handler = new Handler();
            handler.post(new CommitEndTask(this));
        }
    }

    /**
     * Both error-view setters act on the page at mCurrentTabPosition, which must be a valid index
     * into pageItemViews.
     */
    public void setIsShowExceptionLayout(boolean isShowExceptionLayout) {
        OrderListViewHelper.setIsShowExceptionLayout(isShowExceptionLayout
                , pageItemViews.get(mCurrentTabPosition).findViewById(R.id.order_net_error_view)
                , getListView());
    }

    private TListView getListView() {
        return (TListView) pageItemViews.get(mCurrentTabPosition).findViewById(R.id.order_list_lv);
    }

    public void setNetErrorView(String errorTips) {
        View exceptionView = pageItemViews.get(mCurrentTabPosition)
                .findViewById(R.id.order_net_error_view);
        // The error view's reload action calls back into showItemView through OrderReloadListener.
        OrderListViewHelper.setIsShowNetErrorLayout(errorTips,
                mAbsAct, exceptionView, new OrderReloadListener(this));
    }

    public void setBatchViewHolder(BatchBarHolder mBatchViewHolder) {
        this.batchViewHolder = mBatchViewHolder;
        if (batchViewHolder != null) {
            // Clicks on the batch bar are routed to onClick.
            batchViewHolder.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.orderlist_button){
            // Builds a batch-pay action from the "batchPay" template with the currently checked
            // order ids, then posts it as event id 8.
            OrderTemplate tempInfo = TemplateManagerHolder.getTemplateManager()
                    .getViewTemplateMap(OrderKeys.TEMPLATE_KEY_BATCH_OP).get("batchPay");
            ComponentHost request = new ComponentHost();
            // 设置批量支付的订单Ids
            request.setMainOrderId(CellFilter.getCheckedOrderIds(mListAdapter.getOrderData()));
            OrderLog.onClick(tempInfo.code);
            postEvent2(8, new ActionRequest(tempInfo, request));
        }
    }

    protected void postEvent2(int eventId, Object obj) {
        // The event center is looked up by the activity's namespace.
        EventCenter eventCenter = EventCenter.getInstance(mAbsAct.getNameSpace());
        eventCenter.postEvent(new OrderEventWrapper(this, eventId, obj));
    }


    /**
     * 保存滑动的位置
     */
    private void saveScrollPosition(){
        TListView listView=getListView();
        if(listView!=null){
            savedFirstVisiblePosition=listView.getFirstVisiblePosition();
            // The offset is saved only when the list has a visible first child; otherwise it stays
            // -1 and the restore is skipped.
            if(listView.getChildAt(0)!=null){
                savedTopOffset=listView.getChildAt(0).getTop();
            }
        }
    }

    /**
     * 恢复滑动的位置
     */
    public void restoreSelectionFromTop(){
        if(savedFirstVisiblePosition!=-1&&savedTopOffset!=-1){
            TListView listView=getListView();
            if(listView!=null){
                // The saved position is applied only on API 21 and above; on older releases it is
                // just discarded.
                if (Build.VERSION.SDK_INT >= 21) {
                    listView.setSelectionFromTop(savedFirstVisiblePosition,savedTopOffset);
                }
            }
        }
        // The reset runs in every case, so a saved position is applied at most once.
        savedFirstVisiblePosition=-1;
        savedTopOffset=-1;
    }

    public OrderTemplate getCurrentTab() {
        return mCurrentBasicInfo;
    }
}
