/*
 * Backs a strip of filter previews in which each FilterEffect becomes a cell with its name and a
 * preview bitmap. The cell whose type equals the selected FilterType gets an orange border and the
 * rest get a transparent one. Every cell shares one click listener built from this adapter, and
 * each holder is stored as its view's tag so that a clicked view leads back to its holder.
 * setSelected and replace both rebind all cells, which is how the highlight moves.
 */
package com.taobao.android.pissarro.album.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.taobao.android.pissarro.album.entities.FilterEffect;
import com.taobao.android.pissarro.util.GPUImageFilterTools;
import com.taobao.android.pissarro.view.CircleImageView;
import com.taobao.ju.android.R;

import java.util.ArrayList;
import java.util.List;

public class BottomFilterAdapter extends RecyclerView.Adapter<BottomFilterAdapter.FilterViewHolder> {
    private List<FilterEffect> mFilterEffects = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Starts on NORMAL, so before any setSelected call the NORMAL cell, if there is one, is
     * highlighted.
     */
    private GPUImageFilterTools.FilterType mSelectedType = GPUImageFilterTools.FilterType.NORMAL;
    private View.OnClickListener mOnClickListener = new FilterClickListener(this);
    AdapterView.OnItemClickListener mOnItemClickListener;

    public BottomFilterAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void replace(List<FilterEffect> list) {
        // Keeps the caller's list itself, so later changes to that list show up here at the next
        // rebind.
        mFilterEffects = list;
        notifyDataSetChanged();
    }

    /**
     * Scans in list order and counts entries until the first one with the given type; with types
     * [NORMAL, A, B] and B asked for, it returns 2. If nothing matches, the count reaches the list
     * size.
     */
    public int getPosition(GPUImageFilterTools.FilterType filterType) {
        int position = 0;
        for (FilterEffect effect : mFilterEffects) {
            if (effect.getType().equals(filterType)) {
                break;
            } else {
                position++;
            }
        }
        return position;
    }

    public FilterEffect getItem(int pos) {
        return mFilterEffects.get(pos);
    }

    public void setSelected(GPUImageFilterTools.FilterType filterType) {
        mSelectedType = filterType;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.pissarro_bottom_filter_item, parent, false);
        FilterViewHolder holder = new FilterViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        FilterEffect effect = mFilterEffects.get(position);
        holder.mTextFilterName.setText(effect.getFilterName());
        holder.mImageView.setImageBitmap(effect.getEffectBitmap());
        // The border is set on both branches because holders are reused, and a recycled cell must
        // not keep the highlight of the item it showed before.
        if (effect.getType().equals(mSelectedType)) {
            holder.mImageView.setBorderColor(mContext.getResources().getColor(R.color.pissarro_orange));
        } else {
            holder.mImageView.setBorderColor(mContext.getResources().getColor(android.R.color.transparent));
        }
    }

    @Override
    public int getItemCount() {
        return mFilterEffects.size();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextFilterName;
        private CircleImageView mImageView;

        public FilterViewHolder(View itemView) {
            super(itemView);
            mTextFilterName = (TextView) itemView.findViewById(R.id.filter_name);
            mImageView = (CircleImageView) itemView.findViewById(R.id.filter_image);
            itemView.setTag(this);
            itemView.setOnClickListener(mOnClickListener);
        }
    }
}
