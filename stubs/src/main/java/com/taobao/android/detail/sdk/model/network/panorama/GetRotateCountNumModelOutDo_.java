// Stand-in for the detail SDK's GetRotateCountNumModelOutDo_: the answer envelope holding a GetRotateCountNumModel.
package com.taobao.android.detail.sdk.model.network.panorama;

import mtopsdk.mtop.domain.BaseOutDo;

public class GetRotateCountNumModelOutDo_ extends BaseOutDo {

    private GetRotateCountNumModel data;

    @Override
    public GetRotateCountNumModel getData() {
        return data;
    }

    public void setData(GetRotateCountNumModel data) {
        this.data = data;
    }
}
