/*
 * Runnable that turns the failed templates of one download result into monitoring alarms, one per
 * failed template. TemplateDownloadCallback creates it with itself and the result and hands it to
 * TaskExecutor, so the alarms are raised when run executes rather than inside the download
 * callback.
 */
package com.taobao.android.order.kit.dynamic;

import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.android.dinamic.tempate.c;
import com.taobao.android.order.kit.monitor.AppMonitorUtils;

/**
 *  模板下载失败的Task
 */
class FailedTemplateAlarmTask implements Runnable {

    /**
     * 模板下载结果
     */
    final c templateResult;

    /**
     * 主体类
     */
    final TemplateDownloadCallback parentCallback;

    /**
     * 构造函数
     * @param downloadResult 下载结果
     */
    FailedTemplateAlarmTask(TemplateDownloadCallback callback, c downloadResult) {
        this.parentCallback = callback;
        this.templateResult = downloadResult;
    }

    @Override
    public void run() {
        //如果下载失败的模板大于0，则进行上报
        if (templateResult != null && templateResult.failedTemplates != null && templateResult.failedTemplates.size() > 0){
            //进行所有错误模板的上报
            for(DinamicTemplate tempTemplate : templateResult.failedTemplates){
                // The message has the form name | version | url | 下载失败; for example, a template
                // cell_a at version 3 gives cell_a | 3 | its url | 下载失败, and null fields print as
                // null. The same text is sent as both the alarm argument and the error text, with
                // code 2000.
                String errorMsg = tempTemplate.name + " | " + tempTemplate.version + " | " +  tempTemplate.templateUrl + " | " + "下载失败";
                AppMonitorUtils.alarmCommitFail("TDMComponentError", "dinamic", errorMsg, "2000", errorMsg);
            }
        }
    }
}
