// Stand-in for the on-device AI SDK's config response (com.tmall.android.dai.internal.config.MtopConfigResponse), bound from the answer.
package com.tmall.android.dai.internal.config;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopConfigResponse extends BaseOutDo {
    private MtopConfigResponseData data;

    @Override
    public MtopConfigResponseData getData() {
        return data;
    }

    public void setData(MtopConfigResponseData data) {
        this.data = data;
    }
}
