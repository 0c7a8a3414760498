/*
 * Shows one type of order as a paged pull-to-refresh list. newInstance puts the list name and
 * order type into the arguments, and onCreate reads them back. Pulling down reloads page 1 and
 * replaces the adapter; pulling up appends the next page to the existing adapter. mPageNo holds
 * the next page to request and moves forward only when a page comes back non-empty. mData keeps
 * the last refreshed page so a recreated view can show it again without a request. Loading,
 * no-data and no-network overlays are toggled by the PageStateSupport methods.
 */
package com.taobao.ju.android.ui.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.PageStateSupport;
import com.taobao.jusdk.model.JuOrderMO;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计成通用管理，传入API 信息，支持全部订单， 待付款，待结算，待发货，待收货订单
 */
public class OrderListFragment extends Fragment implements OnRefreshListener2<ListView>, PageStateSupport {
	private static final String TAG = "OrderListFragment";
	PullToRefreshListView mPullRefreshListView;
	OrderListAdapter mAdapter;
	/**
	 * Holds only the result list from the latest pull-down refresh. Pages appended by pulling up
	 * go into the adapter, not into this list.
	 */
	ArrayList<JuOrderMO> mData = null;
	private int mOrderTypeInt = 0;
	private String mListName = null;
	/**
	 * 1-based number of the next page to request.
	 */
	int mPageNo = 1;
	/**
	 * The type is sent as the request's order type. The name is only returned by getListName.
	 */
	public static OrderListFragment newInstance(String listName, int orderTypeInt){
		OrderListFragment orderListFragment = new OrderListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("orderTypeInt", orderTypeInt);
		bundle.putString("listName", listName);
		orderListFragment.setArguments(bundle);
		return orderListFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, the type falls back to 0 and the name to null.
		mOrderTypeInt = getArguments() != null ? getArguments().getInt("orderTypeInt") : 0;
		mListName = getArguments() != null ? getArguments().getString("listName") : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View content_view = inflater.inflate(R.layout.frag_order_list, null);
		mPullRefreshListView = (PullToRefreshListView) content_view.findViewById(R.id.ptr_order_list);
		return content_view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mPullRefreshListView.setOnRefreshListener(this);
		// BOTH enables pulling down to refresh and pulling up to load more.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullRefreshListView.setOnItemClickListener(onItemClickListener);
		// Tapping the no-data overlay reloads from page 1.
		getView().findViewById(R.id.ll_page_no_data).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				asyncGetAddItems(mOrderTypeInt, true);
			}
		});
        // A recreated view reuses mData and sets page 2 as the next page, as though page 1 had
        // just loaded. It shows only the last refreshed page.
        if (mData != null && mData.size()>0) {
            //加载旧的数据
            mAdapter = new OrderListAdapter(this, getActivity());
            mAdapter.getData().addAll(mData);
            mPullRefreshListView.setAdapter(mAdapter);
            mPageNo = 2;
            setPageModeContent();
        }else {
            asyncGetAddItems(mOrderTypeInt, true);
        }
	}
	/**
	 * 异步获取现场数据
	 */
	private void asyncGetAddItems(final int orderTypeInt, final boolean isPullDownToRefresh){
		// A refresh resets to page 1 before the request. The background step reads mPageNo when it
		// runs, with a fixed page size of 10.
		if (isPullDownToRefresh) {
			mPageNo = 1;
		}
		//数据加载提示
		AbsAsyncTask<List<JuOrderMO>> asa = new AbsAsyncTask<List<JuOrderMO>>() {
			@Override
			protected List doInBackground() throws Exception {
				MtopJuOrderGetByTypeRequest mtopJuOrderGetByTypeRequest = new MtopJuOrderGetByTypeRequest();
				mtopJuOrderGetByTypeRequest.setOrderType(orderTypeInt);
				mtopJuOrderGetByTypeRequest.setPageNo(""+mPageNo);
				mtopJuOrderGetByTypeRequest.setPageSize(""+10);
				return MtopManager.getOrdersByType(mtopJuOrderGetByTypeRequest);
			}

			@Override
			protected void onPreExecute(){
				//第一次加载的时候设置数据加载提示
				if (mData == null || mData.size() == 0) {
					setPageModeLoading();
				}
			}

			@Override
			protected void onPostExecute(List result, final Exception e) {
				if (e == null) {
					if (result != null && result.size()>0) {
						// The page advances only on a non-empty result. For example, a refresh
						// loads page 1 and sets 2, and a pull-up then loads page 2 and sets 3.
						mPageNo += 1;
						setPageModeContent();
						//第一次加载的情况或者是刷新的数据很多的时候初始化分页的状态
						if (mData == null || mData.size() == 0 || result.size()>6) {
							// 更新分页信息
							mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
						}

						// A refresh discards the old adapter and its rows. The new list becomes
						// both mData and the adapter's content.
						if (isPullDownToRefresh) {
							//下拉刷新的时候情况数据
							mAdapter = new OrderListAdapter(OrderListFragment.this, getActivity());
							mData = (ArrayList)result;
							mAdapter.getData().addAll(result);
							mPullRefreshListView.setAdapter(mAdapter);
							mPullRefreshListView.onRefreshComplete();
						}else {
							// 上拉加载更多
							mAdapter.getData().addAll(result);
							mAdapter.notifyDataSetChanged();
							mPullRefreshListView.onRefreshComplete();
						}
					}else {

						//只有在第一次加载或者下拉加载刷新的时候才清空分页
						if (isPullDownToRefresh && (mData == null || mData.size()==0)) {
							setPageModeNoData();
						}else {
							mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
							mPullRefreshListView.onRefreshComplete();
						}

					}

				}else {
					// The pull animation ends first on every error path. The exception is
					// serialized to JSON for the log, with an empty string if serializing fails.
					mPullRefreshListView.onRefreshComplete();
					String errorJson = "";
					try {
						errorJson = String.format("%s", JSON.toJSONString(e));
					} catch (Exception e2) {
						errorJson = "";
					}
					// For AtlasException, rows already shown are kept and only a toast is shown.
					// With nothing loaded, the no-network overlay is shown so the user can retry.
					if (e instanceof AtlasException) {
						AtlasException ae = (AtlasException)e;
						if (mData != null && mData.size()>0) {
							//更新UI成功
							String jinfo = "加载我的订单失败，errorJson：" + errorJson;
							com.taobao.jusdk.log.JuLog.error(TAG, jinfo);
							JuToast.makeText(getActivity(), "加载我的订单失败，errorMsg：" + ae.getMsgInfo(), Toast.LENGTH_SHORT).show();
						}else {
                            if (e instanceof NetworkNotAvailableException) {
                                //网络请求异常的情况
                                setPageModeNoNetwork();
                            }else {
                                String jinfo = "DataRequst error:"+ExceptionUtil.getStackTraceMsg(e);
                                com.taobao.jusdk.log.JuLog.error(TAG, jinfo);
                                JuToast.makeText(getActivity(), "加载我的订单失败，errorMsg：" + ae.getMsgInfo(), Toast.LENGTH_SHORT).show();
                                setPageModeNoNetwork();
                            }
						}

					}else {
						// Any other exception also shows the no-network overlay, logs the stack
						// trace and shows a generic toast.
						setPageModeNoNetwork();
						String jinfo = "DataRequst error:"+ExceptionUtil.getStackTraceMsg(e);
						com.taobao.jusdk.log.JuLog.error(TAG, jinfo);
						JuToast.makeText(getActivity(), "加载我的订单失败", Toast.LENGTH_SHORT).show();
					}

				}
			}
		};
		asa.fire(getActivity());
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		asyncGetAddItems(mOrderTypeInt, true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Continues from the current mPageNo without resetting it.
		asyncGetAddItems(mOrderTypeInt, false);
	}
	/**
	 * 刷新内容显示
	 */
	public void refreshContent(){
		// Same as pulling down: reloads from page 1 and replaces the rows.
		asyncGetAddItems(mOrderTypeInt, true);
	}
	/**
	 * 获取当前订单的列表名称
	 */
	public String getListName(){
		// Returns an empty string instead of null when no name was passed.
		return mListName!=null?mListName:"";
	}
	/**
	 * 列表项选中状态
	 */
	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener(){
		public void onItemClick(AdapterView<?> parent, View view, int position, long id){
			//item点击后的事件响应
			//1获取点击的item
			Object vtag = view.getTag();
			Log.d("onItemClick", "vtag" + vtag);
			// Only rows tagged with an OrderListViewHolder are handled, and the adapter decides
			// what a click does.
			if (vtag instanceof OrderListViewHolder) {
				OrderListViewHolder cvh = (OrderListViewHolder)vtag;
				mAdapter.clickCell(cvh);
			}
		}
	};

	/******************************实现页面加载的状态显示*************************/
	@Override
	public void setPageModeLoading() {
		try {
			// Each page-mode method sets all three overlays. Exceptions, such as a null getView()
			// after the view is destroyed, are logged instead of thrown.
			getView().findViewById(R.id.ll_page_loading).setVisibility(View.VISIBLE);
			getView().findViewById(R.id.ll_page_no_data).setVisibility(View.GONE);
			getView().findViewById(R.id.ll_page_no_network).setVisibility(View.GONE);
		} catch (Exception e) {
			com.taobao.jusdk.log.JuLog.error(TAG, e.toString(), e);
		}

	}

	@Override
	public void setPageModeContent() {
		try {
			getView().findViewById(R.id.ll_page_loading).setVisibility(View.GONE);
			getView().findViewById(R.id.ll_page_no_data).setVisibility(View.GONE);
			getView().findViewById(R.id.ll_page_no_network).setVisibility(View.GONE);
		} catch (Exception e) {
			com.taobao.jusdk.log.JuLog.error(TAG, e.toString(), e);
		}
	}

	@Override
	public void setPageModeNoData() {
		try {
			getView().findViewById(R.id.ll_page_loading).setVisibility(View.GONE);
			getView().findViewById(R.id.ll_page_no_data).setVisibility(View.VISIBLE);
			getView().findViewById(R.id.ll_page_no_network).setVisibility(View.GONE);
		} catch (Exception e) {
			com.taobao.jusdk.log.JuLog.error(TAG, e.toString(), e);
		}
	}

	@Override
	public void setPageModeNoNetwork() {
		try {
			getView().findViewById(R.id.ll_page_no_network).setVisibility(View.VISIBLE);
			// Tapping the no-network overlay retries from page 1.
			getView().findViewById(R.id.ll_page_no_network).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					asyncGetAddItems(mOrderTypeInt, true);
				}
			});
			getView().findViewById(R.id.ll_page_loading).setVisibility(View.GONE);
			getView().findViewById(R.id.ll_page_no_data).setVisibility(View.GONE);
		} catch (Exception e) {
			com.taobao.jusdk.log.JuLog.error(TAG, e.toString(), e);
		}
	}
	/******************************实现页面加载的状态显示*************************/



}
