/*
 * Size chart description section: reads the table title and converts each entry of columnData into
 * a SizeChartItemModel through SizeChartRowConverter.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.network.size.SizeChartItemModel;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.utils.DataUtils;

import java.util.ArrayList;

public class SizeChartViewModel extends BaseDesc {

    public ArrayList<SizeChartItemModel> sizeChartData;
    public String title = null;

    public SizeChartViewModel(ComponentModel component) {
        super(component);
    }

    @Override
    public void onViewModelCreate(JSONObject data) {
        JSONArray rawData = data.getJSONArray("columnData");
        // Without columnData, tableTitle is not read and both title and sizeChartData keep their
        // current values, null for a new instance.
        if (rawData != null) {
            this.title = data.getString("tableTitle");
            this.sizeChartData = DataUtils.convertJSONArray(rawData, new SizeChartRowConverter(this));
        }
    }

    @Override
    public int getViewModelType() {
        return 35014;
    }

    @Override
    public boolean isInValid() {
        // Never reported invalid, even when the chart data is null.
        return false;
    }
}
