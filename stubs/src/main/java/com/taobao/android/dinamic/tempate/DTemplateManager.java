// Stand-in for the Dinamic template engine (a renderer, not in the tree): no template is ever fetched or rendered, so the order kit falls back to its native cell holders.
// The template store: holds no template; a download fails at once.
package com.taobao.android.dinamic.tempate;

import java.util.List;

public class DTemplateManager {

    public enum CacheStrategy {
        STRATEGY_DEFAULT,
        STRATEGY_ALLOW_VERSION_DEGRADE
    }

    public static DTemplateManager templateManagerWithModule(String module) {
        return new DTemplateManager();
    }

    public void setCacheStrategy(CacheStrategy strategy) {
    }

    public DinamicTemplate fetchExactTemplate(DinamicTemplate template) {
        return null;
    }

    public void downloadTemplates(List<DinamicTemplate> templates, DinamicTemplateDownloaderCallback callback) {
        c result = new c();
        if (templates != null) {
            result.failedTemplates.addAll(templates);
            result.totalFailedTemplates.addAll(templates);
        }
        result.isFinished = true;
        if (callback != null) {
            callback.onDownloadFinish(result);
        }
    }
}
