/*
 * Drives an order detail screen: invoke takes the order's host component and its cell list, then
 * either passes a degraded order to OrderManager for navigation or renders the cells directly, and
 * then requests the order-block data. updateUi moves the bottom operation cell into a fixed bar
 * and gives the other cells to the list adapter. It also starts a logistics request when a
 * logistics holder cell is present, and a recommendation request keyed on the first sub-auction
 * id. The async replies then update the adapter's data: processLogisticsInfo fills the logistics
 * cell, and processRecommendInfo adds recommended items in rows of two. invoke must set
 * mStorageComponent before updateUi or orderBlockRequest run, since both read it.
 */
package com.taobao.order.detail.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.order.kit.adapter.CellSplitJoinRule;
import com.taobao.android.order.kit.component.biz.OperateComponent;
import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.OrderBusiness;
import com.taobao.ju.android.common.business.RecommendBusiness;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.logistics.get.LogisticsData;
import com.taobao.ju.android.common.model.recommend.items.RecommendData;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.block.OrderBlockBusiness;
import com.taobao.ju.android.order.model.RecommendItem;
import com.taobao.ju.android.order.protocol.RecommendHolder;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.order.OrderManager;
import com.taobao.order.cell.OrderSubCell;
import com.taobao.order.cell.CellType;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.IRecommendHolder;
import com.taobao.order.common.IRequestHolderClient;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.ComponentHost;
import com.taobao.order.component.biz.LogisticsHolder;
import com.taobao.order.detail.ui.adapter.OrderDetailAdapter;
import com.taobao.order.protocol.NavigateProtocol;
import com.taobao.order.template.OrderTemplate;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.tao.purchase.inject.LazyInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderDetailController {

	public Activity mAct;
	private IActivityHelper activityHelper;
	private ListView listView;
	private CellHolderIndexImp cellHolderIndex = CellHolderIndexImp.INSTANCE;
	public static final String TAG = OrderDetailController.class
			.getSimpleName();
	/**
	 * Holds the recommendation rows built in processRecommendInfo; the same instance is handed to
	 * the adapter on each response.
	 */
	IRecommendHolder recommendHolder = new RecommendHolder();
	
	public View mOrderBlockContainer;
	public TextView mOrderBlockPinText;
	public JuImageView mOrderBlockBg;
	
	/**
	 * The adapter is built with this controller, so order-block network events can reach it.
	 */
	private INetEventAdapter netEventAdapter = new OrderDetailNetEventAdapter(this);

	@ExternalInject
	public LazyInject<IRequestHolderClient> mHolderClient;
	@ExternalInject
	public LazyInject<NavigateProtocol> mNavigate;

	// 订单数据组件，提供主订单号等信息
	public ComponentHost mStorageComponent;
	// 底部操作栏组件
	private OperateComponent bottomBarComponent;

	private OrderDetailAdapter adapter;

	public OrderDetailController(Activity act,
			IActivityHelper activityHelper) {
		// Injection runs first, so the @ExternalInject fields such as mNavigate, which
		// OrderDetailNavigateCallback reads, are handled at construction.
		Injector.inject(this);
		this.mAct = act;
		this.activityHelper = activityHelper;
		// The activity must already have a content view containing order_detail_lv, or listView is
		// null and updateUi fails when it sets the adapter.
		listView = (ListView) mAct
				.findViewById(R.id.order_detail_lv);
		adapter = new OrderDetailAdapter(this.activityHelper.getNameSpace());
		adapter.setSplitJoinRule(new CellSplitJoinRule());
		initOrderBlockViews();
	}

	/**
	 * If either argument is null, nothing happens, not even the order-block request. For a
	 * degraded order, updateUi is skipped here and left to the navigate callback.
	 */
	public void invoke(ComponentHost csc, List<OrderSubCell> cellList) {
		if (null != csc && null != cellList) {
			this.mStorageComponent = csc;
			if (!handleDegradedOrder(mStorageComponent, cellList)) {
				updateUi(cellList);
			}
			orderBlockRequest();

		}
	}

	/**
	 * Mutates the caller's list: the operation cell is removed from it before the rest goes to the
	 * adapter.
	 */
	public void updateUi(List<OrderSubCell> cellList) {
		OrderSubCell bottom = null;
		// Only the first ORDER_OP cell is used; the loop stops there.
		for (int i = 0; i < cellList.size(); i++) {
			if (cellList.get(i).getCellType() == CellType.ORDER_OP) {
				bottom = cellList.get(i);
				break;
			}
		}
		LinearLayout opLayout = (LinearLayout) mAct
				.findViewById(R.id.rl_action_bottomBar);
		if (bottom == null) {
			opLayout.setVisibility(View.GONE);
		} else {
			opLayout.setVisibility(View.VISIBLE);
			// The bar view is built and added once, then only rebound on later calls, so repeated
			// updates don't stack views in opLayout.
			if (bottomBarComponent == null) {
				bottomBarComponent = (OperateComponent) cellHolderIndex
						.createView(bottom.getCellType().desc, mAct);
				bottomBarComponent.setEventNameSpace(activityHelper
						.getNameSpace());
				opLayout.addView(bottomBarComponent.makeView(opLayout));
			}
			bottomBarComponent.bindData(bottom);
			// Removing the cell keeps the operation cell from also showing as a list row.
			cellList.remove(bottom);
		}
		adapter.setData(cellList);
		// Each HOLDER cell that has a logistics holder sends its own logistics request for the
		// same main order id.
		for (int i = 0; i < cellList.size(); i++) {
			OrderSubCell tmpCell = cellList.get(i);
			if (tmpCell.getCellType() == CellType.HOLDER) {
				LogisticsHolder holder = (LogisticsHolder) tmpCell
						.getComponent(ComponentType.BIZ,
								ComponentTag.LOGISTICS_HOLDER);
				if (holder != null) {
					// 请求物流接口
					requestLogisticsInfo(mStorageComponent.getMainOrderId());
				}
			}
		}
		final String TAG = "wlOrderDetailCol";
		// Any exception while building the recommendation request is logged and dropped, so the
		// adapter is still attached below.
		try 
		{
			ArrayList<String> subAuctionId = (ArrayList<String>) mStorageComponent.getSubAuctionIds();
			String subAuctionIdStr = "";
			if(subAuctionId != null && subAuctionId.size() > 0){
				subAuctionIdStr = subAuctionId.get(0);
			}
			JSONObject reqParams = new JSONObject();
			// Four items are requested, and the request is only sent when there is a non-empty
			// first sub-auction id; further ids are ignored.
			reqParams.put("count", "4");
			if (!TextUtils.isEmpty(subAuctionIdStr))
			{
				reqParams.put("itemId", subAuctionIdStr);
			 asyncGetRecommand(TAG, reqParams.toString(),1352);
			}
		} 
		catch (Exception e)
		{
			Logger.e(OrderDetailController.TAG, e);
		}
		// The adapter is attached only after setData, so the list's first layout already has the
		// cells.
		listView.setAdapter(adapter);
		
		
	}
	
	private void initOrderBlockViews() {
		mOrderBlockContainer = mAct.findViewById(R.id.order_bottom_block);
		mOrderBlockPinText = (TextView) mAct.findViewById(R.id.order_bottom_block_pinText);
		mOrderBlockBg = (JuImageView) mAct.findViewById(R.id.order_bottom_block_bg);
	}
	
	/**
	 * Needs mStorageComponent to be set; the reply goes to netEventAdapter.
	 */
	public void orderBlockRequest() {
		String mainOrderId = mStorageComponent.getMainOrderId();
		OrderBlockBusiness business = new OrderBlockBusiness(mAct.getApplicationContext(), null);
		business.getOrderBlock(mainOrderId, netEventAdapter);
	}

	/**
	 * 处理降级订单
	 */
	private boolean handleDegradedOrder(final ComponentHost host,
			final List<OrderSubCell> cellList) {
		// Returns true only when the host asks for a downgrade, has a non-empty order type and a
		// template is found; the caller then skips updateUi.
		boolean degrade = false;
		if (null != host && host.getNeedDegrade()
				&& !TextUtils.isEmpty(host.getOrderType())) {
			OrderTemplate dataTemplate = Tools.getBasicInfoByDetail(host);
			if (null != dataTemplate) {
				degrade = true;
				// The callback keeps cellList so it can fall back to rendering the cells when
				// navigation doesn't happen.
				OrderManager.getInstance().triggerEvent(
						mAct,
						dataTemplate,
						host,
						new OrderDetailNavigateCallback(OrderDetailController.this, mAct, activityHelper, cellList));
			}
		}
		return degrade;
	}

	private void requestLogisticsInfo(String mainOrderId) {
		OrderBusiness business = new OrderBusiness(mAct, null);
		business.getLogisticsInfo(mainOrderId, new LogisticsInfoCallback(this));
	}

	/**
	 * Walks the first order, then its first bag, then that bag's last transit entry, and returns
	 * quietly if any level is null or empty. With three transit entries, index 2 is used.
	 */
	public void processLogisticsInfo(
			ArrayList<LogisticsData.LogisticOrder> logisticsDatas) {

		if (logisticsDatas == null || logisticsDatas.size() <= 0) {
			return;
		}

		LogisticsData.LogisticOrder logisticDataDItem = logisticsDatas.get(0);
		if (logisticDataDItem == null || logisticDataDItem.bagList == null
				|| logisticDataDItem.bagList.size() <= 0) {
			return;
		}

		LogisticsData.LogisticOrder.Bag logisticDataTiem = logisticDataDItem.bagList
				.get(0);
		if (logisticDataTiem == null || logisticDataTiem.partnerName == null
				|| logisticDataTiem.transitList == null
				|| logisticDataTiem.transitList.size() <= 0) {
			return;
		}

		LogisticsData.LogisticOrder.Bag.Transit logisticData = logisticDataTiem.transitList
				.get(logisticDataTiem.transitList.size() - 1);
		if (logisticData == null) {
			return;
		}

		// Only the first LOGISTICS cell in the adapter's data is updated; the loop stops after it.
		List<OrderSubCell> orderData = adapter.getOrderData();
		for (int i = 0; i < orderData.size(); i++) {
			OrderSubCell tmpCell = orderData.get(i);
			if (tmpCell != null && tmpCell.getCellType() == CellType.LOGISTICS) {
				LogisticsHolder holder = (LogisticsHolder) tmpCell
						.getComponent(ComponentType.BIZ,
								ComponentTag.LOGISTICS_HOLDER);
				if (holder == null) {
					holder = new LogisticsHolder(null);
				}
				holder.message = logisticData.message;
				holder.time = logisticData.time;
				tmpCell.setStorageComponent(mStorageComponent);
				// The adapter is refreshed so the logistics row redraws with the new message and
				// time.
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	/**
	 * 异步请求推荐商品
	 * 
	 * @param TAG
	 *            请求的数据的tag
	 * @param reqParams
	 *            json类型的参数放到string里
	 * @param requestType
	 *            请求的数据类型
	 */
	public void asyncGetRecommand(String TAG, String reqParams, int requestType) {
		RecommendBusiness recommendBusiness = new RecommendBusiness(mAct, null);
		recommendBusiness.getRecommendItems(TAG, reqParams, netListener,requestType);
	}

	private INetListener netListener = new INetListener() {

		@Override
		public void onSuccess(Object result) {
			// Skips the reply when there is no activity to render into.
			if (mAct == null) {
				return;
			}
			RecommendData recommendData = (RecommendData) result;
			processRecommendInfo(recommendData);
			trackRecommendExpose(recommendData);
		}

		@Override
		public void onFailed(int errorCode, String errorMsg) {
			// 请求失败时不做处理
		}
	};

	public void processRecommendInfo(RecommendData recommendData) {
		// A null or empty reply leaves the adapter unchanged, with no recommendation rows.
		if (recommendData == null || recommendData.model.size() == 0 || adapter == null || mAct == null) {
			return;
		}
		ArrayList<JuItemSummary> listData = recommendData.model;
		for (JuItemSummary juItemSummary : listData) {
			// Merges the reply-level tracking params into each item's own params before the items
			// are grouped.
			juItemSummary.trackParams = JTrackParams.addAll(recommendData.trackParams,juItemSummary.trackParams);
		}
		ArrayList<RecommendItem> itemList = new ArrayList<RecommendItem>();
		RecommendItem title = new RecommendItem();
		// A title row (type 0) is added only when the title is non-empty and there are at least
		// two items.
		if (!TextUtils.isEmpty(recommendData.title) && listData.size() > 1) {
			title.data = recommendData.title;
			title.type = 0;
			itemList.add(title);
		}
		// Items are grouped into type 1 rows of two. With five items, rows hold items 0–1 and 2–3,
		// and item 4 is not shown. With one item, no rows and no title are made.
		for (int i = 0; i < listData.size() / 2; i++) {
			ArrayList<JuItemSummary> itemSummaryList = new ArrayList<JuItemSummary>();
			RecommendItem item = new RecommendItem();
			itemSummaryList.add(listData.get(2 * i));
			itemSummaryList.add(listData.get(2 * i + 1));
			item.data = itemSummaryList;
			item.type = 1;
			itemList.add(item);
			recommendHolder.setOriginData(itemSummaryList);
		}
		recommendHolder.setData(itemList);
		adapter.setRecommendData(recommendHolder);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Reports the recommendation list load as an exposure on listView, using the reply's tracking
	 * params.
	 */
	protected void trackRecommendExpose(RecommendData rd) {
		if (rd == null) {
			return;
		}
		JTrackParams params = rd.trackParams;
		UserTrack.click(listView, TrackBuilder2.make(UTCtrlParam.ORDERDETAIL_RECOMMEND_LIST_LOAD).add(JTrackParams.getExposeParams(params)), true);
	}
	

}
