// Stand-in for the detail SDK's IncreaseRotateCountNumModelOutDo_: the answer envelope holding a IncreaseRotateCountNumModel.
package com.taobao.android.detail.sdk.model.network.panorama;

import mtopsdk.mtop.domain.BaseOutDo;

public class IncreaseRotateCountNumModelOutDo_ extends BaseOutDo {

    private IncreaseRotateCountNumModel data;

    @Override
    public IncreaseRotateCountNumModel getData() {
        return data;
    }

    public void setData(IncreaseRotateCountNumModel data) {
        this.data = data;
    }
}
