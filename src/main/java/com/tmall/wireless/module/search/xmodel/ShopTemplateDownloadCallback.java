/*
 * Handles the end of the shop list's template batch download. It acts only when the batch is
 * finished and neither every template already existed nor every one failed. In that case it sends
 * the app-wide template-downloaded broadcast and logs the counts; in every other case it does
 * nothing.
 */
package com.tmall.wireless.module.search.xmodel;

import android.content.Intent;
import android.util.Log;

import com.taobao.android.dinamic.tempate.DinamicTemplateDownloaderCallback;
import com.tmall.wireless.common.application.ApplicationHolder;

class ShopTemplateDownloadCallback implements DinamicTemplateDownloaderCallback {
  final ShopSearchBusiness owner;
  /**
   * Distinct template count from downloadDinamicTemplates; with 2 templates, 1 already present and
   * 1 newly fetched, neither count equals 2, so the broadcast is sent.
   */
  final int templateCount;

  ShopTemplateDownloadCallback(ShopSearchBusiness owner, int templateCount) {
    this.owner = owner;
    this.templateCount = templateCount;
  }

  @Override
  public void onDownloadFinish(com.taobao.android.dinamic.tempate.c downloadResult) {
    if (downloadResult.isFinished) {
      //成功或者失败的个数等于模版个数，说明这些模版都已经处理完成，则通知下载结束
      if (downloadResult.alreadyExistTemplates.size() == templateCount) {
        //说明这些模版都已经在
      } else if (downloadResult.totalFailedTemplates.size() == templateCount) {
        //说明这些模版全部下载失败了
      } else {
        //说明已经全部下载完成了
        Intent intent = new Intent("action.dinamic.template.downloaded");
        // The intent carries only its action and no extras, so receivers learn only that templates
        // arrived, not which ones.
        ApplicationHolder.getApplication().sendBroadcast(intent);
        Log.e("TMSearchShopBusiness",
            String.format("isAllFinished=%b, failed=%d, success=%d, totalfailed=%d, totalsuccess=%d, alreadySuccess=%d",
                downloadResult.isFinished, downloadResult.failedTemplates.size(), downloadResult.finishedTemplates.size(),
                downloadResult.totalFailedTemplates.size(), downloadResult.totalFinishedTemplates.size(),
                downloadResult.alreadyExistTemplates.size()));
      }
    }
  }
}
