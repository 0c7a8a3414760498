/*
 * Receives a successful misc data update and passes the changed items on to MiscDataPreprocessor,
 * adding no filtering or handling of its own.
 */
package com.taobao.ju.android.service;

import com.taobao.ju.android.common.miscdata.MiscDataCallback;
import com.taobao.ju.android.common.miscdata.MiscDataPreprocessor;
import com.taobao.ju.android.common.miscdata.model.MiscData;

import java.util.ArrayList;

class AllMiscDataCallback extends MiscDataCallback {
  final TaoCallbackService service;

  AllMiscDataCallback(TaoCallbackService service) {
    this.service = service;
  }

  @Override
  public void onSuccess(ArrayList<MiscData> miscItemDataChanged) {
    // The list goes to the preprocessor as received, with no check for null or empty input.
    MiscDataPreprocessor.preProcess(miscItemDataChanged);
  }
}
