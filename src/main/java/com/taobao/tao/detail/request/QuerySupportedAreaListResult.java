/*
 * Output type the Mtop SDK fills from the area-list reply. getData narrows BaseOutDo's data to
 * AreaInfoNewModel.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.area.AreaInfoNewModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class QuerySupportedAreaListResult extends BaseOutDo {

    private AreaInfoNewModel data;

    @Override
    public AreaInfoNewModel getData() {
        return data;
    }

    public void setData(AreaInfoNewModel result) {
        this.data = result;
    }

}
