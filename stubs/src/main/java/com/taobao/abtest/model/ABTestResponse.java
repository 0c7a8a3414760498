// Stand-in for the A/B test SDK's fetch-all answer (com.taobao.abtest.model): the experiment items.
package com.taobao.abtest.model;

import mtopsdk.mtop.domain.BaseOutDo;

public class ABTestResponse extends BaseOutDo {
    private ABTestResponseData data;

    @Override
    public ABTestResponseData getData() {
        return data;
    }

    public void setData(ABTestResponseData data) {
        this.data = data;
    }

    public static class ABTestResponseData {
        public ABTestDataItem[] result;
    }
}
