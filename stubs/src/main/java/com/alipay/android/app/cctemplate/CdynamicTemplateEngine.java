// Stand-in for the cashier template engine (a billing service's core, can't be had): it renders nothing; the
// templates it is handed are kept through the held TemplateStorage.
package com.alipay.android.app.cctemplate;

import com.alibaba.fastjson.JSON;
import com.alipay.android.app.cctemplate.api.ITplProvider;
import com.alipay.android.app.cctemplate.api.ITplTransport;
import com.alipay.android.app.cctemplate.model.Template;
import com.alipay.android.app.cctemplate.storage.TemplateStorage;

import java.util.Map;

public class CdynamicTemplateEngine {

    private final TemplateStorage storage;

    public CdynamicTemplateEngine(ITplProvider provider) {
        storage = new TemplateStorage(provider);
    }

    public String birdParams(String scene) {
        return scene == null ? "" : scene;
    }

    public void loadTemplates(Map<String, String> templates, Map<String, Object> extraParams, ITplTransport transport,
                              Object callback) {
        for (String json : templates.values()) {
            storage.saveTemplate(JSON.parseObject(json, Template.class));
        }
    }
}
