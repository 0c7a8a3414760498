/*
 * Wraps an AreaInfoModel as the data payload of a BaseOutDo response, and overrides getData so
 * callers receive it typed as AreaInfoModel.
 */
package com.taobao.tao.detail.request;

import com.taobao.android.detail.sdk.model.network.area.AreaInfoModel;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * A response wrapper carrying an AreaInfoModel, unlike QuerySupportedAreaListResult's
 * AreaInfoNewModel.
 */
public class QuerySupportedAreaResult extends BaseOutDo {

    /**
     * Stays null until setData is called.
     */
    private AreaInfoModel data;

    @Override
    public AreaInfoModel getData() {
        return data;
    }

    public void setData(AreaInfoModel result) {
        this.data = result;
    }

}
