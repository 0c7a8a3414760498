// Stand-in for the on-device AI SDK's data read response (com.tmall.android.dai.internal.datachannel.ReadDataResponse), bound from the answer.
package com.tmall.android.dai.internal.datachannel;

import mtopsdk.mtop.domain.BaseOutDo;

public class ReadDataResponse extends BaseOutDo {
    private ReadDataResponseData data;

    @Override
    public ReadDataResponseData getData() {
        return data;
    }

    public void setData(ReadDataResponseData data) {
        this.data = data;
    }
}
