/*
 * Maps one JSON entry of a list into a DescViewModelR.ItemInfo by copying its name string and its
 * number.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class NameNumberConverter implements EntryConverter {
    final DescViewModelR owner;

    NameNumberConverter(DescViewModelR owner) {
        this.owner = owner;
    }

    @Override
    public Object convert(Object jsonObj) {
        return convertItem(jsonObj);
    }

    public DescViewModelR.ItemInfo convertItem(Object jsonObj) {
        JSONObject jsonObject = (JSONObject) jsonObj;
        DescViewModelR.ItemInfo itemInfo = new DescViewModelR.ItemInfo();
        itemInfo.name = jsonObject.getString("name");
        // fastjson's getInteger yields null, not zero, when the number key is missing.
        itemInfo.number = jsonObject.getInteger("number");
        return itemInfo;
    }
}
