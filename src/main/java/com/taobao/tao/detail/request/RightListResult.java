/*
 * Output type the SDK fills from the order-service reply. getData narrows the data to
 * RightListModel.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.right.RightListModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class RightListResult extends BaseOutDo {

    private RightListModel data;

    @Override
    public RightListModel getData() {
        return data;
    }

    public void setData(RightListModel result) {
        this.data = result;
    }

}
