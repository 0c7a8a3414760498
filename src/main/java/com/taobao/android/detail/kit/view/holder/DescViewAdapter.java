/*
 * Supplies list rows for the description section of a DescContainer, through methods shaped like
 * Android's list adapter contract. A view type index maps each distinct view-type string to a
 * small int. On first creation, getView asks ViewHolderFactoryManager for a holder and stores it
 * in the view's tag, then binds the item on every call. Holders are recorded by the position they
 * last bound, so callers can reach the holder now showing a position. refresh swaps in new
 * contents and reports through needSetAdapter whether the type count fixed at construction is too
 * small.
 */
package com.taobao.android.detail.kit.view.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.taobao.android.detail.kit.view.factory.manager.ViewHolderFactoryManager;
import com.taobao.android.detail.kit.view.holder.desc.AbstractDescHolder;
import com.taobao.android.detail.sdk.structure.desc.DescContainer;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DescViewAdapter {
    private Activity activity;
    private DescContainer data;
    private List<BaseDesc> contentList;
    private HashMap<String, Integer> indexByViewType;
    private ViewHolderFactoryManager viewHolderFactory;
    /**
     * A holder reused for a new position also stays under its old key, so an entry may point to a
     * holder that now shows another position.
     */
    private HashMap<Integer, AbstractDescHolder> viewHoldersByPosition = new HashMap();
    private boolean needSetAdapterFlag = false;

    private int viewTypeCount;

    public DescViewAdapter(Activity activity, DescContainer data) {
        this.viewHolderFactory = ViewHolderFactoryManager.getInstance();
        this.activity = activity;
        this.data = data;
        this.contentList = this.data.contents;

        this.buildViewTypeIndex();
        // The count is fixed here with five spare slots and refresh never changes it, so three
        // distinct types give a count of 8.
        viewTypeCount = indexByViewType.size() + 5;
    }

    public void refresh(DescContainer data) {
        this.data = data;
        this.contentList=this.data.contents;
        this.buildViewTypeIndex();

        // The comparison is against the count from construction: built with 3 types (count 8), a
        // refresh with 9 distinct types sets the flag, and one with 8 clears it.
        if (viewTypeCount<indexByViewType.size()){
            this.needSetAdapterFlag=true;
        }else {
            this.needSetAdapterFlag=false;
        }
    }

    public boolean needSetAdapter(){
        return this.needSetAdapterFlag;
    }

    private void buildViewTypeIndex() {
        this.indexByViewType = new HashMap<>();
        int index = 0;
        for (BaseDesc desc : contentList) {
            // Indexes are assigned in first-seen order, so types A, B, A, C map to 0, 1, 2.
            if (!indexByViewType.containsKey(desc.getViewType())) {
                indexByViewType.put(desc.getViewType(), index);
                index++;
            }
        }
    }

    public int getCount() {
        return this.contentList.size();
    }

    public Object getItem(int position) {
        return contentList.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public int getViewTypeCount() {
        return viewTypeCount;
    }

    public int getItemViewType(int position) {
        String viewType = contentList.get(position).getViewType();
        return indexByViewType.get(viewType) != null ? indexByViewType.get(viewType) : 0;
    }

    public View getView(int position, View view, ViewGroup parent) {
        BaseDesc desc = contentList.get(position);

        if (view == null) {
            //没有缓存的情况下
            AbstractDescHolder<BaseDesc> viewHolder = viewHolderFactory.makeDescViewHolder(activity, desc);
            if (viewHolder != null) {
                view = viewHolder.makeView(desc);
                //如果holder的初次绑定返回了null则返回一个空view
                if (view != null) {
                    view.setTag(viewHolder);
                } else {
                    view = new View(activity);
                }
            } else {
                //holder不存在，则返回一个空view
                view = new View(activity);
            }

            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                // The list needs AbsListView layout params: missing params default to full width
                // and wrapped height, and existing ones are copied into that type.
                params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        AbsListView.LayoutParams.WRAP_CONTENT);
            } else {
                params = new AbsListView.LayoutParams(params);
            }
            view.setLayoutParams(params);

            if (view instanceof ViewGroup) {
                ((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
        }

        Object tag = view.getTag();
        if (tag != null && tag instanceof AbstractDescHolder) {
            AbstractDescHolder viewHolder = (AbstractDescHolder) tag;
            // Each bind, including rebinding a recycled view to a new position, first stops the
            // holder and records its new position before binding the item.
            viewHolder.onStop();
            viewHolder.setPosition(position);
            viewHoldersByPosition.put(position, viewHolder);
            //ListView中复用的逻辑都是在bind中做的
            viewHolder.bindData(desc);
        }

        return view;
    }


    public AbstractDescHolder getViewHolderByPosition(int position) {
        if (viewHoldersByPosition.containsKey(position)) {
            AbstractDescHolder viewHolder = viewHoldersByPosition.get(position);
            // Returns a holder only if it still shows this position, since recycling can move a
            // holder elsewhere.
            if (viewHolder.getPosition() == position) {
                return viewHolder;
            }
        }
        return null;

    }

    public ArrayList<AbstractDescHolder> getViewHolderList() {
        ArrayList<AbstractDescHolder> holderList = new ArrayList<>();
        holderList.addAll(viewHoldersByPosition.values());
        return holderList;
    }
}
