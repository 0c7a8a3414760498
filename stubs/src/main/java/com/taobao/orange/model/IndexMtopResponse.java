// Stand-in for the remote config SDK's answer envelope com.taobao.orange.model.IndexMtopResponse: data is the JSON text.
package com.taobao.orange.model;

import mtopsdk.mtop.domain.BaseOutDo;

public class IndexMtopResponse extends BaseOutDo {
    private String data;

    @Override
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
