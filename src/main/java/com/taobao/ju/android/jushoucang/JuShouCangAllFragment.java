/*
 * Shows the user's collected items through the inherited list loading, and keeps the static
 * JuCollectionHelper.mUserCollectList in step with them. A response of type 902 replaces the
 * shared list with ids built from the loaded items. A response of type 904 removes mDeleteItem
 * from the adapter and asks JuCollectionHelper to cancel that item's reminder, so mDeleteItem must
 * be set before deleteShouCangItem is called. onStop records the shared list's size and onStart
 * compares against it, reloading when another screen changed the collection meanwhile.
 */
package com.taobao.ju.android.jushoucang;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.taobao.ju.android.common.errorpage.ErrorPageType;
import com.taobao.ju.android.common.jui.dialog.JuDialog;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.common.util.JuCollectionHelper;
import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.ui.item.JuItemListFragment;
import com.taobao.ju.android.ui.item.adapter.ItemAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 收藏界面底层fragment
 */
public class JuShouCangAllFragment extends JuItemListFragment {

    /**
     * Must be non-null when a 904 response arrives, because the success handler dereferences it
     * without a check.
     */
    protected JuItemSummary mDeleteItem;
    /**
     * Size of the shared collection list taken at the last onStop; starts at 0.
     */
    private int mPreCollctionCount;
    private int mCurrentCollectionCount;
    protected OnChangedListener mOnChangedListener;

    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
    	try {
    		// If the host activity does not implement OnChangedListener the cast throws, the error
    		// is only logged, and the listener stays null.
    		mOnChangedListener = (OnChangedListener) activity;
    	} catch (Exception e) {
    		Logger.e("BaseJuItemListFragment", e);
    	} 
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // mListView is dereferenced inside, so it must already exist once the base view is
        // created.
        setLongClickListener();
        mAdapterType = ItemAdapterFactory.AdapterType.ONE_COLUMN_SMALL;
        return view;
    }
    
    @Override
    protected void onSuccess_(int requestType, MtopResponse response, BaseOutDo data, Object tag) throws GenericException {
        super.onSuccess_(requestType, response, data, tag);
        if (requestType == 902 && mAdapter != null) {
        	addToUserCollectList(mAdapter.getData());
        }
        if (requestType == 904) {
            // Removal goes by equals on the stored object; if it is no longer in the data, nothing
            // is removed but the reminder cancel still runs.
            mAdapter.getData().remove(mDeleteItem);
            mAdapter.notifyDataSetChanged();
            // 删除收藏成功后， 取消该商品提醒
            try {
                // A missing baseinfo gives ids of 0; a non-numeric id throws
                // NumberFormatException, which skips the reminder cancel although the row is
                // already gone.
                Long itemId = mDeleteItem.baseinfo != null ? Long.parseLong(mDeleteItem.baseinfo.itemId) : 0;
                Long juId = mDeleteItem.baseinfo != null ? Long.parseLong(mDeleteItem.baseinfo.juId) : 0;
                Long onlineStartTime = mDeleteItem.baseinfo != null ? Long.parseLong(mDeleteItem.baseinfo.ostime) : 0;
                String name = mDeleteItem.name != null ? mDeleteItem.name.shortName : "";
                new JuCollectionHelper(getActivity(), 
                        itemId, juId, 
                        onlineStartTime, name).handleDeleteCollection();
            } catch (NumberFormatException e) {
                Logger.e("BaseJuItemListFragment", e);
            }
            
            // Deleting the last remaining row switches the page to the no-data state.
            if (mAdapter.getCount() == 0) {
                showNoData();
            }   
        }
    }

    private void addToUserCollectList(List<JuItemSummary> items) {
        // A null or empty load leaves the shared list with its previous contents rather than
        // clearing it.
        if (items == null || items.size() <= 0) {
            return;
        }
        ArrayList<UserCollectionItem> list = getCollectItems(items);
        // getCollectItems finishes first, so a parse failure there throws before clear and leaves
        // the old shared contents intact.
        JuCollectionHelper.mUserCollectList.clear();
        JuCollectionHelper.mUserCollectList.addAll(list);
    }

    private ArrayList<UserCollectionItem> getCollectItems(List<JuItemSummary> items) {
        ArrayList<UserCollectionItem> list = new ArrayList<UserCollectionItem>();
        for (JuItemSummary itemSummary : items) {
            UserCollectionItem item = new UserCollectionItem();
            // Unlike the delete path, a malformed id here is not caught and propagates out of
            // onSuccess_.
            item.itemId = itemSummary.baseinfo != null ? Long.parseLong(itemSummary.baseinfo.itemId) : 0;
            item.id = itemSummary.baseinfo != null ? Long.parseLong(itemSummary.baseinfo.juId) : 0;
            list.add(item);
        }
        return list;
    }

    protected void setLongClickListener() {
        mListView.setOnItemLongClickListener(new AllFragmentListener(this));
    }

    @Override
    protected void onError_(int requestType, MtopResponse response, Object tag) throws GenericException {
        super.onError_(requestType, response, tag);
        // The concatenation turns a null message into the text "null" instead of passing null to
        // Toast.
        Toast.makeText(getActivity(), "" + response.getRetMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onException_(int requestType, Object tag, GenericException e) {
        super.onException_(requestType, tag, e);
        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    protected void deleteShouCangItem(JuItemSummary item) {
        if (item != null) {
            // An item without baseinfo sends a delete for juId 0.
            getExtOptionItemBusiness(getActivity(), this).deleteShouCangItem(
                    item.baseinfo != null ? Long.parseLong(item.baseinfo.juId) : 0, this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // For example, 5 items at onStop and 4 now means the list changed elsewhere, so the data
        // is reloaded.
        mCurrentCollectionCount = JuCollectionHelper.mUserCollectList.size();
        if (mCurrentCollectionCount != mPreCollctionCount) {
            loadData(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mPreCollctionCount = JuCollectionHelper.mUserCollectList.size();
    }

	@Override
	protected ErrorPageType getErrorPageType() {
		return ErrorPageType.COLLECT;
	}

}
