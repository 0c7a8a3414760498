/*
 * Response wrapper holding a ShareThenAwardModel, which ShareThenAwardClient casts to and unwraps
 * via getData.
 */
package com.taobao.android.detail.sdk.request.share;

import mtopsdk.mtop.domain.BaseOutDo;

public class ShareThenAwardModelOutDo_  extends BaseOutDo {

    private ShareThenAwardModel data;

    @Override
    public ShareThenAwardModel getData() {
        return data;
    }

    public void setData(ShareThenAwardModel data) {
        this.data = data;
    }
}
