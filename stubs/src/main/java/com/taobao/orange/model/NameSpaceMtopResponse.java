// Stand-in for the remote config SDK's answer envelope com.taobao.orange.model.NameSpaceMtopResponse: data is the JSON text.
package com.taobao.orange.model;

import mtopsdk.mtop.domain.BaseOutDo;

public class NameSpaceMtopResponse extends BaseOutDo {
    private String data;

    @Override
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
