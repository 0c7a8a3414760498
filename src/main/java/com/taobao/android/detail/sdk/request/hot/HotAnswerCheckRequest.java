/*
 * Checks an answer for an item over plain HTTP rather than MTOP. execute builds the URL from the
 * params, wraps it in a HotAnswerCheckTask with the listener and runs it, and the task parses the
 * body into HotAnswerCheckModel. cancel stops the latest task and does nothing before execute.
 */
package com.taobao.android.detail.sdk.request.hot;

import android.text.TextUtils;

import anetwork.channel.Response;
import anetwork.channel.entity.RequestImpl;

import com.taobao.android.detail.sdk.model.network.hot.HotAnswerCheckModel;
import com.taobao.android.detail.sdk.request.BaseRequest;
import com.taobao.android.trade.boost.request.mtop.RequestListener;

public class HotAnswerCheckRequest {
  protected static final String TAG = HotAnswerCheckRequest.class.getSimpleName();
  /** 接口 */
  private String url = HotAnswerRequest.host + "/answer.do";
  /** 此处目前使用的不是MTOP，而是原生HTTP，所以这样写合理吗？ */
  protected RequestListener<HotAnswerCheckModel, Response> listener;

  HotAnswerCheckUrlParams params;

  private BaseRequest<HotAnswerCheckModel> task;

  public HotAnswerCheckRequest(HotAnswerCheckUrlParams params, String url, RequestListener<HotAnswerCheckModel, Response> listener) {
    this.listener = listener;
    this.params = params;
    // A null or empty url keeps the default, built from HotAnswerRequest.host at the moment this
    // object was created.
    if (!TextUtils.isEmpty(url)) {
      this.url = url;
    }
  }

  /**
   * 执行请求
   */
  public void execute() {
    RequestImpl request = new RequestImpl(params.getDataUrl(url));
    // Each execute replaces task, so cancel reaches only the most recent one.
    task = new HotAnswerCheckTask(this, null, request, listener);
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
}
