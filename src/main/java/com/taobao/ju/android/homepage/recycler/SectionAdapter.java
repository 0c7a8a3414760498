/*
 * Flattens an ordered list of Section objects into one RecyclerView adapter, where each section
 * owns a contiguous run of positions. A flat position is mapped to its section and local position
 * by walking the sections' counts, and the result is cached until refresh or setSections clears
 * it. View types are learned from sections in getItemViewType and remembered so onCreateViewHolder
 * can inflate their layouts. Each bound holder is kept in a set so lifecycle and scroll-state
 * events can be forwarded to all of them.
 */
package com.taobao.ju.android.homepage.recycler;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap;
import com.taobao.ju.android.common.widget.recycler.ViewType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Section adapter
 *
 */
public class SectionAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Section item
     *
     */
    public static class SectionItem extends RecyclerDataMap.ItemInfo{

        /**
         * Section that owns the item; position is the index inside that section, while
         * inListPosition holds the flat adapter position.
         */
        public Section section;
        /**
         * 在section中的位置
         */
        public int position;
        /**
         * 创建item
         *
         * @param section Section
         * @param position position
         */
        public SectionItem(Section section,int position){
            this.section = section;
            this.position = position;
        }
    }

    private final Context mContext;

    private List<Section> mSections = new ArrayList<Section>();

    /**
     * Flat position to SectionItem cache, which also stores null for positions outside every
     * section; it goes stale whenever a section's count changes, so refresh must be called then.
     */
    private SparseArrayCompat<SectionItem> mPositionCache = new SparseArrayCompat<SectionItem>();

    /**
     *  存储holders
     */
    private Set<BaseViewHolder> mViewHolders = new HashSet<BaseViewHolder>();

    /**
     * Filled by getItemViewType; RecyclerView asks for a position's type before creating a holder
     * for it, which is how onCreateViewHolder finds the ViewType here.
     */
    private SparseArrayCompat<ViewType> mViewTypes = new SparseArrayCompat<ViewType>();

    private int mScrollState;

    /**
     * 创建 SectionAdapter
     *
     * @param context contxt
     */
    public SectionAdapter(Context context){
        mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewType temp = mViewTypes.get(viewType);
        BaseViewHolder viewHolder = null;
        if(temp != null){
            int layoutId = temp.getLayoutId();
            View view = LayoutInflater.from(mContext).inflate(layoutId, parent,false);
            viewHolder = temp.getViewHolder(mContext,parent,view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder vh, int position) {
        // Holders are added on every bind and removed only in onDestroy, so the set keeps every
        // holder ever bound, including recycled ones.
        mViewHolders.add(vh);
        RecyclerDataMap.ItemInfo item = getItemInSection(position);
        if(item != null){
            // The holder receives the item object, its flat position, the SectionItem with section
            // and local index, and the optional extra bundle.
            vh.bind(item.object,position,item,getExtralBundle());
        }
    }

    /**
     * 获取额外的bundle
     *
     * @return extra bundle
     */
    public Bundle getExtralBundle(){
        return null;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : mSections) {
            count += section.getCount();
        }
        return count;
    }

    /**
     * 获取所在位置的item占的列数
     *
     * @param position postion
     * @return lie shu
     */
    public int getItemSpan(int position){
        SectionItem itemTemp = getItemInSection(position);
        // Span comes from the owning section's ViewType at the local index; position must lie
        // inside some section.
        return itemTemp.section.getViewType(itemTemp.position).getSpane();
    }

    @Override
    public int getItemViewType(int position) {
        SectionItem temp = getItemInSection(position);
        ViewType type = temp.section.getViewType(temp.position);
        // The latest ViewType seen for a code replaces any earlier one and is the one used when
        // holders of that code are created.
        mViewTypes.put(type.getType(), type);
        return type.getType();
    }

    /**
     * 获取在section中的location
     *
     * @param position position
     * @return SectionItem
     */
    public SectionItem getItemInSection(int position) {
        // Example: with section counts 3 and 5, position 4 skips the first range 0 to 3, falls in
        // the second range 3 to 8, and maps to local position 1 of the second section.
        SectionItem item = mPositionCache.get(position);
        if (item == null) {
            int start = 0;
            Object object = null;
            for (Section section : mSections) {
                int end = start + section.getCount();
                if (position >= start && position < end) {
                    object = section.getItem(position - start);
                    item = new SectionItem(section,position-start);
                    item.inListPosition = position;
                    item.object = object;
                    break;
                }
                start = end;
            }
            // Caches a miss as well, so an out-of-range position keeps returning null until the
            // cache is cleared.
            mPositionCache.put(position,item);
        }
        return item;

    }

    /**
     * 设置sections
     *
     * @param sections sections
     */
    public void setSections(List<Section> sections) {
        mSections.clear();
        mSections.addAll(sections);
        refresh();
    }

    /**
     *  刷新
     */
    public void refresh() {
        // Clears the cache before notifying, because RecyclerView re-queries positions against the
        // new section counts.
        mPositionCache.clear();
        notifyDataSetChanged();
    }

    /**
     * 根据viewposition
     *
     * @param startPosition postion
     * @param endPosition  endPositon
     * @return Set
     */
    public Set<Section> findSections(int startPosition,int endPosition){
        Set<Section> sections = new HashSet<Section>();
        // Both ends are inclusive; a section spanning several positions appears once in the set.
        for (int i = startPosition; i <= endPosition; i++) {
            SectionItem item = getItemInSection(i);
            if(item != null && item.section != null){
                sections.add(item.section);
            }
        }
        return sections;
    }

    /**
     * 根据Section的获取startPosition,endPosition
     *
     * @param section section
     * @return find section range
     */
    public int[] findSectionRange(Section section){
        // Returns start inclusive and end exclusive, such as {3, 8} for the second section in the
        // example above, or null when the section is not in the list; matching is by identity.
        int[] sectionRange = null;
        int start = 0;
        for (Section item : mSections){
            int end = start+item.getCount();
            if(section == item){
                sectionRange = new int[]{start,end};
                break;
            }
            start = end;
        }
        return sectionRange;
    }

    /**
     * 同步生命周期
     */
    public void onResume(){
        if(mViewHolders != null){
            for (BaseViewHolder holder :mViewHolders){
                holder.onResume();
            }
        }
    }

    /**
     * 同步生命周期
     */
    public void onStop(){
        if(mViewHolders != null){
            for (BaseViewHolder holder :mViewHolders){
                holder.onStop();
            }
        }
    }

    /**
     * 同步生命周期
     */
    public void onPause(){
        if(mViewHolders != null){
            for (BaseViewHolder holder :mViewHolders){
                holder.onPause();
            }
        }
    }

    /**
     * 同步生命周期
     */
    public void onDestroy(){
        if(mViewHolders != null){
            for (BaseViewHolder holder :mViewHolders){
                holder.onDestroy();
            }
            mViewHolders.clear();
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        holder.onViewRecycled();
    }

    /**
     *  同步生命周期
     *
     * @param state state
     */
    public void onScrollStateChanged(int state){
        // The latest state is kept, then passed to every holder in the set, on screen or not.
        mScrollState = state;
        if(mViewHolders != null){
            for (BaseViewHolder holder :mViewHolders){
                holder.onScrollStateChanged(state);
            }
        }
    }

    /**
     * 获取Vh
     *
     * @return Set BaseViewHolder
     */
    public Set<BaseViewHolder> getViewHoldes(){
        // Returns the adapter's own set, not a copy, so caller changes affect lifecycle
        // forwarding.
        return mViewHolders;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onViewAttachedToWindow(holder.itemView);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onViewDetachedFromWindow(holder.itemView);
    }
}
