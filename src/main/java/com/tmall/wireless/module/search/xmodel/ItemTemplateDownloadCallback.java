/*
 * Handles the end of a batch download of dynamic templates for the item search list. Reports that
 * arrive before the batch is finished are ignored. If every template already existed, nothing is
 * done. If every template failed, the shared result is set to code -1 with no data, an alarm is
 * sent with the response's code and message, and the listener is told. Otherwise an app-wide
 * broadcast announces that templates arrived, and the counts are logged.
 */
package com.tmall.wireless.module.search.xmodel;

import android.content.Intent;
import android.util.Log;

import com.taobao.android.dinamic.tempate.DinamicTemplateDownloaderCallback;
import com.tmall.wireless.common.application.ApplicationHolder;
import com.tmall.wireless.module.search.xutils.SearchStats;

class ItemTemplateDownloadCallback implements DinamicTemplateDownloaderCallback {
  final ItemSearchBusiness.ItemBusinessCallback listener;
  /**
   * Size of the requested batch, matched against the already-existing and total-failed counts;
   * with 3 templates, 3 failed leads to failure handling, while 2 failed and 1 fetched leads to
   * the broadcast.
   */
  final int templateCount;
  /**
   * Handed back only in the all-failed branch, which reads its response, so that response must be
   * set by then.
   */
  final ItemSearchBusiness.ItemBusinessResult result;

  ItemTemplateDownloadCallback(ItemSearchBusiness.ItemBusinessCallback listener,
      int templateCount, ItemSearchBusiness.ItemBusinessResult result) {
    this.listener = listener;
    this.templateCount = templateCount;
    this.result = result;
  }

  @Override
  public void onDownloadFinish(com.taobao.android.dinamic.tempate.c downloadResult) {

    if (downloadResult.isFinished) {
      //成功或者失败的个数等于模版个数，说明这些模版都已经处理完成，则通知下载结束
      if (downloadResult.alreadyExistTemplates.size() == templateCount) {
        //说明这些模版都已经在
      } else if (downloadResult.totalFailedTemplates.size() == templateCount) {
        //说明这些模版全部下载失败了
        result.resultCode = -1;
        result.data = null;
        SearchStats.commitAlarmFailed("Page_Search",
            "search_item_list", result.response.getRetCode(),
            result.response.getRetMsg());
        // This callback calls the listener only when every download fails; the other two branches
        // never call it.
        listener.onResult(result);
      } else {
        //说明已经全部下载完成了
        Intent intent = new Intent("action.dinamic.template.downloaded");
        ApplicationHolder.getApplication().sendBroadcast(intent);
        Log.e("TMSearchItemBusiness",
            String.format("isAllFinished=%b, failed=%d, success=%d, totalfailed=%d, totalsuccess=%d, alreadySuccess=%d",
                downloadResult.isFinished, downloadResult.failedTemplates.size(), downloadResult.finishedTemplates.size(),
                downloadResult.totalFailedTemplates.size(), downloadResult.totalFinishedTemplates.size(),
                downloadResult.alreadyExistTemplates.size()));
      }
    }
  }
}
