/*
 * Turns one JSON object into an Android Pair of its "name" and "content" strings through the
 * EntryConverter interface, for a helper that takes any converter.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import android.util.Pair;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.DataUtils;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class PairEntryConverter implements EntryConverter {

  final AttrListDesc.Attr attr;

  PairEntryConverter(AttrListDesc.Attr attr) {
    this.attr = attr;
  }

  @Override
  public Object convert(Object object) {
    return convertToPair(object);
  }

  public Pair<String, String> convertToPair(Object object) {
    JSONObject jsonObject = (JSONObject) object;
    // Both values pass through DataUtils.nullToEmpty before pairing; an entry that is not a
    // JSONObject fails the cast.
    return new Pair<String, String>(DataUtils.nullToEmpty(jsonObject.getString("name")), DataUtils.nullToEmpty(jsonObject.getString("content")));
  }
}
