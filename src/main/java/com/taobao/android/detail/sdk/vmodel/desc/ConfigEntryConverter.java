/*
 * Turns each config value into a string with String.valueOf for DataMapDesc's config map; a null
 * value becomes the text "null".
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.taobao.android.detail.sdk.utils.EntryConverter;

class ConfigEntryConverter implements EntryConverter {

  final DataMapDesc owner;

  ConfigEntryConverter(DataMapDesc owner) {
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
