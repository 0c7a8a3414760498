/*
 * Drives the order detail screen: `invoke` takes a `StorageComponent` plus its `OrderCell` list
 * and either hands off to a template-driven degraded flow or renders the cells itself. Rendering
 * pulls the first order-operation cell into a fixed bottom bar and gives the rest to the adapter.
 * It then starts a logistics query and a chain of recommendation queries whose results are bound
 * back into the same adapter. `invoke` must run first, because `mNewStorage` is read by every
 * later query and callback. The class also answers scroll-edge questions for a parent scroller and
 * reports page-load timing once, from the list's first non-empty layout.
 */
package com.taobao.order.detail.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taobao.android.order.kit.adapter.CellSplitJoinRule;
import com.taobao.android.order.kit.component.holder.CellViewHolder;
import com.taobao.android.order.kit.monitor.AppMonitorReporter;
import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.cainiao.logistic.LogisticDataHelper;
import com.taobao.cainiao.logistic.business.LogisticBusiness;
import com.taobao.cainiao.logistic.response.MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse;
import com.taobao.cainiao.logistic.response.model.LogisticBagObject;
import com.taobao.cainiao.logistic.response.model.LogisticTransitObject;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.RecommendBusiness;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.recommend.items.RecommendData;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.UserTrackUtils;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.model.RecommendItem2;
import com.taobao.ju.android.order.provider.RecommendHolderProvider;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.order.OrderTemplateManager;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.AbsRecommendAdapter;
import com.taobao.order.common.DefaultTemplateCallback;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.IRecommendHolder;
import com.taobao.order.common.IRequestHolderClient;
import com.taobao.order.common.RecommendHelper;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.LogisticsHolderComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.detail.ui.adapter.OrderDetailAdapter;
import com.taobao.order.list.widget.ScrollChildHelper;
import com.taobao.order.protocol.NavigateProtocol;
import com.taobao.order.template.BasicInfo;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectHelper;
import com.taobao.tao.purchase.inject.ProviderHolder;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

public class OrderDetailController implements View.OnLayoutChangeListener, ScrollChildHelper {
    private static final String TAG = OrderDetailController.class.getSimpleName();
    private Activity activity;
    private ListView listView;
    private OrderDetailAdapter adapter;
    /**
     * Collects the recommendation rows built in `bindRecommendData` and is handed to the adapter
     * as its recommendation source.
     */
    IRecommendHolder recommendHolder = new RecommendHolderProvider();
    /**
     * `bottomCell` and `bottomView` are built on the first render that has an order-operation
     * cell, then rebound on later renders instead of being rebuilt.
     */
    private CellViewHolder bottomCell;
    private View bottomView;
    private CellHolderIndexImp cellHolderIndex = CellHolderIndexImp.INSTANCE;
    private IActivityHelper activityHelper;
    /**
     * Set when a non-empty cell list starts rendering; `onLayoutChange` subtracts it from the
     * layout time to get the render cost.
     */
    private long renderStartTime;
    /**
     * Once true, `onLayoutChange` stops measuring, so the load metric is committed at most once
     * per controller.
     */
    private boolean loadReported = false;
    private long layoutTime;
    /**
     * Storage of the order being shown; `queryLogistics`, `handleLogisticsResponse` and the
     * recommendation query all read it after `invoke` sets it.
     */
    private StorageComponent mNewStorage;
    /**
     * The two injected holders are filled by `InjectHelper.inject` in the constructor and may stay
     * null, which `onH5` checks for.
     */
    @ExternalInject
    public ProviderHolder<IRequestHolderClient> mHolderClient;
    @ExternalInject
    public ProviderHolder<NavigateProtocol> mNavigate;

    /**
     * Returns 0 when the activity does not implement `PageLoadMonitor`, and `onLayoutChange` then
     * skips the load report.
     */
    public final long getPageEnterTime() {
        if (activity instanceof PageLoadMonitor) {
            return ((PageLoadMonitor) activity).getPageEnterTime();
        }
        return 0;
    }

    public OrderDetailController(Activity activity, IActivityHelper activityHelper) {
        // Injection runs before anything else so the injected holders are in place before any
        // callback can read them.
        InjectHelper.inject(this);
        this.activity = activity;
        this.activityHelper = activityHelper;
        // The activity's content view must already contain the `order_detail_lv` list before this
        // controller is built.
        listView = (ListView) this.activity.findViewById(R.id.order_detail_lv);
        adapter = new OrderDetailAdapter(this.activityHelper.getNameSpace());
        adapter.setSplitJoinRule(new CellSplitJoinRule());
        adapter.setDataChangeListener(new AbsRecommendAdapter.OnDataChangeListener() {
            @Override
            public void onChange() {
            }
        });
        // Listening to the list's own layout lets the controller time when rendered rows first
        // appear.
        listView.addOnLayoutChangeListener(this);
    }


    public void invoke(StorageComponent component, List<OrderCell> data) {
        // A null storage or null list is ignored, so nothing renders and `mNewStorage` keeps its
        // previous value.
        if (component == null || data == null) {
            return;
        }
        mNewStorage = component;
        // When the degraded path is taken, rendering is left to the template callback, which may
        // call `renderCells` later.
        if (!tryRenderDegraded(mNewStorage, data)) {
            renderCells(data);
        }

    }


    /**
     * 进行渲染
     */
    private void renderCells(List<OrderCell> data) {
        // An empty list leaves `renderStartTime` unchanged, so timing then measures from an
        // earlier render or from 0.
        if (data != null && !data.isEmpty()) {
            renderStartTime = System.currentTimeMillis();
        }

        //分离出bottom数据
        OrderCell bottomCellData = null;
        // Only the first `ORDER_OP` cell goes to the bottom bar; any later ones stay in the list.
        for (int i = 0; i < data.size(); i++) {
            OrderCell viewCell = data.get(i);
            if (data.get(i).getCellType() == CellType.ORDER_OP) {
                bottomCellData = viewCell;
                break;
            }
        }
        LinearLayout bottomBar = (LinearLayout) activity.findViewById(R.id.rl_action_bottomBar);
        if (bottomCellData != null) {
            bottomBar.setVisibility(View.VISIBLE);
            try {
                // The holder is created once; on later renders only `bindData` runs with the new
                // cell.
                if (bottomCell == null) {
                    this.bottomCell = cellHolderIndex.createView(bottomCellData, activity);
                    bottomCell.setEventNameSpace(activityHelper.getNameSpace());
                }
                if (bottomView == null && bottomCell != null) {
                    bottomView = bottomCell.makeView(bottomBar);
                    bottomBar.addView(bottomView);
                }
                if (bottomCell != null) {
                    bottomCell.bindData(bottomCellData);
                }
            } catch (Throwable e) {
                //防止复用cellView出现异常
                bottomBar.removeView(bottomView);
                this.bottomCell = CellHolderIndexImp.INSTANCE.createView(bottomCellData, activity);
                if (bottomCell != null) {
                    bottomCell.setEventNameSpace(activityHelper.getNameSpace());
                    bottomView = bottomCell.makeView(bottomBar);
                    if (bottomView != null) {
                        bottomBar.addView(bottomView);
                    }
                    bottomCell.bindData(bottomCellData);
                }

            }
            // The bottom cell is removed from the caller's list before `setData`, so it is not
            // also drawn as a list row.
            data.remove(bottomCellData);
        } else {
            bottomBar.setVisibility(View.GONE);
        }
        //填充适配器
        adapter.setData(data);

        //查询物流信息
        for (int i = 0; i < data.size(); i++) {
            OrderCell viewCell = data.get(i);
            if (viewCell.getCellType() == CellType.HOLDER) {
                LogisticsHolderComponent logisticsComp = (LogisticsHolderComponent) viewCell.getComponent(ComponentType.BIZ, ComponentTag.LOGISTICS_HOLDER);
                if (logisticsComp != null) {
                    queryLogistics(mNewStorage.getMainOrderId());
                }
            }
        }

        // 查猜你喜欢
        try {
            // The cast needs the storage to return an `ArrayList`; any exception here, including a
            // failed cast, is logged and only the recommendation query is lost.
            ArrayList<String> subOrders = (ArrayList<String>) mNewStorage.getSubAuctionIds();
            String itemId = "";
            if (subOrders != null && subOrders.size() > 0) {
                itemId = subOrders.get(0);
            }
            JSONObject json = new JSONObject();
            json.put("count", "4");
            // Recommendations are asked for only when there is a first sub-auction id. Code 1352
            // marks this as the first query, and the listener chains a second query from it.
            if (!TextUtils.isEmpty(itemId)) {
                json.put("itemId", itemId);
                queryRecommendItems("wlOrderDetailCol", json.toString(), 1352);
            }

        } catch (Exception e) {
            Logger.e(TAG, e);
        }
        // The adapter is attached last, after the bottom cell has been split out and the data set.
        listView.setAdapter(adapter);
    }

    /**
     * 尝试降级
     *
     * @param component component
     * @param data      data
     * @return 是否使用了降级方案
     */
    private boolean tryRenderDegraded(final StorageComponent component, final List<OrderCell> data) {
        // Degrading needs a storage that asks for it and names a non-empty order type, plus a
        // template found for it below.
        if (component == null || !component.getNeedDegrade() || TextUtils.isEmpty(component.getOrderType())) {
            return false;
        }
        BasicInfo table = Tools.getBasicInfoByDetail(component);
        if (table == null) {
            return false;
        }
        // `true` is returned as soon as the event is fired, so `invoke` skips normal rendering and
        // the callback decides what is shown.
        OrderTemplateManager.getInstance().triggerEvent(activity, table, component, new DefaultTemplateCallback(activity, activityHelper) {
            @Override
            public void onNativeUrl(BasicInfo list, StorageComponent component, Map<String, String> urlBody) {
                super.onNativeUrl(list, component, urlBody);
            }

            @Override
            public void onH5(BasicInfo list, String endPointUrl, boolean hasError) {
                // With a navigator and a non-empty endpoint, the H5 page opens and this activity
                // finishes. Otherwise the original cells are rendered natively.
                if (mNavigate != null && !TextUtils.isEmpty(endPointUrl)) {
                    NavigateProtocol protocol = mNavigate.get();
                    if (protocol != null) {
                        protocol.openUrl(mActivity, endPointUrl);
                        mActivity.finish();
                        return;
                    }
                }
                renderCells(data);
            }
        });
        return true;
    }

    /**
     * 查询物流信息
     *
     * @param mainOrderId 主订单ID
     */
    private void queryLogistics(String mainOrderId) {
        // Only the exact string "true" marks the order as archived; null or any other value counts
        // as not archived.
        boolean archived = "true".equals(mNewStorage.getArchive());
        LogisticBusiness business = new LogisticBusiness(activity, mainOrderId, archived, new IRemoteBaseListener() {
            @Override
            public void onSystemError(int requestType, MtopResponse response, Object requestContext) {

            }

            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object requestContext) {
                handleLogisticsResponse(baseOutDo);
            }

            @Override
            public void onError(int requestType, MtopResponse response, Object requestContext) {

            }
        });
        // Starts the logistics request; a successful response is passed to
        // `handleLogisticsResponse`.
        business.getLogisticR(null, EnvConfig.TTID);
    }

    private void handleLogisticsResponse(BaseOutDo baseOutDo) {
        if (baseOutDo instanceof MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse) {
            MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse result = (MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse) baseOutDo;
            // Only the first bag is read, and only the last entry of its transit list. For
            // example, with three transits the entry at index 2 is used.
            List<LogisticBagObject> bags = LogisticDataHelper.getBagList(result);
            if (bags == null || bags.isEmpty()) {
                return;
            }
            if (bags != null && bags.size() > 0) {
                List<LogisticTransitObject> transits = bags.get(0).transitList;
                int size = transits.size();
                if (size >= 1) {
                    LogisticTransitObject transit = transits.get(size - 1);
                    if (transit != null) {
                        List<OrderCell> cells = adapter.getOrderData();
                        // Only the first `LOGISTICS` cell is updated; the loop returns after it,
                        // and the list is refreshed once.
                        for (int i = 0; i < cells.size(); i++) {
                            OrderCell cell = cells.get(i);
                            if (cell == null || cell.getCellType() != CellType.LOGISTICS) {
                                continue;
                            }
                            LogisticsHolderComponent component = (LogisticsHolderComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.LOGISTICS_HOLDER);
                            if (component == null) {
                                component = new LogisticsHolderComponent(null);
                            }
                            component.setMessage(transit.message);
                            component.setTime(transit.time);
                            // The cell gets the current storage before `notifyDataSetChanged`
                            // redraws the list.
                            cell.setStorageComponent(mNewStorage);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * 查询推荐商品
     */
    private void queryRecommendItems(String scenario, String param, int rpcId) {
        // Results come back to `recommendListener`, with `rpcId` passed through as the callback
        // code.
        RecommendBusiness business = new RecommendBusiness(activity, null);
        business.getRecommendItems(scenario, param, recommendListener, rpcId);
    }


    /**
     * 绑定推荐数据
     */
    private void bindRecommendData(RecommendData obj) {
        // An empty model, or a missing adapter or activity, leaves the current recommendations as
        // they are.
        if (obj == null || obj.model.size() == 0 || adapter == null || activity == null) {
            return;
        }
        final ArrayList<JuItemSummary> list = obj.model;
        for (JuItemSummary item : list) {
            // Merges the response's shared tracking parameters into each item's own, so each item
            // carries both.
            item.trackParams = JTrackParams.addAll(obj.trackParams, item.trackParams);
        }
        ArrayList<RecommendItem2> recommendItems = new ArrayList<>();

        RecommendItem2 itemTitle = new RecommendItem2();

        //数据集小于等于1则不显示为你推荐
        if (!TextUtils.isEmpty(obj.title) && list.size() > 1) {
            itemTitle.data = obj.title;
            itemTitle.type = 0;
            recommendItems.add(itemTitle);
        }
        // Items are paired into rows of two, and an odd last item is dropped. For example, 5 items
        // give rows (0,1) and (2,3), and item 4 is not shown.
        for (int i = 0; i < list.size() / 2; i++) {
            ArrayList<JuItemSummary> listSummary = new ArrayList<JuItemSummary>();
            RecommendItem2 recommendItem = new RecommendItem2();
            listSummary.add(list.get(i * 2));
            listSummary.add(list.get(i * 2 + 1));
            recommendItem.data = listSummary;
            recommendItem.type = 1;
            recommendItems.add(recommendItem);
            // `setOriginData` is called once per row with that row's pair of items.
            recommendHolder.setOriginData(listSummary);
        }
        recommendHolder.setData(recommendItems);
        adapter.setRecommendData(recommendHolder);
        adapter.notifyDataSetChanged();
    }

    /**
     * 曝光提交
     */
    protected void commitRecommendExpose(RecommendData data) {
        // Exposure of the loaded recommendation list is logged through a click event on the list
        // view, with the response's expose parameters.
        if (data != null) {
            JTrackParams params = data.trackParams;

            JuUserTrack.click(
                    listView,
                    TrackBuilder2
                            .make(UTCtrlParam.ORDERDETAIL_RECOMMEND_LIST_LOAD)
                            .add(JTrackParams.getExposeParams(params)),
                    true);
        }
    }

    /**
     * 推荐商品查询回调监听
     */
    private INetListener recommendListener = new INetListener() {
        @Override
        public void onUIBefore(int code, Object data) throws GenericException {

        }

        @Override
        public void onSuccess(int code, MtopResponse response, BaseOutDo data, Object cacheData) throws GenericException {
            // A response with no data or no model returns early, skipping binding, exposure and
            // the success metric.
            if (data.getData() == null || ((RecommendData) data.getData()).model == null) {
                return;
            }
            RecommendData obj = (RecommendData) data.getData();
            bindRecommendData(obj);
            commitRecommendExpose(obj);
            //保底查询
            if (code == 1352) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("count", "4");
                    queryRecommendItems("wlOrderDetailPers", json.toString(), 1353);
                } catch (Exception e) {
                    Logger.e(TAG, e);
                }
            }
            // The success metric is committed once for every response that had a model.
            UserTrackUtils.commitSuccess(JUTPermanceParam.JU_MY.getValue(), JUTPermanceParam.ORDER_DETAIL.getValue());
        }

        @Override
        public void onError(int code, MtopResponse response, Object cacheData) throws GenericException {
            // Each failed recommendation request commits one failure metric with a fixed error
            // code and message.
            UserTrackUtils.commitFail(JUTPermanceParam.JU_MY.getValue(), JUTPermanceParam.ORDER_DETAIL.getValue(),
                    JUTPermanceParam.ERROR_30020.getValue(), JUTPermanceParam.ERROR_30020_MSG.getValue());
        }

        @Override
        public void onUITaskEnd(int code, Object data) throws GenericException {

        }

        @Override
        public void onException(int code, Object data, GenericException e) {

        }
    };

    /**
     * Load and lifecycle hooks from `ScrollChildHelper` do nothing here.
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
     * True only when the first adapter position is visible and its view sits flush at the list's
     * top edge. An empty list has no child at index 0, so it returns false.
     */
    @Override
    public boolean reachTop() {
        if (listView.getFirstVisiblePosition() == 0) {
            View firstChildView = listView.getChildAt(0);
            if (firstChildView != null && firstChildView.getTop() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when the last adapter position is visible and its view's bottom is within the
     * list's height.
     */
    @Override
    public boolean reachBottom() {
        if (!(listView.getLastVisiblePosition() == (listView.getCount() - 1))) {
            return false;
        }
        View lastChildView = listView.getChildAt(listView.getChildCount() - 1);

        if (lastChildView != null && lastChildView.getBottom() <= listView.getHeight()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public float getScrollRange() {
        // The scroll range is the list's measured height, so it is 0 until the list has been
        // measured.
        return listView.getMeasuredHeight();
    }

    @Override
    public boolean canScroll() {
        return true;
    }

    @Override
    public void scrollToPos(int position, boolean isSmooth) {

    }

    @Override
    public View getRootView() {
        return listView;
    }

    /**
     * Only the vertical distance is used, and it is scrolled smoothly over 10 ms.
     */
    @Override
    public void childScrollBy(int distanceX, int distanceY) {
        listView.smoothScrollBy(distanceY, 10);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                               int oldBottom) {
        // Measuring starts only on a layout that already has child rows, and only until a report
        // has been made.
        if (!loadReported && v instanceof ViewGroup) {
            if (((ViewGroup) v).getChildCount() > 0) {
                layoutTime = System.currentTimeMillis();
                long enterTime = getPageEnterTime();
                long renderCost = layoutTime - renderStartTime;
                // A cost of zero or less returns without setting `loadReported`, so a later layout
                // can measure again.
                if (renderCost <= 0) {
                    return;
                } else {
                    loadReported = true;
                }
                // A report needs a known page-enter time and a render cost under 10000 ms. For
                // example, with enter 500, render start 1000 and layout 1300, it reports 300 ms
                // render and 800 ms total.
                if (enterTime > 0 && (layoutTime - renderStartTime) < 10000) {
                    AppMonitorReporter.pageLoadStatCommit(RecommendHelper.isCreateCellCache(),
                            layoutTime - renderStartTime,
                            layoutTime - enterTime);
                }

            }
        }
    }
}
