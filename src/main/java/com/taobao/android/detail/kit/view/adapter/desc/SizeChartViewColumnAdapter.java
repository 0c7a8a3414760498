/*
 * Renders one size-chart column as a vertical list. Position 0 is the title cell, with an optional
 * tip and divider, and the positions after it hold the item's row values. Every cell gets the same
 * width, the larger of the set width and one derived from maxLength, and a fixed DEFAULT_HEIGHT.
 * Striping comes from AbsRecyclerViewAdapter, and the cell at mRecLine is drawn as the recommended
 * row.
 */
package com.taobao.android.detail.kit.view.adapter.desc;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.desc.ChartDimens;
import com.taobao.android.detail.protocol.config.LogUtil2;
import com.taobao.android.detail.sdk.model.network.size.SizeChartItemModel;

public class SizeChartViewColumnAdapter extends AbsRecyclerViewAdapter {

    private final int TYPE_TITLE = 0;
    private final int TYPE_DATA = 1;
    private SizeChartItemModel mData;
    /**
     * Separate from the base class's spanCount, which stays 1 unless setSpanCount is called, so
     * base striping alternates cell by cell: 0 DUAL, 1 SINGULAR, 2 DUAL.
     */
    private int spanCount = 0;
    private int itemWidth = ChartDimens.DEFAULT_WIDTH;
    private int mRecLine = -1;
    private boolean mNeedTag;
    private boolean titleDecoration;

    public SizeChartViewColumnAdapter(Context context, SizeChartItemModel data) {
        super(context);
        mData = data;
        // Count is rowData plus one title cell, so three values give 4 items; a null model or
        // rowData is logged and leaves the count at 0, so the column is empty.
        try {
            //1:为标题处的数据
            spanCount = mData.rowData.size() + 1;
        } catch (Exception e) {
            LogUtil2.printStackTrace(e);
        }

    }

    public void setWidth(int width) {
        itemWidth = width;
    }

    /**
     * Unlike setWidth, this notifies, so the divider updates at once.
     */
    public void setTitleDecoration(boolean titleDecoration) {
        this.titleDecoration = titleDecoration;
        notifyDataSetChanged();
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        // Position 0 is the only TYPE_TITLE position; every other position gets the body layout.
        if (i == TYPE_TITLE) {
            viewHolder = new TitleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.detail_desc_measures_title_item, null));
        } else {
            View view = View.inflate(viewGroup.getContext(), R.layout.detail_include_desc_size_chart_title_column, null);
            viewHolder = new BodyViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Stripe first; the recommended row then replaces that background with its drawable.
        super.onBindViewHolder(viewHolder, position);
        if (viewHolder instanceof BodyViewHolder) {
            ((BodyViewHolder) viewHolder).textView.setText(getData(position));
            // mRecLine is an adapter position, so 1 is the first value row; 0 lands on the title
            // holder and highlights nothing, and -1 matches nothing.
            if (mRecLine == position) {
                ((BodyViewHolder) viewHolder).recommendTag.setVisibility(mNeedTag ? View.VISIBLE : View.GONE);
                viewHolder.itemView.setBackgroundResource(R.drawable.detail_size_chart_recommend_line_bg);
                ((BodyViewHolder) viewHolder).divTop.setVisibility(View.VISIBLE);
                ((BodyViewHolder) viewHolder).divBottom.setVisibility(View.VISIBLE);
            }

        } else if (viewHolder instanceof TitleViewHolder) {
            TitleViewHolder holder = (TitleViewHolder) viewHolder;
            holder.getTextView().setText(getData(position));
            // The tip is only made visible, and only when the model has one.
            if (!TextUtils.isEmpty(mData.tip)) {
                TextView tipView = holder.getTipView();
                tipView.setText(mData.tip);
                tipView.setVisibility(View.VISIBLE);
            }
            if (titleDecoration) {
                holder.getDividerView().setVisibility(View.VISIBLE);
            } else {
                holder.getDividerView().setVisibility(View.GONE);
            }
        }
        int maxWidth = getMaxWidth();
        //强制显示一定的宽度
        int finalWidth = itemWidth > maxWidth ? itemWidth : maxWidth;
        setItemSize(viewHolder.itemView, finalWidth);
    }

    @Override
    public int getItemCount() {
        return spanCount;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? TYPE_TITLE : TYPE_DATA;
    }

    protected void setItemSize(View item, int width) {
        // Height is always DEFAULT_HEIGHT, whatever width is passed.
        int height = ChartDimens.DEFAULT_HEIGHT;
        ViewGroup.LayoutParams lp = item.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        item.setLayoutParams(lp);
    }


    protected String getData(int position) {
        // Initial value, so any failure below returns it instead of throwing.
        String data = "";
        try {
            if (position == 0) {
                //title
                data = mData.title;
            } else {
                //去掉标题的正常展示
                int index = position % spanCount - 1;
                // For positions 1 to spanCount - 1 the modulo leaves the position unchanged, so
                // index is position - 1: with rowData S, M, L, position 2 reads index 1.
                data = mData.rowData.get(index);
            }
        } catch (Exception e) {
            LogUtil2.printStackTrace(e);
        }
        return data;
    }

    protected int getMaxWidth() {
        int width;
        try {
            //给Padding留出DEFAULT_TEXT_PADDING大小。
            width = mData.maxLength * ChartDimens.DEFAULT_TEXT_SIZE + ChartDimens.DEFAULT_TEXT_PADDING + ChartDimens.DEFAULT_TEXT_PADDING;
        } catch (Exception e) {
            // Used when the computation throws, such as with a null mData.
            width = ChartDimens.DEFAULT_WIDTH;
        }
        return width;
    }

    /**
     * Holds the value text plus the recommend tag and the two dividers shown on the recommended
     * row.
     */
    public class BodyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public TextView recommendTag;
        public View divTop;
        public View divBottom;

        public BodyViewHolder(View itemView) {
            super(itemView);
            recommendTag = (TextView) itemView.findViewById(R.id.tv_desc_size_chart_recommend);
            textView = (TextView) itemView.findViewById(R.id.tv_desc_size_chart_item);
            divTop = itemView.findViewById(R.id.v_detail_size_chart_top_div);
            divBottom = itemView.findViewById(R.id.v_detail_size_chart_bottom_div);
        }

        public TextView getTextView() {
            return textView;
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private TextView tip;
        private View divider;

        public TitleViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.item_tv);
            tip = (TextView) itemView.findViewById(R.id.tip);
            divider = itemView.findViewById(R.id.divider);
        }

        public TextView getTextView() {
            return textView;
        }

        public TextView getTipView() {
            return tip;
        }

        public View getDividerView() {
            return divider;
        }
    }

    /**
     * Sets the highlighted position and whether its tag shows, then rebinds every cell.
     */
    public void recLine(int recLine, boolean isNeedTag) {
        mRecLine = recLine;
        mNeedTag = isNeedTag;
        notifyDataSetChanged();
    }

}
