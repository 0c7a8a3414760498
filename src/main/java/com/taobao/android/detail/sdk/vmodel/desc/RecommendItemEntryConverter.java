/*
 * Maps one JSON object to a RecommendItemsDesc.RecommendItem2 through the EntryConverter
 * interface, copying the picture URL, item ID, jump URL, title and price as strings.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class RecommendItemEntryConverter implements EntryConverter {

  final RecommendItemsDesc owner;


  RecommendItemEntryConverter(RecommendItemsDesc owner) {
    this.owner = owner;
  }

  @Override
  public Object convert(Object object) {
    return convertToItem(object);
  }

  public RecommendItemsDesc.RecommendItem2 convertToItem(Object object) {
    JSONObject jsonObject = (JSONObject)object;
    // A fresh item is built on each call; keys absent from the object leave its fields null, and
    // input that is not a JSONObject fails the cast.
    RecommendItemsDesc.RecommendItem2 item = new RecommendItemsDesc.RecommendItem2();
    item.picUrl = jsonObject.getString("picUrl");
    item.itemId = jsonObject.getString("itemId");
    item.jumpUrl = jsonObject.getString("jumpUrl");
    item.title = jsonObject.getString("title");
    item.price = jsonObject.getString("price");
    return item;
  }
}
