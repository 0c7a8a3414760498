/*
 * Shows a flat list of CspuSubItem price options, each row with its desc, a percent line rendered
 * from HTML, a divider and a selection icon. A tap first clears the selected flag of every other
 * option and asks for a full rebind, then flips the tapped option and reports desc and argValue to
 * the CspuFilterSelected listener, so after any tap at most one option is flagged. Unlike setData
 * in the single-type adapter, setData here keeps whatever selected flags the items already carry.
 * selectedMap is stored but not read by the code here.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.CspuSubItem;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.window.CspuFilterSelected;

import java.util.List;
import java.util.Map;

/**
 * data为价格维度
 */
public class CspuFilterMenuAdapterPrice extends RecyclerView.Adapter<CspuFilterMenuAdapterPrice.ThisViewHolder> {
    /**
     * Must be non-null whenever rows exist; resetExcept iterates it directly.
     */
    public List<CspuSubItem> data;
    public CspuFilterSelected selectedListener;
    /**
     * 被选中的key, value
     */
    public Map<String, Object> selectedMap;
    public CspuFilterMenuAdapterPrice() {
    }

    public void setSelectedMap(Map<String, Object> selectedMap) {
        this.selectedMap = selectedMap;
    }

    public void setData(List<CspuSubItem> data) {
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
    public ThisViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tm_search_cspu_filter_select_item_price, parent, false);
        return new ThisViewHolder(view);
    }

    /**
     * Compares by identity, so only the exact object passed keeps its flag; equal-looking copies
     * are cleared. notifyDataSetChanged then asks for every visible row to be rebound, which
     * repaints the cleared ones from their flags.
     */
    protected void resetExcept(CspuSubItem subItem) {
        for (CspuSubItem item : data) {
            if (item != subItem) {
                item.selected = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ThisViewHolder holder, int position) {
        final CspuSubItem subItem = data.get(position);

        // Painted from the stored flag, which this adapter never resets on its own outside a tap.
        setSelectedState(holder, subItem.selected);

        holder.textView.setText(subItem.desc);
        holder.chooseInfo.setText(android.text.Html
                .fromHtml(subItem.percent + "<small>" + subItem.percentText + "</small>"));

        // The first row has no divider above it; every later row shows one.
        if(position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Others are cleared before the tapped item is flipped; the rebind asked for in
                // resetExcept runs on a later layout pass, so it sees the tapped item's new flag.
                // Example: A selected, tap B, so A is cleared, B is set and selected(B) is called;
                // tap B again, so B is cleared and delete(B) is called.
                resetExcept(subItem);
                setSelectedState(holder, !subItem.selected);
                // With no listener set, the tapped flag stays as it was and only the other options
                // are cleared.
                if (subItem.selected) {
                    if (selectedListener != null) {
                        subItem.selected = false;
                        setSelectedState(holder, false);
                        selectedListener.delete(subItem.desc, subItem.argValue);
                    }
                } else {
                    if (selectedListener != null) {
                        subItem.selected = true;
                        setSelectedState(holder, true);
                        setSelectedState(holder, subItem.selected);
                        selectedListener.selected(subItem.desc, subItem.argValue);
                    }
                }

            }
        });
    }

    public void setSelectedState(ThisViewHolder holder, boolean selected) {
        if (selected) {
            // Selected: red text and percent line with a visible icon; unselected: dark text, grey
            // percent line and an INVISIBLE icon that keeps its space.
            holder.textView.setTextColor(0xffff0000);
            holder.chooseInfo.setTextColor(0xffff0000);
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.textView.setTextColor(0xff051b28);
            holder.chooseInfo.setTextColor(0xff999999);
            holder.imageView.setVisibility(View.INVISIBLE);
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

    /**
     * Caches the four views of the price row layout, looked up once per created row.
     */
    public static class ThisViewHolder extends RecyclerView.ViewHolder {
        public TextView textView; // 内容
        public ImageView imageView; // 右侧选择图标
        public TextView chooseInfo;
        public View divider;

        public ThisViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tm_search_cspu_filter_item_txt);
            chooseInfo = (TextView) itemView.findViewById(R.id.tm_search_cspu_filter_item_price_choose_info);
            imageView = (ImageView) itemView.findViewById(R.id.tm_search_cspu_filter_item_img);
            divider = itemView.findViewById(R.id.tm_search_prefilter_price_divider);
        }
    }
}
