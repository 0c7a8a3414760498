/*
 * Output object that MtopConvert fills from the reply JSON; getData returns the HotPatchResultData
 * that HotPatchBusiness then inspects.
 */
package com.taobao.updatecenter.query;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 远程调用返回Data数据
 *
 *
 */
public class HotPatchInfoResponse extends BaseOutDo {

    private HotPatchResultData data;

    public void setData(HotPatchResultData data) {
        this.data = data;
    }

    @Override
    public HotPatchResultData getData() {
        return data;
    }
}
