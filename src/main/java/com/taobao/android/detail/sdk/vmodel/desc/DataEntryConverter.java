/*
 * Turns each value of the component's data object into a string with String.valueOf for
 * DataMapDesc's data map; a null value becomes the text "null".
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.taobao.android.detail.sdk.utils.EntryConverter;

class DataEntryConverter implements EntryConverter {

  final DataMapDesc owner;

  DataEntryConverter(DataMapDesc owner) {
    this.owner = owner;
  }

  @Override
  public Object convert(Object object) {
    return convertToString(object);
  }

  public String convertToString(Object object) {
    return String.valueOf(object);
  }

}
