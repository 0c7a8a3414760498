/*
 * Shows one order's details in a list and, when asked, loads recommendations and logistics for
 * that order. loadOrRefreshData asks OrderSdk for the order detail, with an OrderDetailCallback
 * bound to this fragment. processOrderInfo then fills the adapter, moves the order operation cell
 * into the activity's bottom bar and starts two kinds of follow-up request. A logistics holder
 * cell starts a logistics query, and processLogisticsInfo writes the latest transit into the
 * logistics cell. A known item id starts an item-based recommendation, request 1352, whose success
 * chains a personal one, request 1353. Before processOrderInfo meets a logistics holder,
 * mMainOrderCell must be set, because the main order id is read from its storage component.
 */
package com.taobao.ju.android.order.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taobao.android.order.kit.adapter.DefaultSplitJoinRule;
import com.taobao.android.order.kit.component.biz.OrderOpViewHolder;
import com.taobao.android.order.kit.render.OrderViewHolderIndex;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.OrderBusiness;
import com.taobao.ju.android.common.business.RecommendBusiness;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.logistics.get.LogisticsData;
import com.taobao.ju.android.common.model.recommend.items.RecommendData;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.order.adapter.OrderDetailAdapter;
import com.taobao.ju.android.order.listener.IOrderListener;
import com.taobao.ju.android.order.model.RecommendItem;
import com.taobao.ju.android.sdk.utils.Logger2;
import com.taobao.ju.android.sdk.utils.NetworkUtils2;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.ui.actionbar.JuActionBar;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.ju.track.builder.TrackParamBuilder;
import com.taobao.order.OrderSdk;
import com.taobao.order.cell.Cell;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.detail.LogisticsComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

public class OrderDetailFragment extends OrderBaseFragment implements IOrderListener {
	/**
	 * These are the two recommendation business codes. The personal code is requested only after
	 * the item-based request succeeds. The item-based code (COL) is requested only when an item id
	 * came in the arguments.
	 */
	private static final String WL_ORDER_DETAIL_PERS = "wlOrderDetailPers";
	private static final String WL_ORDER_DETAIL_COL = "wlOrderDetailCol";
	private String mOrderId;
	/**
	 * Supplies the main order id for the logistics query and the storage component that is copied
	 * into the logistics cell.
	 */
	OrderCell mMainOrderCell;
	private boolean mArchived;
	private String mItemId;
	OrderDetailAdapter mListAdapter;
	private ListView mListView;
	
	/**
	 * A shared index, used here only to create the bottom-bar operation view holder.
	 */
	private OrderViewHolderIndex mViewHolderIndex = OrderViewHolderIndex.INSTANCE;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mListAdapter = new OrderDetailAdapter();
		mListAdapter.setSplitJoinRule(new DefaultSplitJoinRule());
		mListAdapter.setEventNameSpace(getNameSpace());
		Bundle args = getArguments();
		if (args != null) {
			mOrderId = args.getString("bizOrderId");
			mArchived = args.getBoolean("ORDER_BIZ_ARCHIVE");
			mItemId = args.getString("item_id");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.jhs_frag_order_detail, null);
		mListView = (ListView) view.findViewById(R.id.jhs_listview);
		mListView.setAdapter(mListAdapter);
		return view;
	}

	@Override
	public void loadOrRefreshData(boolean force, boolean refreshLoading) {
		if (getActivity() == null) {
			return;
		}
		if (!NetworkUtils2.networkStatusOK(JuApp.getApp().getApplicationContext())) {
			if (mListAdapter == null || force) {
				showNoNetwork();
			}
		} else {
			if (mListAdapter == null || mListAdapter.isEmpty() || refreshLoading) {
				showLoading();
			}
			OrderSdk.getInstance().queryOrderDetail(this.getActivity().getApplicationContext(), mOrderId, mArchived, null, new OrderDetailCallback(this));
		}
	}
	
	    
	/**
	 * One listener is shared by both recommendation requests, and only onSuccess does anything.
	 */
	private INetListener mINetListener = new INetListener(){

		@Override
		public void onUIBefore(int requestCode, Object obj)
				throws GenericException
		{
		}

		@Override
		public void onException(int requestCode, Object obj,
				GenericException exception)
		{

		}

		@Override
		public void onSuccess(int requestCode, MtopResponse response,
				BaseOutDo baseOutDo, Object obj) throws GenericException
		{
			// A response with null data or a null model is ignored, so neither the list nor
			// tracking is updated.
			if (baseOutDo.getData() != null && ((RecommendData) baseOutDo.getData()).model != null)
			{
				RecommendData rd = (RecommendData) baseOutDo.getData();
				processRecommendInfo(rd);
				addUTListLoadPoint(rd);
				// after the item-based recommendation, also load the personal one
				if(requestCode == 1352)
				{
					try
					{
						JSONObject json = new JSONObject();
				        json.put("count", "4");
						asyncGetRecommand(WL_ORDER_DETAIL_PERS, json.toString(), 1353);
					}
					catch (Exception e)
					{
						Logger2.e("JuFragment", e);
					}
				}
			}

		}

		@Override
		public void onError(int requestCode, MtopResponse response, Object obj)
				throws GenericException
		{
		}

		@Override
		public void onUITaskEnd(int requestCode, Object obj)
				throws GenericException
		{
		}
	};



	@Override
	protected void onJuActionBarUpdate(JuActionBar juActionBar) {
		juActionBar.getCenter().setText("订单详情");
		juActionBar.getLeft().showBack(new BackClickListener(this));
	}

	@Override
	public String getNameSpace() {
		// The class name plus hashCode gives each fragment instance its own event namespace,
		// shared by the adapter and the operation holder.
		return OrderDetailFragment.class.getSimpleName()+hashCode();
	}
	
	/**
	 * Shows the order cells; the order operation cell goes to the bottom bar.
	 * @param list
	 */
	final void processOrderInfo(List<Cell> list) {
		// A single pass over the cells finds the operation cell and starts a logistics query for
		// each holder cell with a logistics component.
		if (getActivity() == null || list == null) {
			return;
		}
		Cell orderOpCell = null;
		Cell cell;
		for (int i = 0; i < list.size(); i++ ) {
			cell = list.get(i);
			if (cell.getCellType() == CellType.HOLDER) {
				if ((LogisticsComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.LOGISTICS_HOLDER) != null) {
					asyncGetLogistics(mMainOrderCell.getStorageComponent().getMainOrderId());
				}
			} else if (cell.getCellType() == CellType.ORDER_OP) {
				orderOpCell = cell;
			}
		}
		try
		{
			JSONObject json = new JSONObject();
	        json.put("count", "4");
			// The count is sent as the string "4". With no item id, no recommendation is requested
			// at all.
			if (!TextUtils.isEmpty(mItemId)) {
				json.put("itemId", mItemId);
				asyncGetRecommand(WL_ORDER_DETAIL_COL, json.toString(), 1352);
			}
		}
		catch (Exception e)
		{
			Logger2.e("JuFragment", e);
		}
		// The bottom bar belongs to the activity layout, not this fragment's view. It is cleared
		// on each call so that repeated loads do not stack operation views.
		RelativeLayout orderOpLayout = (RelativeLayout) getActivity().findViewById(R.id.rl_action_bottomBar);
		orderOpLayout.removeAllViews();
		
		if(orderOpCell != null)
		{
			OrderOpViewHolder opHolder;
			// The holder is looked up by the operation cell type's description and cast to
			// OrderOpViewHolder.
			opHolder = (OrderOpViewHolder) mViewHolderIndex.createView(
					orderOpCell.getCellType().getDesc(), getActivity());
			opHolder.setEventNameSpace(getNameSpace());
			View opView = opHolder.makeView(orderOpLayout);
			opHolder.bindData(orderOpCell);
			orderOpLayout.addView(opView);
			orderOpLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			orderOpLayout.setVisibility(View.GONE);
		}
		// The caller's list is changed here, removing the operation cell so that it shows only in
		// the bottom bar and not also as a list row.
		if (orderOpCell != null) {
			list.remove(orderOpCell);
		}
		mListAdapter.addData(list);
		mListAdapter.notifyDataSetChanged();
		dismissNoDataTip();
	}
	

	/**
	 * type is the request code that mINetListener receives back. It picks whether the personal
	 * request is chained.
	 */
	final void asyncGetRecommand(String bizCode, String parameter, int type) {
		new RecommendBusiness(getActivity(), this).getRecommendItems(bizCode, parameter,mINetListener, type);
	}	
	
	final void processRecommendInfo(RecommendData rd) {
		//批量数据整理
		if (rd == null || rd.model.size() == 0 || mListAdapter == null || getActivity() == null) {
			return;
		}
		ArrayList<JuItemSummary> list = rd.model;
		JuItemSummary.setAllTrackParams(list, rd.trackParams);
		ArrayList<RecommendItem> recommandItems = new ArrayList<RecommendItem>();
		RecommendItem item = new RecommendItem();
		/** 如果只有一个商品 不显示title**/
		if (!TextUtils.isEmpty(rd.title) && list.size() > 1) {
			item.data = rd.title;
			item.type = 0;
			recommandItems.add(item);
		}
		// pair数据结构
		for (int i = 0; i < list.size() / 2; ++i) {
			ArrayList<JuItemSummary> iteams = new ArrayList<JuItemSummary>();

			item = new RecommendItem();
			iteams.add(list.get(i * 2));
			iteams.add(list.get(i * 2 + 1));
			item.data = iteams;
			item.type = 1;
			recommandItems.add(item);
			mListAdapter.setOriginData(iteams);
		}
		
		mListAdapter.setRecommendData(recommandItems);
		mListAdapter.notifyDataSetChanged();
	
	}

	
	/**
	 * Only a successful response with a non-null orderList is acted on.
	 */
	private void asyncGetLogistics(final String mainOrderId) {
		OrderBusiness business = new OrderBusiness(getActivity(), this);
		business.getLogisticsInfo(mainOrderId, new INetListener() {

			@Override
			public void onUIBefore(int requestCode, Object obj)
					throws GenericException {
			}

			@Override
			public void onSuccess(int requestCode, MtopResponse response,
					BaseOutDo baseOutDo, Object obj) throws GenericException {
				if (baseOutDo.getData() != null
						&& ((LogisticsData) baseOutDo.getData()).orderList != null) {
					processLogisticsInfo(((LogisticsData) baseOutDo.getData()).orderList);
				}
			}

			@Override
			public void onError(int requestCode, MtopResponse response, Object obj)
					throws GenericException {
			}

			@Override
			public void onUITaskEnd(int requestCode, Object obj)
					throws GenericException {
			}

			@Override
			public void onException(int requestCode, Object obj,
					GenericException exception) {
			}

		});
	}
	
	
	

	final void processLogisticsInfo(ArrayList<LogisticsData.LogisticOrder> list) {
		// Only the first logistic order and its first bag are used. A bag with no partnerName is
		// skipped.
		if (mMainOrderCell == null || list == null || list.size() <= 0) {
			return;
		}
		LogisticsData.LogisticOrder order = list.get(0);
		if (order != null) {
			if (order.bagList != null && order.bagList.size() > 0) {
				LogisticsData.LogisticOrder.Bag bag = order.bagList
						.get(0);
				if (bag != null && bag.partnerName != null) {
					if (bag.transitList != null && bag.transitList.size() > 0) {
						// the latest transit entry is the last one
						LogisticsData.LogisticOrder.Bag.Transit transit = bag.transitList
								.get(bag.transitList.size() - 1);
						if (transit != null) {
							Cell cell;
							List<Cell> list2 = mListAdapter.getData();
							// Only the first LOGISTICS cell in the adapter is updated. It also
							// takes the main order's storage component, and the loop then stops.
							for (int i = 0; i < list2.size(); i++) {
								cell = list2.get(i);
								if (cell != null
										&& cell.getCellType() == CellType.LOGISTICS) {
									LogisticsComponent comp = (LogisticsComponent) cell
											.getComponent(
													ComponentType.BIZ,
													ComponentTag.LOGISTICS_HOLDER);
									if (comp == null) {
										// When the cell has no logistics component, a new one is
										// made and receives the message and time.
										comp = new LogisticsComponent(null);
									}
									comp.setMessage(transit.message);
									comp.setTime(transit.time);
									cell.setStorageComponent(mMainOrderCell
											.getStorageComponent());
									mListAdapter.notifyDataSetChanged();
									break;
								}
							}
						}
					}
				}
			}
		}
	}

    /**
     * Records the recommendation list load as a click event on the list view, carrying exposure
     * parameters from the response track params. This runs once per successful recommendation
     * response.
     */
    protected void addUTListLoadPoint(RecommendData orderData) {
        if (orderData != null) {
            JTrackParams tracks = orderData.trackParams;
            UTCtrlParam ctrlParam = UTCtrlParam.ORDERDETAIL_RECOMMEND_LIST_LOAD;
            ListView object = mListView;
            TrackFacade.click(object,  TrackParamBuilder.make(ctrlParam).add(JTrackParams.getExposeParams(tracks)));

        }
    }
    
    @Override
	public void updatePageProps() {
		super.updatePageProps();
        // The order id and item id are reported as page properties, and either may be null if the
        // arguments lacked it.
        HashMap<String, String> props = new HashMap<String, String>();
        {
            props.put(ParamType.PARAM_ORDER_ID.getName(), mOrderId);
            props.put(ParamType.PARAM_ITEM_ID.getName(), mItemId);
            updateUTActivityPageProps(props);
        }
	}
}
