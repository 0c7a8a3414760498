/*
 * Response wrapper carrying a RightListModel. RightListRequestClient requests this class and casts
 * its result to it.
 */
package com.taobao.android.detail.sdk.request.rights;

import mtopsdk.mtop.domain.BaseOutDo;

public class RightListModelOutDo_  extends BaseOutDo {

    private RightListModel data;

    @Override
    public RightListModel getData() {
        return data;
    }

    public void setData(RightListModel data) {
        this.data = data;
    }
}
