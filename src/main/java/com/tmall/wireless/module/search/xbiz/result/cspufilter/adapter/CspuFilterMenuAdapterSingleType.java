/*
 * Shows a flat list of CspuSubItem entries by displayName, using the shared row layout and
 * CspuFilterMenuViewHolder, and lets any number of entries be flagged at once. setData clears
 * every item's selected flag, so each new list starts with nothing selected. A tap flips the
 * tapped item's flag and repaints it when a listener is set, but the handler calls no listener
 * method. selectedMap is stored but not read here.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.CspuSubItem;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.window.CspuFilterSelected;

import java.util.List;
import java.util.Map;

public class CspuFilterMenuAdapterSingleType extends RecyclerView.Adapter<CspuFilterMenuViewHolder> {
    List<CspuSubItem> data;
    public CspuFilterSelected selectedListener;
    /**
     * 被选中的key, value
     */
    public Map<String, Object> selectedMap;

    public CspuFilterMenuAdapterSingleType() {
    }

    public void setSelectedMap(Map<String, Object> selectedMap) {
        this.selectedMap = selectedMap;
    }

    public void setData(List<CspuSubItem> data) {
        this.data = data;
        // A null list leaves nothing to clear; the flags are written on the caller's own objects.
        if (data != null) {
            for (CspuSubItem subItem : data) {
                subItem.selected = false;
            }
        }
    }

    public void setSelected(CspuFilterSelected selectedListener) {
        this.selectedListener = selectedListener;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public CspuFilterMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tm_search_cspu_filter_select_item, parent, false);
        return new CspuFilterMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CspuFilterMenuViewHolder holder, int position) {
        final CspuSubItem subItem = data.get(position);

        // Painted from the flag cleared in setData, so new rows start unselected until tapped.
        setSelectedState(holder, subItem.selected);

        holder.textView.setText(subItem.displayName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paints the opposite state first; the flag itself changes only when
                // selectedListener is non-null, and then it is flipped and repainted in the same
                // state.
                setSelectedState(holder, !subItem.selected);
                if (subItem.selected) {
                    if (selectedListener != null) {
                        subItem.selected = false;
                        setSelectedState(holder, subItem.selected);
                    }
                } else {
                    if (selectedListener != null) {
                        subItem.selected = true;
                        setSelectedState(holder, subItem.selected);
                        setSelectedState(holder, subItem.selected);
                    }
                }

            }
        });
    }

    public void setSelectedState(CspuFilterMenuViewHolder holder, boolean selected) {
        if (selected) {
            // Selected: red text and visible icon; unselected: dark text and a GONE icon that
            // takes no layout space.
            holder.textView.setTextColor(0xffff0000);
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.textView.setTextColor(0xff051b28);
            holder.imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (data == null || data.size() == 0) {
            return 0;
        }
        return data.size();
    }
}
