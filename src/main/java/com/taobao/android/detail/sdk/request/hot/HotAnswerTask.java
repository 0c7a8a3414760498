/*
 * Runs the question HTTP request for HotAnswerRequest and parses the response text into a
 * HotAnswerModel with fastjson.
 */
package com.taobao.android.detail.sdk.request.hot;

import android.content.Context;
import android.util.Log;

import anetwork.channel.Request;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.sdk.model.network.hot.HotAnswerModel;
import com.taobao.android.detail.sdk.request.BaseRequest;
import com.taobao.android.trade.boost.request.mtop.RequestListener;

class HotAnswerTask extends BaseRequest {

  final HotAnswerRequest owner;

  HotAnswerTask(HotAnswerRequest owner, Context context, Request request, RequestListener listener) {
    super(context, request, listener);
    this.owner = owner;
  }

  @Override
  protected Object parseResponse(String response) {
    return parseModel(response);
  }

  protected HotAnswerModel parseModel(String results) {
    HotAnswerModel model = null;
    // A parse error, including malformed JSON, is logged under HotAnswerRequest's tag and the
    // model stays null, which parseResponse then returns.
    try {
      model = JSON.parseObject(results, HotAnswerModel.class);
    } catch (Throwable e) {
      Log.e(HotAnswerRequest.TAG, "Desc structure engine rebuild error: ", e);
    }
    return model;
  }

}
