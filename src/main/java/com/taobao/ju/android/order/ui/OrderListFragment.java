/*
 * Shows one tab of a paged order list inside a pull-to-refresh list, fetching pages through
 * OrderEngine and letting the user pay several waiting orders at once. The arguments written by
 * newInstance are read back in onCreate into mBasicInfo, which drives every page query and decides
 * whether batch actions exist. Loading starts in onActivityCreated, after initViews has attached
 * the adapter. It then continues from pull-to-refresh (page 1) or from the scroll listener near
 * the list end (next page), and both paths share mIsLoading, mPageNo and mIsLastItem. Checkbox
 * events reach mEventHandler and toggle a bottom bar whose button fires the batch pay event with
 * the checked order ids.
 */
package com.taobao.ju.android.order.ui;

import android.app.Activity;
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
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.JUTPerformance;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;
import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.helper.EventOpDispatcher;
import com.taobao.ju.android.order.listener.IOrderListener;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.utils.AndroidUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.order.OrderEngine;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.Component;
import com.taobao.order.component.basic.CheckBoxComponent;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateManager;
import com.taobao.order.utils.OrderConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public class OrderListFragment extends OrderBaseFragment implements
		View.OnClickListener, IOrderListener {

	private static final String TAG = "OrderListFragment";

	PullRefreshLayout mPullRefreshLayout;

	ListView mListView;

	OrderListAdapter mListAdapter;

	/**
	 * Used as the title parameter when a pull-to-refresh is tracked.
	 */
	String mListName = null;

	/**
	 * Page number sent with the next query. It starts at 1, is reset to 1 on refresh and is
	 * incremented only after a page that returned cells.
	 */
	int mPageNo = 1;

	/**
	 * Set when a query starts and cleared in onMtopEnd. While it is true, loadOrRefreshData
	 * returns at once and the scroll listener asks for nothing, so this fragment never has two
	 * queries in flight.
	 */
	boolean mIsLoading = false;

	/**
	 * Set when a page comes back without cells. It stops scroll-triggered paging until a refresh
	 * clears it.
	 */
	boolean mIsLastItem = false;

	/**
	 * Inflated on first use by addLoadMoreFooter and reused after that.
	 */
	private View mLoadMoreFooter;

	private View mBatchBottomView;

	private Button mBatchBottomButton;

	/**
	 * Receives messages from the checkbox registration in onCreate and passes them to
	 * eventCheckBoxClick; other arg1 values are ignored.
	 */
	private Handler mEventHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 12: 复选框点击事件
			if (null != msg && msg.arg1 == 12) {
				if (null != msg.getData()) {
					eventCheckBoxClick(msg);
				}
			}

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter is built here, before onCreateView, because initViews attaches it to the
		// list. The namespace from getNameSpace ties it to this instance.
		mListAdapter = new OrderKitLoader(mKitParamMap)
				.newListAdapter(getNameSpace());
		Bundle args = getArguments();
		// Keys match those written by newInstance. Without arguments, mBasicInfo keeps the values
		// it already held.
		if(null != args){
			mBasicInfo.text = args.getString("key_tab_text");
			mBasicInfo.code = args.getString("key_tab_code");
			mBasicInfo.eventId = args.getString("key_tab_eventid");
			mBasicInfo.nextEventId = args.getString("key_tab_next_eventid");
			mBasicInfo.isDoAny = args.getBoolean("key_tab_isdoany");
		}
		
		mEventRegister.registerCheckboxEvent(mEventHandler);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.jhs_order_frag_list, null);
		initViews(view);
		return view;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindActions();
		// The first load is a forced refresh, so it asks for page 1 and shows the loading state
		// even if the adapter already has rows.
		loadOrRefreshData(true, true);
	}

	private void initViews(final View view) {
		mPullRefreshLayout = (PullRefreshLayout) view
				.findViewById(R.id.jhs_order_pulltorefresh_lv);
		mBatchBottomView = view
				.findViewById(R.id.jhs_order_batch_bottom_bar);
		mBatchBottomButton = (Button) view
				.findViewById(R.id.jhs_order_batch_btn);
		mBatchBottomButton.setOnClickListener(this);
		mListView = (ListView) view.findViewById(R.id.jhs_order_listview);
		// The header is added before setAdapter, as older ListView versions accept headers only
		// before an adapter is set. It also takes position 0, which the scroll listener's
		// firstVisibleItem > 0 test relies on.
		addEmptyHeaderView();
		mListView.setAdapter(mListAdapter);
		
		mPullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
			public void onRefresh() {
				// Pull-to-refresh reloads page 1 without forcing the loading view, so the current
				// rows stay visible until the response replaces them.
				loadOrRefreshData(true, false);
				JUT.click(
                        mListView,
                        JParamBuilder.make(UTCtrlParam.ORDER_LIST_REFRESH).add(
                                ParamType.PARAM_TITLE.getName(),
                                mListName), true);
			}
		});
	}

	@Override
    protected void onJuActionBarUpdate(ActionBarHelper actionBar) {
    }
	
	/**
	 * refresh selects page 1 and clears the adapter when the response succeeds; forceLoading shows
	 * the loading view even when rows exist. Nothing is queried while the fragment is detached or
	 * a query is running.
	 */
	public void loadOrRefreshData(final boolean refresh, boolean forceLoading) {
        if (getActivity() == null  || mIsLoading) {
            return;
        }
		
        // Offline, the full no-network state is shown only for a refresh. A failed next-page load
        // just stops the spinner and keeps the current rows.
        if (!AndroidUtil.networkStatusOK(Global
				.getApplication())) {
			if (mListAdapter == null || refresh){
				 showNoNetwork();
			   }
			 mPullRefreshLayout.setRefreshing(false);
			 return;
		}
        // The loading view covers the list only on the first load, on an empty list or when
        // forced, so paging does not hide existing rows.
        if(mListAdapter == null || mListAdapter.isEmpty() || forceLoading)
            showLoading();
        
		// Set before the asynchronous call, so scroll events during the request cannot start a
		// second one.
		mIsLoading = true;
		if (refresh) {
			mPageNo = 1;
			mIsLastItem = false;
		}
		OrderEngine.getInstance().queryOrderList(getActivity()
				.getApplicationContext(), mBasicInfo,
				String.valueOf(mPageNo), new OrderOperateCallback() {
					@Override
					public void onMtopStart() {
					}

					@Override
					public void onMtopEnd() {
						// mPageNo is left unchanged here, so after a failed page the next scroll
						// asks for the same page number again.
						mPullRefreshLayout.setRefreshing(false);
						mIsLoading = false;
					}

					@Override
					public void onMtopSuccess(BasicInfo basicInfo,
							MtopResponse response,
							List<MainOrderCell> orderCells,
							PageComponent pageComponent) {
						// Flattens the main orders into row cells.
						List<OrderCell> cells = getOrderListCell(orderCells);
						// The old rows are cleared only once a successful refresh response
						// arrives. Until then they stay in the adapter.
						if (refresh && mListAdapter != null) {
							mListAdapter.clearData();
						}
                        // Example: a refresh returning 10 cells shows them and sets mPageNo to 2,
                        // so the next scroll asks for "2". If page 2 comes back empty, mIsLastItem
                        // becomes true and the footer is hidden.
                        if (cells != null && cells.size() > 0) {
                            mListAdapter.addData(cells);
                            mListAdapter.notifyDataSetChanged();
                            ++mPageNo;
                        } else {
                            mIsLastItem = true;
                            // Status 1 makes the footer INVISIBLE, so it keeps its height at the
                            // list end.
                            addLoadMoreFooter(1);
                        }
                        
                        // This check uses the adapter's total count, not this page. An empty last
                        // page after earlier pages therefore still dismisses the no-data tip.
                        if(null != mListAdapter && mListAdapter.getCount()>0){
                        	dismissNoDataTip();
                        }else{
                        	showNoData();
                        }
                        JUTPerformance.commitSuccess(JUTPermanceParam.JU_MY.getValue(), JUTPermanceParam.ORDER_LIST.getValue());

                    }

					@Override
					public void onMtopError(BasicInfo basicInfo,
							MtopResponse response) {
						JUTPerformance.commitFail(JUTPermanceParam.JU_MY.getValue(), JUTPermanceParam.ORDER_LIST.getValue(), JUTPermanceParam.ERROR_30019.getValue(), JUTPermanceParam.ERROR_30019_MSG.getValue());
						// A locked-API response shows the traffic-limit state. Any other failure,
						// including a null response, shows the no-network state.
						if(null != response && response.isApiLockedResult()){
							showTrafficLimit();
                        }else{
                        	showNoNetwork();
                        }
                    }

					@Override
					public void onMtopSystemError(BasicInfo basicInfo,
							MtopResponse response) {
						// System errors are tracked and shown exactly like business errors.
						JUTPerformance.commitFail(JUTPermanceParam.JU_MY.getValue(), JUTPermanceParam.ORDER_LIST.getValue(), JUTPermanceParam.ERROR_30019.getValue(), JUTPermanceParam.ERROR_30019_MSG.getValue());
						
						if(null != response && response.isApiLockedResult()){
							showTrafficLimit();
					   }else{
						   showNoNetwork();
					   }
					}

					// The list query does not act on the alert, toast or navigation callbacks.
					@Override
					public void onAlert(BasicInfo basicInfo,
							StorageComponent storage, String title, String msg) {
					}

					@Override
					public void onToast(BasicInfo basicInfo,
							StorageComponent storage, String msg) {
					}

					@Override
					public void onH5(BasicInfo basicInfo, String url,
							boolean isCallBack) {
					}

					@Override
					public void onNative(BasicInfo basicInfo,
							StorageComponent storage,
							Map<String, Object> params) {
					}

					@Override
					public void onNativeUrl(BasicInfo basicInfo,
							StorageComponent storage,
							Map<String, String> params) {
					}
				});
	}

	public void bindActions() {
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScroll(AbsListView listView, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Example with the header and footer counted: total 23, first 10, visible 8 gives
				// 10+8+5=23 >= 23, so the next page loads. firstVisibleItem > 0 requires scrolling
				// past the top, and the last clause skips the case where all rows but one are
				// visible.
				if (!mIsLoading && 0 != totalItemCount && !mIsLastItem
						&& firstVisibleItem > 0
						&& (firstVisibleItem + visibleItemCount + 5) >= totalItemCount
						&& visibleItemCount + 1 != totalItemCount) {
					// The footer is shown before the query so a loading row appears at once. If it
					// was already added, only its visibility changes.
					addLoadMoreFooter(0);
					loadOrRefreshData(false, false);
				}
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (null != mEventHandler) {
			mEventHandler.removeMessages(12);
			mEventHandler = null;
		}
	}

	/**
	 * 获取订单的列表数据
	 */
	final List<OrderCell> getOrderListCell(List<MainOrderCell> list) {
		// A null list returns null. Each main order adds all its cells in order, so one order can
		// become several rows, including the HEAD cells the checkbox helpers scan.
		if (null == list)
			return null;
		List<OrderCell> orderCellList = new ArrayList<OrderCell>();
		for (MainOrderCell mainOrderCell : list) {
			orderCellList.addAll(mainOrderCell.getOrderCells());
		}
		return orderCellList;
	}

	/**
	 * Packs the tab info into arguments so it survives fragment recreation; onCreate reads the
	 * keys back.
	 */
	public static OrderListFragment newInstance(BasicInfo basicInfo) {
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
	/**
	 * Example: "OrderListFragment" followed by the decimal hash code, so fragments with different
	 * hash codes get separate adapter namespaces.
	 */
	public String getNameSpace() {
        return OrderListFragment.class.getSimpleName() + hashCode();
    }
	@Override
    public void refresh() {
    	super.refresh();
    	// Hides the batch bar after the base refresh, whatever the checked state.
    	mBatchBottomView.setVisibility(View.GONE);
    }
	@Override
	public void onClick(View v) {
		// Collects the ids of checked head rows into a comma-separated string and fires the
		// batchPay template event. EventOpDispatcher receives this fragment as its listener.
		if (R.id.jhs_order_batch_btn == v.getId()) {
			Map batchOperate = TemplateManager
					.getTemplateManager().getViewTemplateMap(
							OrderConstants.TEMPLATE_KEY_BATCH_OP);
			BasicInfo basicInfo = (BasicInfo) batchOperate
					.get("batchPay");
			StorageComponent storageComponent = new StorageComponent();
			storageComponent.setMainOrderId(getCheckedOrderIds(mListAdapter.getData()));
			OrderEngine.getInstance().triggerEvent(
					getActivity(),
					basicInfo,
					storageComponent,
					new EventOpDispatcher(getActivity(),
							OrderListFragment.this));
		}
	}

	/**
	 * 任一订单选中某个checkbox，底部出现某些批量操作
	 */
	final void eventCheckBoxClick(Message msg) {
		// Boolean.parseBoolean returns false for null and for anything but "true" (ignoring case),
		// so a missing value is handled as an uncheck.
		String isCheckedStr = msg.getData().getString(
				"isChecked");
		try {
			boolean isChecked = Boolean.parseBoolean(isCheckedStr);
			// One checked box is enough to show the bar, labelled with the first batch action.
			// Only the waitPay tab yields such a list.
			if (isChecked) {

				if (null != mBatchBottomView) {
					List<BasicInfo> batchList = getBatchInfoList(mBasicInfo,
							getJuActivity());
					if (null != batchList && batchList.size() > 0) {

						mBatchBottomButton.setText(batchList.get(0).text);
						mBatchBottomView.setVisibility(View.VISIBLE);

					} else {
						mBatchBottomView.setVisibility(View.GONE);
					}
				}

			} else {// 任一订单都没选中，隐藏批量操作
				// The bar is hidden only when no head cell in the whole list is still checked.
				List<OrderCell> orderCells = mListAdapter.getData();
				if (null != mBatchBottomView && null != orderCells) {
					if (isUnCheckedAllCell(orderCells)) {
						mBatchBottomView.setVisibility(View.GONE);
					}
				}
			}
		} catch (Exception e) {
			// Any exception is logged and the bar is left as it was.
			JuLog.e(TAG, e.toString());
		}
	}

	/**
	 * 获取所有的批量操作按钮
	 */
	public static List<BasicInfo> getBatchInfoList(BasicInfo basicInfo,
			Activity activity) {
		// Returns null for any tab other than waitPay. For waitPay it returns a one-element list
		// holding the batchPay template.
		List<BasicInfo> returnList = null;
		if (null != basicInfo
				&& "waitPay".equals(basicInfo
						.code)) {// 待付款才放批量处理

			BasicInfo batchPayInfo = TemplateManager.getTemplateManager()
					.getViewTemplateMap(OrderConstants.TEMPLATE_KEY_BATCH_OP)
					.get("batchPay");

			returnList = new ArrayList<BasicInfo>();
			returnList.add(batchPayInfo);
		}
		return returnList;
	}

	/**
	 * 点击列表的复选框所有checkbox都没有选中
	 */
	public static boolean isUnCheckedAllCell(List<OrderCell> orderCells) {
		// A null or empty list counts as all unchecked.
		boolean unCheckedAll = true;
		if (null != orderCells) {
			next: for (OrderCell orderCell : orderCells) {
				if (null != orderCell && orderCell.getCellType() == CellType.HEAD) {
					List<Component> components = (List<Component>) (List) orderCell.getComponentList();
					for (Component component : components) {
						if (component instanceof CheckBoxComponent) {
							CheckBoxComponent checkBoxComponent = (CheckBoxComponent) component;
							boolean isChecked = checkBoxComponent
									.getCheckBoxField().checked;
							if (isChecked) {
								// 一旦一个选中了checkbox了，就跳出循环
								unCheckedAll = false;
								// The labeled break leaves both loops at the first checked box.
								break next;
							}
						}
					}
				}
			}
		}

		return unCheckedAll;
	}

	/**
	 * 获取所有被选中的复选框
	 */
	public static String getCheckedOrderIds(List<OrderCell> orderCells) {

		if (null == orderCells)
			return "";

		// Example: checked head rows with main order ids A and B produce "A,B". Head rows without
		// a storage component are skipped even if checked.
		StringBuffer checkedOrderId = new StringBuffer();
		for (OrderCell orderCell : orderCells) {
			if (null != orderCell && orderCell.getCellType() == CellType.HEAD) {
				List<Component> components = (List<Component>) (List) orderCell.getComponentList();
				for (Component component : components) {
					if (component instanceof CheckBoxComponent) {
						CheckBoxComponent checkBoxComponent = (CheckBoxComponent) component;
						boolean isChecked = checkBoxComponent
								.getCheckBoxField().checked;
						if (isChecked) {
							if (null != orderCell.getStorageComponent()) {
								StorageComponent mainOrderStorageComponent = orderCell
										.getStorageComponent();
								checkedOrderId.append(mainOrderStorageComponent
										.getMainOrderId()).append(",");
							}
						}
					}
				}

			}
		}

		// Removes the trailing comma. With nothing checked the result stays "".
		if (checkedOrderId.toString().endsWith(",")) {
			checkedOrderId.deleteCharAt(checkedOrderId.length() - 1);
		}

		return checkedOrderId.toString();
	}

	/**
	 * footerStatus 为 0 时显示加载更多，为 1 时隐藏
	 */
	protected void addLoadMoreFooter(int footerStatus) {
		// Does nothing while detached. The footer is inflated once, with its height taken from a
		// dimension resource.
		if (null != getActivity()) {
			if (null == mLoadMoreFooter) {
				mLoadMoreFooter = View.inflate(getActivity(),
						R.layout.jhs_order_list_loadmore_footer, null);
				mLoadMoreFooter.setLayoutParams(new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT,
						(int) getResources()
								.getDimension(
										R.dimen.jhs_order_life_footer_height)));
			}
			if (0 == footerStatus) {
				mLoadMoreFooter.setVisibility(View.VISIBLE);
			} else if (1 == footerStatus) {
				mLoadMoreFooter.setVisibility(View.INVISIBLE);
			}

			// The footer is added only while the list has no footers, so repeated calls never
			// stack copies.
			if (mListView.getFooterViewsCount() == 0) {
				mListView.addFooterView(mLoadMoreFooter);
			}
		}
	}

	/**
	 * 添加一个高度为0的空header
	 */
	private void addEmptyHeaderView() {
		// The zero-height header takes position 0 without showing anything, so firstVisibleItem
		// becomes positive only once the list is scrolled.
		if (null != getActivity()) {
			View emptyHeader = new View(getActivity());
			emptyHeader.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, 0));
			mListView.addHeaderView(emptyHeader);
		}
	}
}
