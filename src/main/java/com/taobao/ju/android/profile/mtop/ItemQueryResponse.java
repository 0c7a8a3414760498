/*
 * Response wrapper whose private ItemPage is filled by fastjson through setData and returned,
 * typed as Object, by getData.
 */
package com.taobao.ju.android.profile.mtop;

import com.taobao.ju.android.profile.model.ItemPage;

import mtopsdk.mtop.domain.BaseOutDo;

public class ItemQueryResponse extends BaseOutDo {
    private ItemPage data;

    @Override
    public Object getData() {
        return data;
    }

    public void setData(ItemPage data) {
        this.data = data;
    }
}
