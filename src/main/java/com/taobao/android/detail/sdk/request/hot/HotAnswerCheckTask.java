/*
 * Runs one answer-check HTTP request for HotAnswerCheckRequest and turns the response text into a
 * HotAnswerCheckModel with fastjson.
 */
package com.taobao.android.detail.sdk.request.hot;

import android.content.Context;
import android.util.Log;

import anetwork.channel.Request;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.sdk.model.network.hot.HotAnswerCheckModel;
import com.taobao.android.detail.sdk.request.BaseRequest;
import com.taobao.android.trade.boost.request.mtop.RequestListener;

class HotAnswerCheckTask extends BaseRequest {

  final HotAnswerCheckRequest owner;

  HotAnswerCheckTask(HotAnswerCheckRequest owner, Context context, Request request, RequestListener listener) {
    super(context, request, listener);
    this.owner = owner;
  }

  @Override
  protected Object parseResponse(String response) {
    return parseModel(response);
  }

  protected HotAnswerCheckModel parseModel(String results) {
    HotAnswerCheckModel model = null;
    // Any parse failure, including malformed JSON, is logged under HotAnswerCheckRequest's tag and
    // leaves the model null, so parseResponse returns null instead of throwing.
    try {
      model = JSON.parseObject(results, HotAnswerCheckModel.class);
    } catch (Throwable e) {
      Log.e(HotAnswerCheckRequest.TAG, "Desc structure engine rebuild error: ", e);
    }
    return model;
  }
}
