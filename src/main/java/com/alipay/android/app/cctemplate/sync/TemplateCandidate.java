/*
 * Runs a background pass, at most once per 24 hours, that fetches template JSON from the wallet
 * transport and hands it to the template engine. syncTplsCandidate starts a new thread for each
 * call. syncCandidate checks the stored time of the last run, queries the transport, parses each
 * entry only to read its tplId, and stores the current time after loading.
 */
package com.alipay.android.app.cctemplate.sync;

import com.alibaba.fastjson.JSON;
import com.alipay.android.app.cctemplate.CdynamicTemplateEngine;
import com.alipay.android.app.cctemplate.api.ITplProvider;
import com.alipay.android.app.cctemplate.api.ITplTransport;
import com.alipay.android.app.cctemplate.api.TemplateService;
import com.alipay.android.app.cctemplate.log.LogTracer;
import com.alipay.android.app.cctemplate.model.Template;
import com.alipay.android.app.cctemplate.storage.TemplateSetting;
import com.alipay.android.app.cctemplate.utils.DateUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemplateCandidate {

    private static TemplateCandidate candidateInstance;

    private TemplateCandidate() {

    };

    /**
     * The instance is created on the first call and reused after that.
     */
    public static TemplateCandidate instance() {
        if (candidateInstance == null) {
            candidateInstance = new TemplateCandidate();
        }
        return candidateInstance;
    }


    public void syncTplsCandidate(final ITplProvider provider) {
        // Each call starts a new thread, and anything thrown during the sync is logged rather than
        // passed to the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    syncCandidate(provider);
                } catch (Throwable e) {
                    LogTracer.getInstance().traceException("tpl", "TplCandidateEx", e);
                }
            }
        }).start();
    }

    /**
     * 1.距上次补偿不足24h则跳过
     * 2.从服务端查询需同步的模板并加载
     * 3.写入本次补偿时间到配置
     */
    private void syncCandidate(ITplProvider provider) {
        // When no time is stored, the default is the current time. The elapsed time is then about
        // zero, so the pass returns early without writing a time.
        Long lastUpdateTime = TemplateSetting.getLong(provider.getContext(), "last_candidate_time", System.currentTimeMillis());
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day.
        boolean should = System.currentTimeMillis() - lastUpdateTime >= 24 * 60 * 60 * 1000;
        if (!should) {
            LogTracer.getInstance().traceInfo("TemplateCandidate::syncCandidate", "距离模板补偿时间不到24h，上次时间：" + DateUtil.format(lastUpdateTime));
            return;
        } else {
            LogTracer.getInstance().traceInfo("TemplateCandidate::syncCandidate", "start");
        }
        LogTracer.getInstance().traceCount("tpl","TplCandidateCount", DateUtil.format());
        CdynamicTemplateEngine engine = new CdynamicTemplateEngine(provider);
        ITplTransport edge = TemplateService.getWalletTransport();
        List<String> templateList = edge.querySyncTpls(engine.birdParams(null));
        // A null list returns before the run time is stored, so a later call tries again.
        if (templateList == null) {
            LogTracer.getInstance().traceInfo("TemplateCandidate::syncCandidate", "templateList is null");
            return;
        }
        Map<String, String> tplMap = new HashMap<String, String>();
        // Each entry is parsed only to get its tplId, and the raw JSON is kept as the value.
        // Entries that fail to parse are skipped, and a repeated tplId keeps its last JSON.
        for (String tplJSON : templateList) {
            try {
                Template tmp = JSON.parseObject(tplJSON, Template.class);
                tplMap.put(tmp.tplId, tplJSON);
            } catch (Throwable e) {
                LogTracer.getInstance().traceException("tpl", "TplCandidateTplsParseEx", e);
            }
        }
        if (!tplMap.isEmpty()) {
            Map<String, Object> extraParams = new HashMap<String, Object>();
            // Flags this load to the engine as a candidate sync.
            extraParams.put("opt_sync_candidate", true);
            engine.loadTemplates(tplMap, extraParams, edge, null);
        }
        // Stored even when no entry could be loaded, which starts a new 24-hour wait.
        TemplateSetting.putLong(provider.getContext(), "last_candidate_time", System.currentTimeMillis());
    }
}
