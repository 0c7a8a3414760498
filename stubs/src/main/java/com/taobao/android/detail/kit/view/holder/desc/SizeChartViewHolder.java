// Stand-in for the detail kit's SizeChartViewHolder: the description's size chart, a column for each entry of its data, drawn by the kit's SizeChartViewAdapter.
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.android.detail.kit.view.adapter.desc.SizeChartViewAdapter;
import com.taobao.android.detail.sdk.model.network.size.SizeChartItemModel;
import com.taobao.android.detail.sdk.vmodel.desc.SizeChartViewModel;

public class SizeChartViewHolder extends AbstractDescHolder<SizeChartViewModel> {

    private RecyclerView chart;

    public SizeChartViewHolder(Activity context) {
        super(context);
    }

    @Override
    protected View createView(SizeChartViewModel data) {
        chart = new RecyclerView(activity);
        chart.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        return chart;
    }

    @Override
    protected void updateView(SizeChartViewModel data) {
        int rows = 0;
        for (SizeChartItemModel column : data.sizeChartData) {
            rows = Math.max(rows, column.rowData == null ? 0 : column.rowData.size());
        }
        SizeChartViewAdapter adapter = new SizeChartViewAdapter(activity, data.sizeChartData);
        adapter.setHeight((rows + 1) * ChartDimens.DEFAULT_HEIGHT);
        chart.setAdapter(adapter);
    }

    @Override
    protected boolean shouldHide(SizeChartViewModel data) {
        return data.sizeChartData == null || data.sizeChartData.isEmpty();
    }
}
