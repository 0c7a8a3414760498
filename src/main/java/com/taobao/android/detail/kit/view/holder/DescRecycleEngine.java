/*
 * Backs an AbsListView adapter for description content by serving the items of a
 * DetailDescStructure and building or rebinding a row view for each position. Each distinct view
 * type string is mapped to a small int. Views are created through the shared
 * ViewHolderFactoryManager, and their holders are kept in a position-keyed map for later lookup.
 * The view type count is fixed at construction with spare slots; refresh swaps in new data and
 * sets a flag, read through needSetAdapter, when the new types no longer fit.
 */
package com.taobao.android.detail.kit.view.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.taobao.android.detail.kit.view.factory.manager.ViewHolderFactoryManager;
import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;
import com.taobao.android.detail.sdk.structure.desc.DetailDescStructure;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DescRecycleEngine {

    private Activity mContext;

    private DetailDescStructure mStructure;
    private List<DescViewModel> mDataSource;
    /**
     * Keyed by the last position each holder was bound to; a recycled holder can also remain under
     * an older key.
     */
    private HashMap<Integer, DescViewHolder> mLifeCycleObserverHashMap = new HashMap<>();
    private HashMap<String, Integer> vtMapping;
    //预留的额外viewType数量,刷新后超出时上层需调用setAdapter
    private static final int INTRINSIC_VIEWTYPE_COUNT = 5;
    /**
     * Set only in the constructor and returned unchanged by getViewTypeCount, even after refresh.
     */
    private int currentViewTypeCount;
    private boolean viewTypeOverLength = false;
    //获取对应的viewHolderImpls
    private ViewHolderFactoryManager factory;

    public DescRecycleEngine(Activity context, DetailDescStructure structure) {
        factory = ViewHolderFactoryManager.getInstance();
        mContext = context;
        mStructure = structure;
        mDataSource = mStructure.contents;
        buildViewTypeMapping();
        // Example: three distinct view type strings give a count of 8, so later data may hold up
        // to eight distinct types (ints 0 to 7) before needSetAdapter turns true.
        currentViewTypeCount = vtMapping.size() + INTRINSIC_VIEWTYPE_COUNT;

    }

    public void refresh(DetailDescStructure structure) {
        mStructure = structure;
        mDataSource = mStructure.contents;
        buildViewTypeMapping();
        // Compares against the count fixed at construction: with 8 slots, nine distinct types set
        // the flag and eight clear it.
        if (currentViewTypeCount < vtMapping.size()) {
            viewTypeOverLength = true;
        } else {
            viewTypeOverLength = false;
        }
    }

    public boolean needSetAdapter() {
        return viewTypeOverLength;
    }

    private void buildViewTypeMapping() {
        vtMapping = new HashMap<String, Integer>();

        // Ints follow order of first appearance, so types A, B, A, C map to 0, 1, 0, 2; the map is
        // rebuilt on each call, so ints can change between refreshes.
        int viewType = 0;
        for (DescViewModel vm : mDataSource) {
            if (!vtMapping.containsKey(vm.getViewType())) {
                vtMapping.put(vm.getViewType(), viewType);
                viewType++;
            }
        }
    }

    public int getCount() {
        return mDataSource.size();
    }

    public Object getItem(int position) {
        return mDataSource.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public int getViewTypeCount() {
        return currentViewTypeCount;

    }

    public int getItemViewType(int position) {
        final DescViewModel item = mDataSource.get(position);
        final String viewType = item.getViewType();
        // A type missing from the map falls back to 0.
        return vtMapping.get(viewType) != null ? vtMapping.get(viewType) : 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        DescViewModel obj = mDataSource.get(position);
        if (convertView == null) {
            DescViewHolder<DescViewModel> viewHolder = factory.makeDescViewHolder(mContext, obj);
            if (viewHolder != null) {
                convertView = viewHolder.makeView(obj);
                if (convertView != null) {
                    convertView.setTag(viewHolder);
                } else {
                    convertView = new View(mContext);
                }
            } else {
                // Without a holder the row is an empty, untagged View, so the binding step below
                // skips it.
                convertView = new View(mContext);
            }

            // 设置layoutParam
            ViewGroup.LayoutParams lp = convertView.getLayoutParams();
            // Existing params are converted to AbsListView.LayoutParams, and missing ones default
            // to full width with wrapped height.
            if (lp == null) {
                lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            } else {
                lp = new AbsListView.LayoutParams(lp);
            }
            convertView.setLayoutParams(lp);

            // Blocking descendant focus keeps child views from taking focus away from the list
            // row.
            if (convertView instanceof ViewGroup) {
                ((ViewGroup) convertView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
        }

        Object tagObj = convertView.getTag();

        if (tagObj != null && tagObj instanceof DescViewHolder) {
            DescViewHolder<DescViewModel> immutableViewHolder = (DescViewHolder<DescViewModel>) tagObj;
            // A recycled holder is stopped before it is moved to its new position and given the
            // new model.
            immutableViewHolder.onStop();
            immutableViewHolder.setPosition(position);
            mLifeCycleObserverHashMap.put(position, immutableViewHolder);
            immutableViewHolder.bindData(obj);
        }

        return convertView;
    }

    public DescViewHolder getViewHolderByPosition(int position) {
        if (mLifeCycleObserverHashMap.containsKey(position)) {
            DescViewHolder viewHolder = mLifeCycleObserverHashMap.get(position);
            // Rejects a stale entry: a holder bound at 2 and then reused for 7 is still under key
            // 2 but reports position 7, so a lookup for 2 yields null.
            if (viewHolder.getPosition() == position) {
                return viewHolder;
            }
        }
        return null;
    }

    public ArrayList<DescViewHolder> getViewHolderList() {
        ArrayList<DescViewHolder> descViewHolders = new ArrayList<>();
        // Copies the map values, so a holder stored under several positions appears once per key.
        descViewHolders.addAll(mLifeCycleObserverHashMap.values());
        return descViewHolders;
    }
}
