// Stand-in for the older detail SDK's Ju reminder answer (com.taobao.tao.detail.model.jhs.RemindJhsResponse), a model that
// no part holds: the held RemindJhsRequestClient has the mtop stand-in bind the answer to it and hands on its data.
package com.taobao.tao.detail.model.jhs;

import java.io.Serializable;

import mtopsdk.mtop.domain.BaseOutDo;

public class RemindJhsResponse extends BaseOutDo {
    private RemindResult data;

    @Override
    public RemindResult getData() {
        return data;
    }

    public void setData(RemindResult data) {
        this.data = data;
    }

    public static class RemindResult implements Serializable {
    }
}
