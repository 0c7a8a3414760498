/*
 * Copies each key-value pair it receives into both the activity model's stats data and its
 * h5StaRecordData map, and always returns true.
 */
package com.tmall.wireless.module.search.searchResult;

import com.tmall.wireless.module.search.xutils.TMSearchStringUtils;

class StaParamCallback implements TMSearchStringUtils.KvsToMapCallBack {
  final TMSearchResultActivity activity;

  StaParamCallback(TMSearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean callback(String key, String value) {
    activity.model.getStaDataV2(true).addOtherParam(key, value);
    activity.h5StaRecordData.put(key, value);
    return true;
  }

}
