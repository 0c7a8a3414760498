/*
 * Converts template records into DinamicTemplate download requests and submits them as one batch
 * to the template manager of the tradeManager module, together with a TemplateDownloadCallback
 * that reports failures. A null list does nothing.
 */
package com.taobao.android.order.kit.dynamic;

import com.taobao.android.dinamic.tempate.DTemplateManager;
import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.order.component.biz.DynamicComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态模板下载器
 */
public class TemplateDownloader {

    /**
     * 下载动态模板
     * @param templateDatas 待下载的模板数据
     */
    public static void  downloadTemplates(List<DynamicComponent.TemplateData> templateDatas) {
        if(templateDatas != null){
            //需要下载的模板信息
            List<DinamicTemplate> templates = new ArrayList<>(templateDatas.size());
            DinamicTemplate tDinamicTemplate;
            for(DynamicComponent.TemplateData info : templateDatas){
                // Entries without a name are dropped before the request, while version and url are
                // copied even when null. If every entry is dropped, an empty list is still
                // submitted.
                if(info.name != null) {
                    tDinamicTemplate = new DinamicTemplate();
                    tDinamicTemplate.name = info.name;
                    tDinamicTemplate.version = info.version;
                    tDinamicTemplate.templateUrl = info.url;
                    templates.add(tDinamicTemplate);
                }
            }
            //开始下载模板
            DTemplateManager mDownloaderCenter = DTemplateManager.templateManagerWithModule("tradeManager");
            mDownloaderCenter.downloadTemplates(templates, new TemplateDownloadCallback());
        }

    }
}
