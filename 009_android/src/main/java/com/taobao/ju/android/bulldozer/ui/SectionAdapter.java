package com.taobao.ju.android.bulldozer.ui;

import android.support.v7.widget.RecyclerView;

public abstract class SectionAdapter extends RecyclerView.Adapter {


    /**
     * Walks the sections in order, keeping a running end offset. With section counts 3 and 5,
     * position 4 misses [0,3), falls in [3,8) and becomes index 4-3=1 of section 1. Empty sections
     * have an empty range and are skipped.
     */
    @Override
    public int getItemViewType(int position) {
        int sectionCount = getSectionCount();
        int end = 0;
        int index = 0;
        while (index < sectionCount) {
            int count = getItemCount(index);
            end = end + count;
            if (position >= end - count && position < end) {
                int viewType = getItemViewType(index, position - (end - count));
                return viewType;
            }
            index = index + 1;
        }
        // Positions past the last section get view type 0.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is the flat position, so an item's id changes whenever items before it are added
        // or removed.
        return position;
    }

    public int getItemSpan(int position) {
        int sectionCount = getSectionCount();
        int end = 0;
        int index = 0;
        while (index < sectionCount) {
            int count = getItemCount(index);
            end = end + count;
            if (position >= end - count && position < end) {
                int spanSize = getItemSpan(index, position - (end - count));
                return spanSize;
            }
            index = index + 1;
        }
        // Out-of-range positions get span 2, the same fallback the grid's span lookup uses.
        return 2;
    }

    @Override
    public int getItemCount() {
        int result = 0;
        // Sums every section's count on each call, so the cost grows with the number of sections.
        for (int i = 0, sectionCount = getSectionCount(); i < sectionCount; i++) {
            result += getItemCount(i);
        }
        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int sectionCount = getSectionCount();
        int end = 0;
        int index = 0;
        while (index < sectionCount) {
            int count = getItemCount(index);
            end = end + count;
            if (position >= end - count && position < end) {
                onBindViewHolder(holder, index, position - (end - count));
                return;
            }
            // A position outside every section binds nothing.
            index = index + 1;
        }
    }

    public abstract int getItemViewType(int section, int i);

    public abstract int getItemSpan(int section, int i);

    public abstract int getItemCount(int section);

    public abstract int getSectionCount();

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int section, int position);


}
