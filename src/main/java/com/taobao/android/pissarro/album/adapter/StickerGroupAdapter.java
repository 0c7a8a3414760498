/*
 * Lists paster groups as a row of named tabs, with one tab selected at a time. A tap goes through
 * StickerGroupClickListener to setSelected, which records the new index, rebinds every row so only
 * that tab is highlighted, and then notifies the registered listener. Group data is swapped as a
 * whole through replace.
 */
package com.taobao.android.pissarro.album.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.pissarro.album.entities.PasterGroup;
import com.taobao.ju.android.R;

import java.util.ArrayList;
import java.util.List;

public class StickerGroupAdapter extends RecyclerView.Adapter<StickerGroupAdapter.StickerGroupViewHolder> {
    private List<PasterGroup> mStickerGroups = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Starts at 0, so the first group is highlighted before any tap; replace leaves this value
     * unchanged.
     */
    private int mSelectedPosition = 0;
    private OnGroupSelectedListener mOnGroupSelectedListener;

    /**
     * 构造函数
     *
     * @param context context
     */
    public StickerGroupAdapter(Context context) {
        super();
        mInflater = LayoutInflater.from(context);
    }

    public void replace(List<PasterGroup> pasterGroups) {
        // The caller's list reference is kept, and notifyDataSetChanged rebinds every row with the
        // new groups.
        mStickerGroups = pasterGroups;
        notifyDataSetChanged();
    }

    public void setOnGroupSelectedListener(OnGroupSelectedListener listener) {
        mOnGroupSelectedListener = listener;
    }


    /**
     * 选中callback接口
     */
    public interface OnGroupSelectedListener {
        /**
         * 选中回调
         *
         * @param index index
         */
        void onGroupSelected(int index);
    }

    public void setSelected(int position) {
        // Selecting the index that is already selected does nothing, so the listener fires only on
        // a real change. For example, tapping tab 2 twice notifies it once.
        if (mSelectedPosition != position) {
            mSelectedPosition = position;
            // A full refresh is used because both the previously selected row and the new one
            // change their selected state.
            notifyDataSetChanged();
            if (mOnGroupSelectedListener != null) {
                mOnGroupSelectedListener.onGroupSelected(position);
            }
        }
    }

    @Override
    public StickerGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.pissarro_bottom_sticker_group_item, parent, false);
        return new StickerGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StickerGroupViewHolder holder, int position) {
        PasterGroup pasterGroup = mStickerGroups.get(position);
        holder.mTextView.setText(pasterGroup.getName());
        holder.mTextView.setSelected(position == mSelectedPosition);
        // The divider is hidden only on the last row, so with 3 groups rows 0 and 1 show it and
        // row 2 does not.
        holder.mDivider.setVisibility(position == mStickerGroups.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mStickerGroups.size();
    }

    public class StickerGroupViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;
        private View mDivider;
        private LinearLayout mStickerGroupLayout;

        public StickerGroupViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.group_image);
            mDivider = itemView.findViewById(R.id.divider);
            mStickerGroupLayout = (LinearLayout) itemView.findViewById(R.id.group_item);
            // Clicks are taken on the whole item layout rather than just the text, and the
            // listener is attached once per holder.
            mStickerGroupLayout.setOnClickListener(new StickerGroupClickListener(this, StickerGroupAdapter.this));
        }
    }
}
