/*
 * Response wrapper. getData overrides the base method and returns the stored TBSizeChartModel
 * unchanged.
 */
package com.taobao.android.detail.sdk.request.size;

import mtopsdk.mtop.domain.BaseOutDo;

public class TBSizeChartModelOutDo_ extends BaseOutDo {

    private TBSizeChartModel data;

    @Override
    public TBSizeChartModel getData() {
        return data;
    }

    public void setData(TBSizeChartModel data) {
        this.data = data;
    }

}
