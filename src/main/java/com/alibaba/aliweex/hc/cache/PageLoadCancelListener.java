/*
 * Runs when the page-loading flow is cancelled. It logs an error, reports a failure with the page
 * name through the timing reporter, then tells the loader callback the load failed.
 */
package com.alibaba.aliweex.hc.cache;

import com.alibaba.aliweex.plugin.WorkFlow;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.utils.WXLogUtils;

class PageLoadCancelListener implements WorkFlow.Flow.CancelListener {
  final AssembleManager manager;
  final String pageName;
  final CacheTimings responder;
  final AssembleManager.IPageLoaderCallback callback;

  PageLoadCancelListener(AssembleManager owner, String page, CacheTimings msgPrinter, AssembleManager.IPageLoaderCallback callback) {
    this.manager = owner;
    this.pageName = page;
    this.responder = msgPrinter;
    this.callback = callback;
  }

  @Override
  public void onCancel() {
    WXLogUtils.e("Page_Cache", "page loader canceled");

    // The business info is a one-field JSON object, e.g. {"pageName":"home"}.
    JSONObject bizInfoJson = new JSONObject();
    bizInfoJson.put("pageName", pageName);
    // The failure carries a fixed code and message.
    responder.commitFail(bizInfoJson.toJSONString(), "-111113", "cache process canceled");
    callback.onFailed();
  }
}
