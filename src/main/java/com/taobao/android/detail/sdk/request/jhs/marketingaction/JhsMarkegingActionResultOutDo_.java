/*
 * Response wrapper whose data field carries the JhsMarkegingActionResult that
 * JhsMarketingActionRequestClient unwraps and passes to its listener.
 */
package com.taobao.android.detail.sdk.request.jhs.marketingaction;

import mtopsdk.mtop.domain.BaseOutDo;

public class JhsMarkegingActionResultOutDo_  extends BaseOutDo {
    private JhsMarkegingActionResult data;

    public JhsMarkegingActionResult getData() {
        return data;
    }

    public void setData(JhsMarkegingActionResult data) {
        this.data = data;
    }
}
