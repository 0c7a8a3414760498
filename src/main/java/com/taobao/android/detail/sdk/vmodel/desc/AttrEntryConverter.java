/*
 * Turns one object into an AttrListDesc.Attr through the EntryConverter interface, so a helper
 * that takes any converter can build Attr objects.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class AttrEntryConverter implements EntryConverter {

  final AttrListDesc attrList;


  AttrEntryConverter(AttrListDesc attrList) {
    this.attrList = attrList;
  }

  @Override
  public Object convert(Object object) {
    return convertToAttr(object);
  }

  public AttrListDesc.Attr convertToAttr(Object object) {
    // An entry that is not a JSONObject fails this cast.
    JSONObject jsonObject = (JSONObject)object;
    return (new AttrListDesc.Attr(jsonObject));
  }
}
