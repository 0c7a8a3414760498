/*
 * Fetches the question for an item over plain HTTP. execute builds the URL with the item id, runs
 * a HotAnswerTask with it and keeps the task so cancel can stop it; the task parses the body into
 * HotAnswerModel. cancel before execute does nothing.
 */
package com.taobao.android.detail.sdk.request.hot;

import android.net.Uri;
import android.text.TextUtils;

import anetwork.channel.Response;
import anetwork.channel.entity.RequestImpl;

import com.taobao.android.detail.sdk.model.network.hot.HotAnswerModel;
import com.taobao.android.detail.sdk.request.BaseRequest;
import com.taobao.android.trade.boost.request.mtop.RequestListener;

public class HotAnswerRequest {
  protected static final String TAG = HotAnswerRequest.class.getSimpleName();
  /** 商品Id */
  public static final String K_ITEM_ID = "itemId";
  /** Host of the question and answer pages when the item names none: a setting, pointed at this machine's server. */
  public static String host = "http://localhost";
  /** 接口 */
  private String url = host + "/question.jhtm";

  /** 商品Id */
  protected String itemId;

  /** 此处目前使用的不是MTOP，而是原生HTTP，所以这样写合理吗？ */
  protected RequestListener<HotAnswerModel, Response> listener;

  private BaseRequest<HotAnswerModel> task;

  public HotAnswerRequest(String itemId, String url, RequestListener<HotAnswerModel, Response> listener) {
    this.itemId = itemId;
    this.listener = listener;
    // A null or empty url keeps the default, which was built from host when this instance was
    // created; changing host later affects only objects made afterwards, including
    // HotAnswerCheckRequest.
    if (!TextUtils.isEmpty(url)) {
      this.url = url;
    }
  }

  /**
   * 执行请求
   */
  public void execute() {
    RequestImpl request = new RequestImpl(buildUrl());
    task = new HotAnswerTask(this, null, request, listener);
    task.execute();
  }

  /**
   * 取消请求
   */
  public void cancel() {
    if (task != null) {
      task.cancel();
    }
  }

  private String buildUrl() {
    Uri.Builder builder = new Uri.Builder();
    builder.encodedPath(url).appendQueryParameter(K_ITEM_ID, itemId);
    return builder.build().toString();
  }
}
