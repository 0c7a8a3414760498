/*
 * Response wrapper whose data field holds the JhsMarkegingResult that JhsMarketingRequestClient
 * unwraps in onSuccess.
 */
package com.taobao.android.detail.sdk.request.jhs.marketing;

import mtopsdk.mtop.domain.BaseOutDo;

public class JhsMarkegingResultOutDo_  extends BaseOutDo {
    private JhsMarkegingResult data;

    public JhsMarkegingResult getData() {
        return data;
    }

    public void setData(JhsMarkegingResult data) {
        this.data = data;
    }
}
