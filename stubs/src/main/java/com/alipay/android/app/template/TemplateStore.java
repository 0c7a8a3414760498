// Stand-in for the cashier's template store (a billing service's core, can't be had): templates by id and the
// store's values, kept in memory.
package com.alipay.android.app.template;

import com.alipay.android.app.template.manager.Template;

import java.util.HashMap;
import java.util.Map;

public class TemplateStore {

    public volatile boolean loading;
    private final Map<String, Template> templates = new HashMap<String, Template>();
    private final Map<String, String> values = new HashMap<String, String>();

    public synchronized void addTemplate(Template template) {
        templates.put(template.tplId, template);
    }

    public synchronized String getValue(String key) {
        return values.get(key);
    }

    public synchronized void putValue(String key, String value) {
        values.put(key, value);
    }
}
