/*
 * Lays out a size chart as a row of columns. Each item is a nested vertical RecyclerView driven by
 * a new SizeChartViewColumnAdapter for one SizeChartItemModel. A column is as wide as the larger
 * of the configured width and a width derived from its longest text, and as tall as the value
 * given to setHeight. The recommended row index is pushed to every column on rebind.
 */
package com.taobao.android.detail.kit.view.adapter.desc;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.detail.kit.view.holder.desc.ChartDimens;
import com.taobao.android.detail.sdk.model.network.size.SizeChartItemModel;

import java.util.ArrayList;

public class SizeChartViewAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private ArrayList<SizeChartItemModel> mDataList;
    private int itemWidth = ChartDimens.DEFAULT_WIDTH;
    /**
     * Stays 0 until setHeight is called; setItemSize applies it on each bind.
     */
    private int itemHeight;
    /**
     * -1 matches no position, so no row is highlighted until recLine is called.
     */
    private int mRecLine = -1;

    public SizeChartViewAdapter(Context context, ArrayList<SizeChartItemModel> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    /**
     * Neither setter notifies; new sizes take effect on the next bind.
     */
    public void setWidth(int width) {
        itemWidth = width;
    }

    public void setHeight(int height) {
        itemHeight = height;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // MATCH_PARENT is only the initial size; onBindViewHolder overwrites width and height
        // through setItemSize.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RecyclerView columnView = new RecyclerView(mContext);
        columnView.setLayoutParams(layoutParams);
        // Turns off the overscroll edge effect on each column.
        columnView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        BodyViewHolder bodyViewHolder = new BodyViewHolder(columnView);
        holder = bodyViewHolder;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BodyViewHolder) {
            // maxLength 4 gives 4 × DEFAULT_TEXT_SIZE plus twice DEFAULT_TEXT_PADDING; itemWidth
            // is used only when it is larger.
            int maxWidth = getMaxWidth(position);
            int finalWidth;
            if (itemWidth > maxWidth) {
                finalWidth = itemWidth;
            } else {
                finalWidth = maxWidth;
            }
            setItemSize(holder.itemView, finalWidth, itemHeight);
            BodyViewHolder viewHolder = (BodyViewHolder) holder;
            RecyclerView recyclerView = viewHolder.getColumnView();
            // Each bind builds a fresh layout manager and column adapter, so a rebind fully
            // rebuilds the column with the current width and mRecLine.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            SizeChartViewColumnAdapter adapter = new SizeChartViewColumnAdapter(mContext, mDataList.get(position));
            adapter.setWidth(finalWidth);
            adapter.setTitleDecoration(true);
            // The recommended row is marked without its tag in this chart.
            adapter.recLine(mRecLine, false);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return BODY_TYPE;
    }

    protected void setItemSize(View item, int width, int height) {
        ViewGroup.LayoutParams lp = item.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        item.setLayoutParams(lp);
    }

    protected int getMaxWidth(int position) {
        int width;
        try {
            // Any failure, such as a null list or item, falls back to DEFAULT_WIDTH.
            width = mDataList.get(position).maxLength * ChartDimens.DEFAULT_TEXT_SIZE + ChartDimens.DEFAULT_TEXT_PADDING + ChartDimens.DEFAULT_TEXT_PADDING;
        } catch (Exception e) {
            width = ChartDimens.DEFAULT_WIDTH;
        }
        return width;
    }

    private static final int BODY_TYPE = 0;

    public class BodyViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView columnView;

        public BodyViewHolder(RecyclerView cView) {
            super(cView);
            columnView = cView;
        }

        public RecyclerView getColumnView() {
            return columnView;
        }
    }

    /**
     * Rebinds every column so each new column adapter picks up the row; the index counts the title
     * as position 0.
     */
    public void recLine(int recLine) {
        mRecLine = recLine;
        notifyDataSetChanged();
    }

}
