/*
 * Network response wrapper whose payload sits in data and is returned by getData().
 */
package com.taobao.android.detail.sdk.model.network.contractphone;

import mtopsdk.mtop.domain.BaseOutDo;

public class FetchComponentResult extends BaseOutDo {

    public FetchComponentData data;

    @Override
    public Object getData() {
        return data;
    }
}
