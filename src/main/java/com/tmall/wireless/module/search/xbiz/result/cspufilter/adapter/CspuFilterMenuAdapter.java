/*
 * Shows a flat list of CspuItem entries as text rows with a right-hand selection icon and reports
 * taps to a CspuFilterSelected listener. Each bind recomputes an item's isSelected flag from
 * whether its name is a key in selectedMap, so the map, not the flag, decides how a freshly bound
 * row looks. A tap flips the flag and calls delete or selected with the item's name and value.
 * Call setData, setSelectedMap and setSelected before the list binds rows.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.CspuItem;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.window.CspuFilterSelected;

import java.util.List;
import java.util.Map;

public class CspuFilterMenuAdapter extends RecyclerView.Adapter<CspuFilterMenuViewHolder> {
    /**
     * May be null; getItemCount then returns 0, so onBindViewHolder never reads it.
     */
    List<CspuItem> data;
    public CspuFilterSelected selectedListener;
    /**
     * 被选中的key, value
     */
    private Map<String, String> selectedMap;

    public CspuFilterMenuAdapter() {
    }

    public void setSelectedMap(Map<String, String> selectedMap) {
        this.selectedMap = selectedMap;
    }

    public void setData(List<CspuItem> data) {
        this.data = data;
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
        // The isSelected flag is overwritten here on every bind, so a state set by a tap lasts
        // only until the row is rebound, unless the map's keys change to match.
        final CspuItem cspuItem = data.get(position);

        // 1. 通过第一层解析初步判断是是否被选中了
        if (selectedMap != null && selectedMap.containsKey(cspuItem.name)) {
            // Only the presence of the name as a key counts; the mapped value is never read.
            cspuItem.isSelected = true;
            setSelectedState(holder, cspuItem.isSelected);
        } else {
            cspuItem.isSelected = false;
            setSelectedState(holder, cspuItem.isSelected);
        }

        holder.textView.setText(cspuItem.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is first painted in the opposite of the current flag. With a listener
                // set, the flag is then flipped, repainted and reported: delete when it was
                // selected, selected otherwise. With no listener the flag keeps its old value
                // while the row shows the flipped paint.
                setSelectedState(holder, !cspuItem.isSelected);
                if (cspuItem.isSelected) {
                    if (selectedListener != null) {
                        cspuItem.isSelected = false;
                        setSelectedState(holder, cspuItem.isSelected);
                        selectedListener.delete(cspuItem.name, cspuItem.value);
                    }
                } else {
                    if (selectedListener != null) {
                        cspuItem.isSelected = true;
                        setSelectedState(holder, cspuItem.isSelected);
                        setSelectedState(holder, cspuItem.isSelected);
                        selectedListener.selected(cspuItem.name, cspuItem.value);
                    }
                }

            }
        });
    }

    public void setSelectedState(CspuFilterMenuViewHolder holder, boolean selected) {
        if (selected) {
            // Selected rows get opaque red text and a visible icon; unselected rows get dark text
            // and a GONE icon, which takes no layout space.
            holder.textView.setTextColor(0xffff0000);
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.textView.setTextColor(0xff051b28);
            holder.imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (data == null || data.size() == 0) {
            return 0;
        }
        return data.size();
    }
}
