/*
 * Converts order template descriptors into dinamic templates, hands them to the "tradeManager"
 * template manager for download, and reports the templates that failed. Entries without a name are
 * dropped before the download starts. The failure report is moved off the callback through
 * ThreadUtils.runTask and sends one alarm per failed template.
 */
package com.taobao.android.order.kit.dynamic;

import com.taobao.android.dinamic.tempate.DTemplateManager;
import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.android.dinamic.tempate.DinamicTemplateDownloaderCallback;
import com.taobao.android.dinamic.tempate.a;
import com.taobao.android.order.kit.monitor.AppMonitorReporter;
import com.taobao.android.order.kit.utils.ThreadUtils;
import com.taobao.order.component.biz.DynamicComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>The Templates Downloader.</p>
 */
public class TemplateDownloader {

	/**
	 * 下载模板
	 */
	public static void downloadTemplates(List<DynamicComponent.TemplateData> templates) {
		if (templates != null) {
			List<DinamicTemplate> dinamicTemplates = new ArrayList<>(templates.size());
			for (DynamicComponent.TemplateData template : templates) {
				// A null name skips the entry, so the list passed on can be shorter than the
				// input; a null version or url is still copied as is.
				if (template.name != null) {
					DinamicTemplate dinamicTemplate = new DinamicTemplate();
					dinamicTemplate.name = template.name;
					dinamicTemplate.version = template.version;
					dinamicTemplate.templateUrl = template.url;
					dinamicTemplates.add(dinamicTemplate);
				}
			}
			DTemplateManager.templateManagerWithModule("tradeManager").downloadTemplates(
					dinamicTemplates, new DinamicTemplateDownloaderCallback() {

						@Override
						public void onDownloadFinish(final a result) {
							/**
							 * 这里去监控模板的下载集合，输出日志
							 */
							ThreadUtils.runTask(new Runnable() {
								@Override
								public void run() {
									// Nothing is reported when the result is null or its failed
									// list is null or empty.
									if ((result != null) && (result.failedTemplates != null) && result.failedTemplates.size() > 0) {
										for (DinamicTemplate element : result.failedTemplates) {
											// The alarm id joins name, version and url with " | "
											// and ends with the fixed failure text; for example, a
											// template named x at version 3 gives "x | 3 | <url> |
											// " followed by that text.
											String idString = element.name + " | " + element.version + " | " + element.templateUrl + " | "+"下载失败";

											AppMonitorReporter.alarmCommitFail("TDMComponentError", "dinamic", idString, "2000", idString);
										}
									}
								}
							});
						}
					});
		}
	}

}
