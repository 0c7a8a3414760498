/*
 * Loads a recorded-items list in the background and renders it into the fragment. The pre-execute
 * hook shows a loading state or hides the empty tip. loadItems picks item ids by the fragment's
 * list mode and fetches their summaries synchronously. showItems then either rebuilds the adapter
 * (refresh) or appends to the current one. When nothing comes back, it shows a no-data or
 * no-network view instead. All UI state lives on the fragment, which this task reads and writes
 * directly.
 */
package com.taobao.ju.android.ui.myju;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.util.ToastUtils;
import com.taobao.ju.android.sdk.util.NetworkUtils2;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;
import com.taobao.ju.android.ui.item.adapter.ItemAdapterFactory;

import java.util.ArrayList;

class ItemsFetchTask extends AsyncTaskExt {
    final RecordedItemListFragment fragment;
    /**
     * When true, the fetch replaces the list: loading is always shown, and showItems builds a
     * fresh adapter and resets mData.
     */
    final boolean refresh;
    
    ItemsFetchTask(RecordedItemListFragment f, boolean r) {
        super();
        this.fragment = f;
        this.refresh = r;
    }
    
    @Override
    protected void onPostExecute(Object result) throws GenericException {
        showItems((ArrayList<JuItemSummary>) result);
    }
    
    @Override
    protected Object doInBackground() throws GenericException {
        return loadItems();
    }
    
    @Override
    protected void onPreExecute() throws GenericException {
        // On a plain load, a list that already has items stays visible with its empty tip hidden.
        // Only an empty or missing adapter gets the loading view.
        if (!refresh) {
            if (fragment.mAdapter != null && fragment.mAdapter.getCount() > 0) {
                fragment.dismissNoDataTip();
            } else {
                fragment.showLoading();
            }
        } else {
            fragment.showLoading();
        }
    }
    
    /**
     * 加载活动
     *
     * @return 返回list<juItemSummary>
     * @throws com.taobao.ju.android.sdk.exception.GenericException
     */
    protected ArrayList<JuItemSummary> loadItems()
            throws GenericException {
        ArrayList<JuItemSummary> result = null;
        @SuppressWarnings("unchecked")
		ArrayList<String> ids = null;
        // 根据不同的列表类型，获取不同的 ids
        if (fragment.listMode == RecordedItemListFragment.ListMode.MODE_HISTORY) {
            ids = JuApp.getJu().getHistoryItemIds(fragment.mKeys);//获取浏览历史的商品 id
        } else if (fragment.listMode == RecordedItemListFragment.ListMode.MODE_WISHLIST) {
            ids = JuApp.getJu().getWishListItemIds();
        } else {
            ids = new ArrayList<String>();
        }
        // A null or empty id list gives an empty result without calling the item service, and
        // showItems then treats that result as no data.
        if(ids != null && ids.size() > 0){
        	// History mode sends the code "7001" with the ids; every other mode reaching here
        	// sends "7002".
        	result = (ArrayList<JuItemSummary>) fragment.getOptionItemBusiness().getOptionItemsSync((fragment.listMode == RecordedItemListFragment.ListMode.MODE_HISTORY ? "7001" : "7002"), ids);
        }else{
        	result = new ArrayList<JuItemSummary>();
        }
        return result;
    }
    
    /**
     * 展示数据
     *
     * @param itemList 结果
     * @throws com.taobao.ju.android.sdk.exception.GenericException
     */
    protected void showItems(ArrayList<JuItemSummary> itemList) throws GenericException {
        // The toast checks the old adapter before it is replaced, so it appears only when the list
        // had items before this refresh.
        if (refresh) {
            if (fragment.mAdapter != null && fragment.mAdapter.getCount() > 0) {
                ToastUtils.showShortToast(fragment.getActivity(), "刷新完成了哦");
            }
            // Stops before touching the adapter if the fragment is no longer attached to an
            // activity.
            if (fragment.getActivity() == null) {
                return;
            }
            fragment.mAdapterType = ItemAdapterFactory.AdapterType.ONE_COLUMN_SMALL;//添加adapter
            fragment.mAdapter = ItemAdapterFactory.createItemAdapter(fragment.getActivity(), fragment.mAdapterType, fragment.onItemClickListener);
            fragment.mListView.setAdapter(fragment.mAdapter);
        }
        if (itemList != null && itemList.size() > 0) {
            fragment.mAdapter.addData(itemList);
            fragment.mAdapter.notifyDataSetChanged();
            // mData gets a copy of the results only on a refresh that returned items.
            if (refresh) {//请求到的数据有的话，mData赋值，如果没数据就是null，浏览历史数据需要
                fragment.mData = new ArrayList<JuItemSummary>();
                fragment.mData.addAll(itemList);
            }
        } else {
            // An empty result with a working network is shown as no data; otherwise the empty view
            // reports the lost connection.
            if (NetworkUtils2.networkStatusOK(fragment.getActivity())) {
                fragment.showNoData();
            } else {
                fragment.showNoNetwork();
            }
        }
    }
    
    @Override
    protected void onException(GenericException e) {
        super.onException(e);
        // Only a failure while the network is down changes the view; other errors get just the
        // base class handling.
        if (!NetworkUtils2.networkStatusOK(fragment.getJuActivity())) {
            fragment.showNoNetwork();
        }
    }
    
    @Override
    protected void onFinally() {
        // Hides the empty tip when the list has items and stops the pull-to-refresh indicator. Any
        // exception from this is logged rather than thrown.
        try {
            if (fragment.mAdapter != null && fragment.mAdapter.getCount() > 0) {
                fragment.dismissNoDataTip();
            }
            fragment.mPullRefreshLayout.setRefreshing(false);
        } catch (Exception e) {
            Logger2.e("RecordedItemListFragment", e);
        }
    }
    
}
