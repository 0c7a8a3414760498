/*
 * Drives an order detail screen built on a ListView. invoke either passes an order that needs
 * degrading to the order engine, whose OrderUrlHandler may call renderCells later, or calls
 * renderCells directly. renderCells moves the first ORDER_OP cell into a fixed bottom bar, gives
 * the remaining cells to the adapter, and starts logistics and recommendation requests. Their
 * network callbacks later update the adapter in place, using the order stored by invoke. A layout
 * listener on the list reports, once, the time from setting data to the first populated layout,
 * and the ScrollChildHelper methods answer a parent's scroll queries.
 */
package com.taobao.order.detail.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taobao.android.order.kit.adapter.DefaultSplitJoinRule;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.monitor.AppMonitorUtils;
import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.cainiao.logistic.LogisticBagHelper;
import com.taobao.cainiao.logistic.business.LogisticBusiness;
import com.taobao.cainiao.logistic.response.MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse;
import com.taobao.cainiao.logistic.response.model.LogisticBagObject;
import com.taobao.cainiao.logistic.response.model.LogisticTransitObject;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.RecommendBusiness;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.recommend.items.RecommendData;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.model.RecommendItem;
import com.taobao.ju.android.order.provider.RecommendViewProvider;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.order.OrderEngine;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.IRecommendHolder;
import com.taobao.order.common.IRequestHolderClient;
import com.taobao.order.common.OrderSwitchConfig;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.LogisticsHolderComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.detail.ui.adapter.OrderDetailAdapter;
import com.taobao.order.list.widget.ScrollChildHelper;
import com.taobao.order.protocol.NavigateProtocol;
import com.taobao.order.template.TemplateItem;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.ExternalInjector;
import com.taobao.tao.purchase.inject.InjectedProvider;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import com.taobao.ju.android.sdk.exception.GenericException;

import org.json.JSONObject;

/**
 * 订单详情页
 */
public class OrderDetailPage implements View.OnLayoutChangeListener,ScrollChildHelper {
    static final String TAG = OrderDetailPage.class.getSimpleName();
    private Activity activity;
    private IActivityHelper activityHelper;
    private ListView listView;
    private OrderDetailAdapter adapter;
    /**
     * The order from the latest invoke call; renderCells, requestLogistics and updateLogistics all
     * read it, so it must be set before any of them runs.
     */
    private StorageComponent order;
    /**
     * Built on the first render that has an ORDER_OP cell and reused by later renders; it is only
     * replaced when creating or binding throws.
     */
    private AbsHolder bottomComponent;
    private View bottomView;


    /**
     * Filled by ExternalInjector.inject in the constructor.
     */
    @ExternalInject
    public InjectedProvider<IRequestHolderClient> mHolderClient;
    /**
     * One holder reused across recommendation responses and passed to the adapter by
     * showRecommend.
     */
    IRecommendHolder recommendHolder = new RecommendViewProvider();
    private CellHolderIndexImp cellHolderIndex = CellHolderIndexImp.INSTANCE;

    /**
     * Injected like mHolderClient; OrderUrlHandler.onH5 reads it to open a degraded order as a web
     * page.
     */
    @ExternalInject
    public InjectedProvider<NavigateProtocol> mNavigate;

    /**
     * Injection runs first so the annotated providers exist before anything else; the activity
     * must already contain order_detail_lv and rl_action_bottomBar, since both are looked up with
     * findViewById and used without null checks.
     */
    public OrderDetailPage(Activity activity, IActivityHelper activityHelper) {
        ExternalInjector.inject(this);
        this.activity = activity;
        this.activityHelper = activityHelper;
        listView = (ListView) this.activity.findViewById(R.id.order_detail_lv);
        adapter = new OrderDetailAdapter(this.activityHelper.getNameSpace());
        adapter.setSplitJoinRule(new DefaultSplitJoinRule());
        adapter.setDataChangeListener(new OrderDetailDataListener(this));
        // Registering the page as layout listener lets onLayoutChange time the first populated
        // layout after renderCells.
        listView.addOnLayoutChangeListener(this);
    }

    /**
     * Returns 0 when the activity does not implement PageLoadMonitor, and onLayoutChange skips the
     * report in that case.
     */
    public final long getPageEnterTime() {
        long enterTime = 0;
        if (activity instanceof PageLoadMonitor) {
            enterTime = ((PageLoadMonitor) activity).getPageEnterTime();
        }
        return enterTime;
    }

    /**
     * Does nothing when either argument is null. The order is stored before tryDegrade because a
     * deferred renderCells call from OrderUrlHandler reads this.order.
     */
    public void invoke(StorageComponent order, List<OrderCell> cells) {
        if (order != null && cells != null) {
            this.order = order;
            if (!tryDegrade(this.order, cells)) {
                renderCells(cells);
            }
        }
    }

    /**
     * The list passed in is modified: the bottom cell is removed from it before it becomes the
     * adapter's data.
     */
    void renderCells(List<OrderCell> cells) {
        // dataSetTime is the start point for the load-time measurement in onLayoutChange; it is
        // stamped only for a non-empty list.
        if (cells != null && !cells.isEmpty()) {
            dataSetTime = System.currentTimeMillis();
        }
        // Only the first ORDER_OP cell goes to the bottom bar; any later ORDER_OP cells stay in
        // the list.
        OrderCell bottomCell = null;
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).getCellType() == CellType.ORDER_OP) {
                bottomCell = cells.get(i);
                break;
            }
        }
        LinearLayout convertView = (LinearLayout) activity.findViewById(R.id.rl_action_bottomBar);
        if (bottomCell != null) {
            convertView.setVisibility(View.VISIBLE);
            try {
                // The component and its view are made once and afterwards only rebound, so
                // repeated renders do not stack views in the bar.
                if (bottomComponent == null) {
                    bottomComponent = cellHolderIndex.createView(bottomCell, activity);
                    bottomComponent.setEventNameSpace(activityHelper.getNameSpace());
                }

                if (bottomView == null && bottomComponent != null) {
                    bottomView = bottomComponent.makeView(convertView);

                    convertView.addView(bottomView);
                }
                if(bottomComponent != null) {
                    bottomComponent.bindData(bottomCell);
                }
            } catch (Throwable e) {
                convertView.removeView(bottomView);
                bottomComponent = CellHolderIndexImp.INSTANCE.createView(bottomCell, activity);

                if(bottomComponent != null) {
                    bottomComponent.setEventNameSpace(activityHelper.getNameSpace());
                    bottomView = bottomComponent.makeView(convertView);
                    if(bottomView != null){
                        convertView.addView(bottomView);
                    }
                    bottomComponent.bindData(bottomCell);
                }
            }

            // Removing the cell keeps the action bar out of the scrolling list.
            cells.remove(bottomCell);
        } else {
            convertView.setVisibility(View.GONE);
        }

        adapter.setData(cells);

        int size = cells.size();
        // Each HOLDER cell carrying a LOGISTICS_HOLDER component fires its own request for the
        // main order ID; updateLogistics later writes the result into a LOGISTICS cell, not back
        // into the holder cell.
        for (int i = 0; i < size; i++) {
            OrderCell cell = cells.get(i);
            if (cell.getCellType() == CellType.HOLDER) {
                LogisticsHolderComponent logisticsHolderComponent = (LogisticsHolderComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.LOGISTICS_HOLDER);
                if (logisticsHolderComponent != null) {
                    requestLogistics(order.getMainOrderId());
                }
            }
        }
        //相关推荐
        try {
            // Only the first sub-order item ID is used. A result that is not an ArrayList throws
            // ClassCastException, which the catch below logs. For item 123 the argument string is
            // {"count":"4","itemId":"123"}; with no item ID no request is made.
            ArrayList<String> sub = (ArrayList<String>) order.getSubAuctionIds();  //子订单商品ID
            String item = "";
            if (sub != null && sub.size() > 0) {
                item = sub.get(0);
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("count", "4");
            if (!TextUtils.isEmpty(item)) {
                jsonObject.put("itemId", item);
                loadRecommendItems("wlOrderDetailCol", jsonObject.toString(), 1352);
            }
        } catch (Exception e) {
            JuLog.e(TAG, e);
        }

        // The adapter is attached after setData; logistics and recommendation responses arrive
        // later and refresh it through notifyDataSetChanged.
        listView.setAdapter(adapter);
    }


    /**
     * Returns true only when the order asks to degrade, has a non-empty order type and a template
     * item is found; the engine then drives the page through OrderUrlHandler and the caller must
     * not render. Every other case returns false.
     */
    private boolean tryDegrade(StorageComponent order, List<OrderCell> cells) {
        boolean handled = false;
        if (order != null && order.getNeedDegrade() && !TextUtils.isEmpty(order.getOrderType())) {
            TemplateItem templateItem = Tools.getBasicInfoByDetail(order);
            if(templateItem != null) {
                OrderEngine.getInstance().triggerEvent(activity, templateItem, order, new OrderUrlHandler(this, activity, activityHelper, cells));
                handled = true;
            }
        }
        return handled;
    }

    /**
     * The archive flag is true only for the exact string "true". Failed responses are ignored, so
     * the logistics text simply stays unset.
     */
    private void requestLogistics(String orderId) {
        boolean isArchive = "true".equals(order.getArchive());
        LogisticBusiness logisticBusiness = new LogisticBusiness(activity, orderId, isArchive, new LogisticListener() {
            @Override
            public void onSuccess(BaseOutDo outDo) {
                updateLogistics(outDo);
            }

            @Override
            public void onFail(BaseOutDo outDo) {
            }
        });
        logisticBusiness.getLogisticR(null, EnvConfig.TTID);
    }


    /**
     * Uses only the first bag and the last entry of its transit list; for a list of three entries,
     * index 2 is shown. The message and time go into the first LOGISTICS cell, which then gets the
     * current order before a single adapter refresh.
     */
    private void updateLogistics(BaseOutDo outDo) {
        if (outDo instanceof MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse) {
            List<LogisticBagObject> logisticList = LogisticBagHelper.getBagList((MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse) outDo);
            if (logisticList != null && !logisticList.isEmpty() && logisticList.size() > 0) {
                LogisticBagObject object = logisticList.get(0);
                List<LogisticTransitObject> transitList = object.transitList;
                int length = transitList.size();
                if (length > 0) {
                    LogisticTransitObject o = transitList.get(length - 1);
                    if(o != null){
                       List<OrderCell> orderCells = adapter.getOrderData();
                        int orderCellsSize = orderCells.size();
                        for(int i=0;i<orderCellsSize;i++){
                            OrderCell cell = orderCells.get(i);
                            if(cell!= null && cell.getCellType() == CellType.LOGISTICS){
                                LogisticsHolderComponent logisticsHolderComponent = (LogisticsHolderComponent)cell.getComponent(ComponentType.BIZ,
                                        ComponentTag.LOGISTICS_HOLDER);
                                if(logisticsHolderComponent == null){
                                    logisticsHolderComponent = new LogisticsHolderComponent(null);
                                }

                                logisticsHolderComponent.setMessage(o.message);
                                logisticsHolderComponent.setTime(o.time);
                                cell.setStorageComponent(order);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * These lifecycle callbacks have no effect on this page.
     */
    @Override
    public void onLoadData() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * True only when adapter position 0 is the first visible row and its top edge sits at 0; an
     * empty list has no child at index 0 and returns false.
     */
    @Override
    public boolean reachTop() {
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        if (firstVisiblePosition == 0) {
            View firstVisibleChild = listView.getChildAt(0);
            if (firstVisibleChild != null) {
                return firstVisibleChild.getTop() == 0;
            }
        }

        return false;
    }

    /**
     * True only when the last adapter position is visible and its bottom edge does not pass the
     * list height; with no child attached, getChildAt returns null and the result is false.
     */
    @Override
    public boolean reachBottom() {
        int lastVisiblePosition = listView.getLastVisiblePosition();
        if (lastVisiblePosition == listView.getCount() - 1) {
            final int childCount = listView.getChildCount();
            final View lastVisibleChild = listView.getChildAt(childCount - 1);

            return lastVisibleChild != null && lastVisibleChild.getBottom() <= listView.getHeight();
        }
        return false;
    }

    /**
     * The list's measured height, not its content height, is reported as the scroll range.
     */
    @Override
    public float getScrollRange() {
        return listView.getMeasuredHeight();
    }

    @Override
    public boolean canScroll() {
        return true;
    }

    @Override
    public void scrollToPos(int position, boolean smooth) {
    }

    @Override
    public View getRootView() {
        return listView;
    }

    /**
     * Only the vertical delta is applied, as a smooth scroll lasting 10 ms; deltaX is ignored.
     */
    @Override
    public void childScrollBy(int deltaX, int deltaY) {
        listView.smoothScrollBy(deltaY,10);
    }

    /**
     * Acts only when a response payload is RecommendData; errors, exceptions and the UI hooks are
     * ignored.
     */
    private INetListener recommendListener = new INetListener() {
        @Override
        public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context) {
            if (outDo != null && outDo.getData() instanceof RecommendData) {
                RecommendData data = (RecommendData) outDo.getData();
                showRecommend(data);
                trackRecommendExpose(data);
            }
        }

        @Override
        public void onError(int requestType, MtopResponse response, Object context) {
        }

        @Override
        public void onUIBefore(int requestType, Object context) {
        }

        @Override
        public void onUITaskEnd(int requestType, Object context) {
        }

        @Override
        public void onException(int requestType, Object context, GenericException exception) {
        }
    };

    /**
     * A new RecommendBusiness is created on each call, and its results go to recommendListener.
     */
    final void loadRecommendItems(String page, String argString, int moduleId) {
        RecommendBusiness rb = new RecommendBusiness(activity, null);
        rb.getRecommendItems(page, argString, recommendListener, moduleId);
    }

    /**
     * Skips an empty model or a missing adapter or activity. Items are paired into two-column rows
     * of type 1, preceded by a title row of type 0 only when a title exists and there is more than
     * one item. With five items, 5 / 2 gives two rows holding items 0–1 and 2–3, and item 4 is not
     * shown.
     */
    final void showRecommend(RecommendData data) {
        if (data == null || data.model.size() == 0 || adapter == null || activity == null) {
            return;
        }
        ArrayList<JuItemSummary> mRecommendList = data.model;

        // List-level tracking parameters are merged into each item's own parameters.
        for (JuItemSummary item : mRecommendList)
            item.trackParams = JTrackParams.addAll(data.trackParams, item.trackParams);

        ArrayList<RecommendItem> recommendData = new ArrayList<RecommendItem>();
        RecommendItem rd = new RecommendItem();
        if (!TextUtils.isEmpty(data.title) && mRecommendList.size() > 1) {
            rd.data = data.title;
            rd.type = 0;
            recommendData.add(rd);
        }
        for (int i = 0; i < mRecommendList.size() / 2; i++) {
            ArrayList<JuItemSummary> lists = new ArrayList<JuItemSummary>();
            RecommendItem line = new RecommendItem();
            lists.add(mRecommendList.get(i * 2));
            lists.add(mRecommendList.get(i * 2 + 1));
            line.data = lists;
            line.type = 1;
            recommendData.add(line);
            // setOriginData is called once per row, with that row's pair.
            recommendHolder.setOriginData(lists);
        }
        recommendHolder.setData(recommendData);
        adapter.setRecommendData(recommendHolder);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reports one exposure event for the whole recommendation list, built from the response's
     * tracking parameters.
     */
    protected void trackRecommendExpose(RecommendData data) {//推荐位曝光
        if (data != null) {
            JTrackParams params = data.trackParams;
            final JParamBuilder builder = JParamBuilder.make(UTCtrlParam.ORDERDETAIL_RECOMMEND_LIST_LOAD).add(JTrackParams.getExposeParams(params));
            JUT.click(listView, builder, true);
        }
    }

    /**
     * Timing state for onLayoutChange; loadReported limits the report to a single attempt.
     */
    private long dataSetTime;
    private long layoutTime;
    private boolean loadReported = false;

    /**
     * Runs on every layout of the list but acts only before a report and once the list has
     * children. A positive gap between dataSetTime and now marks the report done even if it is
     * then not sent; data set at 1000 and layout at 1800 gives 800 ms, which is sent along with
     * the time since page entry. A gap of 0 leaves the flag unset so a later layout retries. Gaps
     * of 10000 ms or more, or an unknown enter time, are never sent.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (!loadReported && v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0) {
            layoutTime = System.currentTimeMillis();

            long pageEnterTime = getPageEnterTime();

            long dataUsedTime = layoutTime - dataSetTime;
            if (dataUsedTime > 0) {
                loadReported = true;
                if (pageEnterTime > 0) {
                    //超过10秒的统计不上报
                    if (dataUsedTime < 10000) {
                        AppMonitorUtils.pageLoadStatCommit(OrderSwitchConfig.isCreateCellCache(), layoutTime - dataSetTime, layoutTime - pageEnterTime);
                    }
                }
            }
        }
    }
}
