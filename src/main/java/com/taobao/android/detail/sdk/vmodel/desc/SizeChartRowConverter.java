/*
 * Turns one JSON object from a size chart's column data into a SizeChartItemModel, converting its
 * rowData array cell by cell with SizeChartCellConverter.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.network.size.SizeChartItemModel;
import com.taobao.android.detail.sdk.utils.DataUtils;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class SizeChartRowConverter implements EntryConverter {
    final SizeChartViewModel chart;

    SizeChartRowConverter(SizeChartViewModel chart) {
        this.chart = chart;
    }

    @Override
    public Object convert(final Object object) {
        return toChartItem(object);
    }

    public SizeChartItemModel toChartItem(Object object) {
        // Each entry must be a JSONObject, otherwise the cast throws.
        JSONObject jsonObject = (JSONObject) object;
        SizeChartItemModel item = new SizeChartItemModel();
        item.title = jsonObject.getString("title");
        item.tip = jsonObject.getString("tip");
        item.maxLength = jsonObject.getInteger("maxLength");
        // A new cell converter is made for every row, linked back to this row converter.
        item.rowData = DataUtils.convertJSONArray(jsonObject.getJSONArray("rowData"),
                new SizeChartCellConverter(this));
        return item;
    }
}
