// Stand-in for the UC core's config-delivery rule (com.uc.webview.export.cd): a key, its value and the conditions
// (name to value) under which it holds.
package com.uc.webview.export.cd;

import java.util.HashMap;
import java.util.Map;

public class CDRule {
    private String key;
    private String value;
    public final Map<String, String> conditions = new HashMap<String, String>();

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
