/*
 * Shows a paged list of item summaries in a sticky-header list view with pull-to-refresh, using
 * paging and adapter state inherited from JuShouCangAllFragment. onCreateView binds the views and
 * wires refresh, click and long-click listeners. onSuccess_ handles two response kinds. Type 902
 * and other valid item requests are load responses: items from a 902 get their track params
 * merged, each page is sorted by OsTimeComparator, and the page is either appended or replaces the
 * adapter data. Type 904 removes mDeleteItem and passes its ids to JuCollectionHelper.
 */
package com.taobao.ju.android.jushoucang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.taobao.ju.android.common.business.JuItemBusiness;
import com.taobao.ju.android.common.global.ItemListType;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.dialog.JuDialog;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.util.JuCollectionHelper;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;
import com.taobao.ju.android.R;
import com.taobao.ju.android.jushoucang.model.MtopJuUserCollectionAllResponseData;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.android.ui.item.adapter.ItemAdapterFactory;
import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class JuShouCangStickyListFragment extends JuShouCangAllFragment {

    StickyListHeadersListView mStickyListHeadersListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.jhs_jushoucang_sticky_list, null);
        initView(contentView);
        setListeners();
        // Only records the type; setAdapter and onSuccess_ read it later when they create the
        // adapter lazily.
        mAdapterType = ItemAdapterFactory.AdapterType.ONE_COLUMN_SMALL;
        return contentView;
    }

    private void initView(View contentview) {
        mRefreshLayout = (PullRefreshLayout) contentview.findViewById(R.id.jhs_pulltorefresh_lv);
        mStickyListHeadersListView = (StickyListHeadersListView) contentview.findViewById(R.id.jhs_jushoucang_list);
    }

    private void setListeners() {
        mRefreshLayout.setOnRefreshListener(new RefreshListener(this));

        // The same listener instance is passed to the adapter when it is created, so list and
        // adapter clicks go to one handler.
        mStickyListHeadersListView.setOnItemClickListener(mOnItemClickListener);
        
        setLongClickListener();
    }
    
    @Override
    protected void onSuccess_(int requestType, MtopResponse response, BaseOutDo responseData, Object addParam) throws GenericException {
        // Tracking is recorded before the view check, so it is logged even after the list view is
        // gone.
        addUTListLoadPoint(requestType, responseData);
        if (mStickyListHeadersListView == null)
            return;
        // Any valid request type gets past this check, but only a 902 fills mItemsList. For the
        // other types the list stays null and the empty-page branch runs.
        if (JuItemBusiness.isValideRequestType(requestType) || requestType == 902) {
            if (getActivity() == null)
                return;
    
            ArrayList<JuItemSummary> mItemsList = null;
            if (requestType == 902) {
                MtopJuUserCollectionAllResponseData outDo = (MtopJuUserCollectionAllResponseData) responseData.getData();
                if (outDo != null) {
                    mItemsList = outDo.items;
                    mItemCount = outDo.total;
                    // tempParams copies the response-level params and is shared by every item as
                    // transientTrackParams. Each item's own trackParams is separately merged with
                    // the response-level set.
                    JTrackParams tempParams = new JTrackParams();
                    JTrackParams currentParams = outDo.trackParams;
                    if (currentParams != null){
                    	tempParams.putAll(outDo.trackParams);
                    }
                    if(mItemsList != null){
        			    for (Object object : mItemsList) {
        				    // The instanceof test also rejects null, so null entries are left
        				    // untouched.
        				    if (object != null && object instanceof JuItemSummary) {
        					    ((JuItemSummary)object).transientTrackParams = tempParams;
        					    ((JuItemSummary)object).trackParams = JTrackParams.addAll(currentParams,((JuItemSummary)object).trackParams);
        				    }

        			    }
        		    }
                }
            }
            
            if (mItemsList != null && mItemsList.size() != 0) {
                // Sorting is per page, so items from earlier pages keep their place and ordering
                // holds only within each appended batch.
                sortItemList(mItemsList);

                // The page counter advances only when a non-empty page arrives, so an empty page
                // is not counted.
                mCurrPage++;
                if (mAdapter == null) {
                    mAdapter = ItemAdapterFactory.createItemAdapter(this.getActivity(), mAdapterType, mOnItemClickListener);
                    mStickyListHeadersListView.setAdapter(mAdapter);
                }
                // On a refresh the adapter is detached, refilled and reattached, so the sticky
                // list rebuilds from the new data instead of only being notified.
                if (mIsClearData) {
                    mAdapter.clear();
                    mStickyListHeadersListView.setAdapter(null);
                    mAdapter.getData().addAll(mItemsList);
                    mStickyListHeadersListView.setAdapter(mAdapter);
                } else {
                    mAdapter.getData().addAll(mItemsList);
                    mAdapter.notifyDataSetChanged();
                }
                mIsLoading = false;
                if (mAdapter != null && mAdapter.getCount() > 0) {
                    dismissNoDataTip();
                }
                
                if (mRefreshLayout.isRefreshing()) {
                	mRefreshLayout.setRefreshing(false);
                }
                
            } else {
                // A refresh that returns nothing clears the old rows first, so the count check
                // below falls through to showNoData.
                if (mIsClearData) {
                    if (mAdapter != null) {
                        mAdapter.clear();
                    }
                }
                // An empty page while rows remain means paging has ended: the list is marked as
                // last, the load-more footer is removed and a short toast is shown.
                if (mAdapter != null && mAdapter.getCount() > 0) {
                    mIsLastItem = true;
                    removeLoadMoreFooter();
                    ToastUtil.showShortToast(getActivity(), "已经加载完毕");
                }else{
                    showNoData();
                }
                mIsLoading = false;
                if (mRefreshLayout.isRefreshing()) {
                	mRefreshLayout.setRefreshing(false);
                }
            }
        }

        // Checked separately from the load branch, and it needs mAdapter and mDeleteItem to be set
        // already. The row is removed from the adapter before the ids are parsed.
        if (requestType == 904) {
            mAdapter.getData().remove(mDeleteItem);
            mAdapter.notifyDataSetChanged();
            try {
                // A missing baseinfo gives 0 ids. A null or non-numeric id string throws
                // NumberFormatException, which is logged and skips the helper call, but the row
                // has already been removed.
                Long itemId = mDeleteItem.baseinfo != null ? Long.parseLong(mDeleteItem.baseinfo.itemId) : 0L;
                Long juId = mDeleteItem.baseinfo != null ? Long.parseLong(mDeleteItem.baseinfo.juId) : 0L;
                Long showEndTime = mDeleteItem.baseinfo != null ? Long.parseLong(mDeleteItem.baseinfo.ostime) : 0L;
                JuCollectionHelper helper =
                    new JuCollectionHelper(getActivity(), itemId, juId, showEndTime,
                    		mDeleteItem.name != null ? mDeleteItem.name.shortName : "");
                helper.handleDeleteCollection();
            } catch (NumberFormatException e) {
                Logger.e("BaseJuItemListFragment", e);
            }
            
            // Removing the last row switches the view to the no-data tip.
            if (mAdapter.getCount() == 0) {
            	showNoData();
            }
        }
    }
    


    @Override
    protected void setLongClickListener(){
        mStickyListHeadersListView.setOnItemLongClickListener(new StickyLongClickListener(this));
    }

    /**
     * 对列表数据进行加工，判断是否需要插入数据，目前只支持按上线时间分组
     */
    private ArrayList<JuItemSummary> appendListItems(ArrayList<JuItemSummary> listItems) {
        // Works on a clone so the source indices stay stable while separators go into the copy,
        // and indexs shifts each insert point by the separators already added. Example ostimes
        // A,B,B: i=0 differs from i=1, so an empty item goes in at 1; i=1 matches i=2 and jumps
        // past it, giving A,empty,B,B.
        ArrayList<JuItemSummary> orgList = (ArrayList<JuItemSummary>)listItems.clone();
        int size = listItems.size();
        int indexs = 0;
        for (int i = 0; i < size; i++) {
            if (i + 1 < size && checkOnLineStartTimeIsSame(listItems.get(i), listItems.get(i + 1))) {
                i++;
            } else if (i + 1 < size && !checkOnLineStartTimeIsSame(listItems.get(i), listItems.get(i + 1))) {
                insertEmptyItem(orgList, i + 1 + indexs);
                indexs++;
            }
        }
        return orgList;
    }

    /**
     * Drops entries with no baseinfo or no ostime. Removal is by object, so the first equal
     * occurrence is the one removed.
     */
    private void reduceListItems(ArrayList<JuItemSummary> listItems) {
        if (listItems != null && listItems.size() > 0) {
            for (int i = 0; i < listItems.size(); i++) {
                JuItemSummary current = listItems.get(i);
                if (current.baseinfo == null || current.baseinfo.ostime == null) {
                    listItems.remove(current);
                }
            }
        }
    }

    /** 在指定的position插入空数据 **/
    private void insertEmptyItem(ArrayList<JuItemSummary> listItems, int position) {
        // A new summary with null baseinfo marks a group boundary in the list.
        JuItemSummary item = new JuItemSummary();
        listItems.add(position, item);
    }

    /** 返回两个数据部分的开团时间是否一致 */
    private boolean checkOnLineStartTimeIsSame(JuItemSummary item, JuItemSummary item2) {
        // Returns true only when the first item has a non-null ostime equal to the second's. A
        // null baseinfo or ostime on the first item gives false.
        if (item.baseinfo != null && item.baseinfo.ostime != null && item.baseinfo.ostime.equals(item2.baseinfo.ostime)) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * The reported position subtracts the list's header views so it indexes the data rows. Item
     * and ju ids are sent as null when the item or its baseinfo is missing.
     */
    protected void addUTListItemClickPoint(View view, JuItemSummary itemData, int position) {
        JuUserTrack.click(
                view,
                getListParamBuilder(
						0)
						.add(ParamType.PARAM_POS.getName(),(position-mStickyListHeadersListView.getHeaderViewsCount()))
						.add(ParamType.PARAM_ITEM_ID.getName(),
								(itemData != null && itemData.baseinfo != null) ? itemData.baseinfo.itemId : null)
						.add(ParamType.PARAM_JU_ID.getName(),
								(itemData != null && itemData.baseinfo != null) ? itemData.baseinfo.juId : null)
						.add(ParamType.PARAM_PAGER_POS.getName(),mPosInViewpager)
						.add(ParamType.PARAM_TITLE.getName(), getCategoryNameForUT()), false);
    }

    private void sortItemList(ArrayList<JuItemSummary> listItems) {
        // The order comes entirely from OsTimeComparator, which gets a reference to this fragment.
        Collections.sort(listItems, new OsTimeComparator(this));
    }

    @Override
    protected void setAdapter() {
        // The adapter is created once and reused. For JUTOU lists requestFeature(1) is applied
        // only at creation.
        if (mAdapter == null) {
            mAdapter = ItemAdapterFactory.createItemAdapter(this.getActivity(), mAdapterType, mOnItemClickListener);
            if (mItemListType == ItemListType.JUTOU) {
                mAdapter.requestFeature(1);
            }

        }
        // Reattached on every call, even when the adapter already existed.
        mStickyListHeadersListView.setAdapter(mAdapter);
    }
    
    @Override
    protected void initOnclickListener() {
        // Replaces the inherited click listener with one bound to this fragment. setListeners and
        // adapter creation read this field, so it must be assigned before they run.
        mOnItemClickListener = new StickyItemClickListener(this);
    }
}
