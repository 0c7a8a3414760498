/*
 * RecyclerView adapter for the recorded-item list: it holds a list of JuItemSummary and builds
 * small-item view holders that receive the context and the fragment's long-click listener. It then
 * binds each position's item to its holder. setData and addData both ignore empty lists.
 */
package com.taobao.ju.android.ui.myju;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.myju.viewholder.RecordedItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecordedItemListAdapter extends RecyclerView.Adapter<RecordedItemViewHolder> {

    private List<JuItemSummary> mItems = new ArrayList<JuItemSummary>();
    private RecordedItemListFragment.ItemLongClickListener mItemLongClickListener;

    Context context;

    public RecordedItemListAdapter(Context context, RecordedItemListFragment.ItemLongClickListener mItemLongClickListener){
        this.context=context;
        this.mItemLongClickListener=mItemLongClickListener;
    }

    @Override
    public RecordedItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(
                viewGroup.getContext()).inflate(R.layout.jhs_li_item_small, viewGroup, false);
        return new RecordedItemViewHolder(context, view, mItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecordedItemViewHolder viewHolder, int i) {
        // An index past the list leaves the holder showing whatever it bound before.
        if (mItems.size()>i){
            viewHolder.bind(mItems.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size() > 0 ? mItems.size() : 0;
    }

    public void setData(List<JuItemSummary> data) {
        if(data.size()>0){
            // Keeps the caller's list itself, so later addData calls also grow that list; an empty
            // list keeps the current items on screen.
            this.mItems = data;
        }
    }

    public void addData(List<JuItemSummary> data){
        if(data.size()>0){
            this.mItems.addAll(data);
        }
    }

    public List<JuItemSummary> getData(){
        return this.mItems;
    }

}
