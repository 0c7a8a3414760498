/*
 * Shows one order's detail as a list with a bottom action bar, then adds logistics and
 * recommendation data to it. loadOrRefreshData asks OrderEngine for the order.
 * OrderDetailQueryCallback stores the first main order in mMainOrderCell and passes its cells to
 * processOrderInfo. That method fills the adapter and bottom bar and starts two side requests:
 * logistics, answered through OrderLogisticsListener into processLogisticsInfo, and
 * recommendations, answered through OrderRecommendListener into processRecommendInfo. The helper
 * listeners use this fragment's package-visible fields and methods directly, so mMainOrderCell
 * must be set before processOrderInfo runs.
 */
package com.taobao.ju.android.order.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taobao.android.order.kit.adapter.SplitJoinRuleImpl;
import com.taobao.android.order.kit.component.biz.OperateHolder;
import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.OrderBusiness;
import com.taobao.ju.android.common.business.RecommendBusiness;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.logistics.get.LogisticsData;
import com.taobao.ju.android.common.model.recommend.items.RecommendData;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.adapter.OrderDetailAdapter;
import com.taobao.ju.android.order.listener.IOrderListener;
import com.taobao.ju.android.order.model.RecommendItem;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.utils.AndroidUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.order.OrderEngine;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.LogisticsHolderComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 订单详情
 */
public class OrderDetailFragment extends OrderBaseFragment implements IOrderListener {
    /**
     * Order id from the "bizOrderId" argument; null when no arguments were given, and passed as it
     * is to the detail query and the page properties.
     */
    private String                 mOrderId;
    private ListView               mListView;
    /**
     * Package-visible so the query callback can clear it; created in onCreate, so it is null only
     * before that.
     */
    OrderDetailAdapter mListAdapter;
    /**
     * Shared factory that builds the bottom-bar operation view from a cell type description.
     */
    private CellHolderIndexImp viewHolderIndex = CellHolderIndexImp.INSTANCE;
    /**
     * First main order from the last successful query; processOrderInfo and processLogisticsInfo
     * read its storage component, so the callback sets it before calling them.
     */
    MainOrderCell                                mMainOrderCell;
    /**
     * Item id from the arguments; recommendations are requested only when it is non-empty.
     */
    private String                               mItemId;
    private boolean                              mArchived;                                       // 查询归档

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is made here, before onCreateView binds it to the list, and gets this
        // fragment's namespace so events raised by its rows are scoped to this instance.
        mListAdapter = new OrderDetailAdapter();
        mListAdapter.setSplitJoinRule(new SplitJoinRuleImpl());
        mListAdapter.setEventNameSpace(this.getNameSpace());
        Bundle args = getArguments();
        if (args != null) {
            mOrderId = args.getString("bizOrderId");
            mArchived = args.getBoolean("ORDER_BIZ_ARCHIVE");
            mItemId = args.getString("item_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jhs_order_frag_detail, null);
        mListView = (ListView) view.findViewById(R.id.jhs_order_listview);
        mListView.setAdapter(mListAdapter);
        return view;
    }

    @Override
    public void loadOrRefreshData(boolean hasGotToken, boolean push) {
        if (getActivity() == null) {
            return;
        }
        // Offline, the no-network view is shown only when there is no adapter or hasGotToken is
        // true; otherwise the rows already shown stay, and no query is sent either way.
        if (!AndroidUtil.networkStatusOK(Global.getApplication())) {
            if (mListAdapter == null || hasGotToken) {
                this.showNoNetwork();
            }
            return;
        }

        // The loading view covers the screen only for a first load or a push-driven refresh; a
        // plain refresh keeps the old rows visible until the callback replaces them.
        if (mListAdapter == null || mListAdapter.isEmpty() || push) {
            showLoading();
        }
        // The result arrives in OrderDetailQueryCallback, which clears the adapter and then calls
        // processOrderInfo or shows the no-data state.
        OrderEngine.getInstance().queryOrderDetail(getActivity().getApplicationContext(), mOrderId, mArchived, null, new OrderDetailQueryCallback(this));
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper jActionBar) {
        jActionBar.getCenter().setText("订单详情");
        jActionBar.getLeft().showBack(new OrderDetailBackButtonListener(this));
    }

    @Override
    public String getNameSpace() {
        // Class name followed by this instance's hash code, so events from this instance's rows
        // and bottom bar carry a per-instance namespace.
        return OrderDetailFragment.class.getSimpleName() + this.hashCode();
    }

    /**
     * 获取订单相关信息
     * 
     * @param definedList
     */
    final void processOrderInfo(List<OrderCell> definedList) {
        Activity activity = getActivity();
        if (activity == null || definedList == null) {
            return;
        }

        OrderCell operateCell = null;
        // One pass over the cells: each HOLDER cell with a logistics holder component starts a
        // logistics request keyed by the main order id, and the last ORDER_OP cell found becomes
        // the bottom-bar cell.
        for (int i = 0; i < definedList.size(); i++) {
            OrderCell cell = definedList.get(i);
            if (cell.getCellType() == CellType.HOLDER) {
                LogisticsHolderComponent holder = (LogisticsHolderComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.LOGISTICS_HOLDER);
                // Relies on mMainOrderCell having been set by the query callback before this
                // method runs.
                if (holder != null) {
                    // async getLogisticsInfo
                    asyncGetLogistics(mMainOrderCell.getStorageComponent().getMainOrderId());
                }
            } else if (cell.getCellType() == CellType.ORDER_OP) {
                operateCell = cell;
            }
        }

        // Asks for four items of the "wlOrderDetailCol" list for the current item with request
        // code 1352; OrderRecommendListener follows a successful 1352 response with the
        // personalised request.
        try {
            JSONObject jData = new JSONObject();
            jData.put("count", "4");
            String itemId = mItemId;
            // With no item id no recommendation request is made, so neither recommendation list
            // appears.
            if (!TextUtils.isEmpty(itemId)) {
                jData.put("itemId", itemId);
                asyncGetRecommand(WL_ORDER_DETAIL_COL, jData.toString(), 1352);
            }
        } catch (Exception e) {
            JuLog.e("JuFragment", new Object[]{e});
        }

        // 单据的操作
        RelativeLayout orderOpLayout = (RelativeLayout) activity.findViewById(R.id.jhs_order_bottomBar);
        // Cleared first so that a refresh does not stack a second operation view on the old one;
        // the bar comes from the activity's layout, not from this fragment's view.
        orderOpLayout.removeAllViews();
        if (operateCell != null) {
            // The holder is looked up by the cell type description and cast to OperateHolder, so
            // an ORDER_OP cell must map to that holder type.
            OperateHolder viewHolder = (OperateHolder) viewHolderIndex.createView(operateCell.getCellType().getDesc(), activity);
            viewHolder.setEventNameSpace(getNameSpace());
            View convertView = viewHolder.makeView(orderOpLayout);
            viewHolder.bindData(operateCell);
            orderOpLayout.addView(convertView);
            orderOpLayout.setVisibility(View.VISIBLE);
        } else {
            orderOpLayout.setVisibility(View.GONE);
        }

        // The operation cell is removed from the passed list so it appears only in the bottom bar
        // and not also as a list row.
        if (operateCell != null) {
            definedList.remove(operateCell);
        }
        mListAdapter.addData(definedList);
        mListAdapter.notifyDataSetChanged();
        dismissNoDataTip();
    }

    final void asyncGetRecommand(String pageName, String jsonData, int requestCode) {
        new RecommendBusiness(getActivity(), this).getRecommendItems(pageName, jsonData, mINetListener, requestCode);
    }

    final void processRecommendInfo(RecommendData data) {
        // OrderRecommendListener passes only responses with a non-null model; an empty model
        // changes nothing.
        if (data == null || data.model.size() == 0 || mListAdapter == null) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        ArrayList<JuItemSummary> model = data.model;
        for (JuItemSummary juItemSummary : model) {
            // Each item's tracking parameters are combined with the list-level trackParams of the
            // response.
            juItemSummary.trackParams = JTrackParams.addAll(data.trackParams, juItemSummary.trackParams);
        }
        ArrayList<RecommendItem> recommendDatas = new ArrayList<RecommendItem>();
        RecommendItem titleItem = new RecommendItem();
        // The title row is added only when the title is non-empty and there are at least two
        // items, the minimum needed for one goods row.
        if (!TextUtils.isEmpty(data.title)) {
            if (model.size() > 1) {
                titleItem.data = data.title;
                titleItem.type = RecommendItem.RECOMMEND_TITLE;
                recommendDatas.add(titleItem);
            }
        }

        // items are shown two per row
        for (int i = 0; i < model.size() / 2; i++) {
            // Pairs items by index: with 5 items, 5/2 = 2 rows take indexes 0-1 and 2-3 and the
            // fifth item is left out; with 1 item no goods row is built.
            ArrayList<JuItemSummary> list = new ArrayList<JuItemSummary>();
            RecommendItem rowItem = new RecommendItem();
            list.add(model.get(i * 2));
            list.add(model.get(i * 2 + 1));
            rowItem.data = list;
            rowItem.type = RecommendItem.RECOMMEND_GOODS;
            recommendDatas.add(rowItem);
            // update the origin data of the adapter
            mListAdapter.setOriginData(list);
        }
        // 传递数据到adapter中
        mListAdapter.setRecommendData(recommendDatas);
        mListAdapter.notifyDataSetChanged();
    }

    private static final String WL_ORDER_DETAIL_PERS = "wlOrderDetailPers";
    private static final String WL_ORDER_DETAIL_COL = "wlOrderDetailCol";
    /**
     * One listener instance serves both recommendation requests and tells them apart by request
     * code.
     */
    private INetListener        mINetListener        = new OrderRecommendListener(this);

    private void asyncGetLogistics(String mainOrderId) {
        // The answer goes to OrderLogisticsListener, which calls processLogisticsInfo with the
        // order list.
        OrderBusiness business = new OrderBusiness(getActivity(), this);
        business.getLogisticsInfo(mainOrderId, new OrderLogisticsListener(this));
    }

    final void processLogisticsInfo(ArrayList<LogisticsData.LogisticOrder> orderList) {
        // Each guard returns without a change, leaving the logistics row as it was; a bag also
        // needs a non-null partner name and a non-empty transit list.
        if (mMainOrderCell == null || orderList == null || orderList.size() <= 0) {
            return;
        }
        LogisticsData.LogisticOrder order = orderList.get(0);
        if (order == null || order.bagList == null || order.bagList.size() <= 0) {
            return;
        }
        LogisticsData.LogisticOrder.Bag bag = order.bagList.get(0);
        if (bag == null || bag.partnerName == null || bag.transitList == null || bag.transitList.size() <= 0) {
            return;
        }
        // Only the first order's first bag is used, and from it the last entry of its transit
        // list; for example, with three transit entries, index 2 supplies the message and time.
        LogisticsData.LogisticOrder.Bag.Transit last = bag.transitList.get(bag.transitList.size() - 1);
        if (last == null) {
            return;
        }
        // 设置物流信息
        List<OrderCell> list = mListAdapter.getData();
        // Only the first LOGISTICS cell in the adapter gets the message, the time and the main
        // order's storage component; the loop stops after it.
        for (int i = 0; i < list.size(); i++) {
            OrderCell item = list.get(i);
            if (item != null && item.getCellType() == CellType.LOGISTICS) {
                LogisticsHolderComponent holderInfo = (LogisticsHolderComponent) item. getComponent(ComponentType.BIZ, ComponentTag.LOGISTICS_HOLDER);
                if (holderInfo == null) {
                    holderInfo = new LogisticsHolderComponent(null);
                }
                holderInfo.setMessage(last.message);
                holderInfo.setTime(last.time);
                item.setStorageComponent(mMainOrderCell.getStorageComponent());
                mListAdapter.notifyDataSetChanged();
                break;
            }

        }

    }

    protected void addUTListLoadPoint(RecommendData data) {
        if (data == null) {
            return;
        }
        // Sent as a tracked click on the list view, carrying the exposure parameters built from
        // the response's trackParams.
        JUT.click(mListView, JParamBuilder.make(UTCtrlParam.ORDERDETAIL_RECOMMEND_LIST_LOAD).add(JTrackParams.getExposeParams(data.trackParams)), true);
    }



    @Override
    public void updatePageProps() {
        super.updatePageProps();
        HashMap<String, String> pageMapProp = new HashMap<String, String>();
        // Either id may be null when the fragment had no arguments or no item id.
        pageMapProp.put(ParamType.PARAM_ORDER_ID.getName(), mOrderId);
        pageMapProp.put(ParamType.PARAM_ITEM_ID.getName(), mItemId);
        updateUTActivityPageProps(pageMapProp);
    }

}
