/*
 * Turns a comma-separated config string into two boolean flags, both false unless set.
 * parseJhsAppConfig strips a leading quote pair, splits on commas, and asks hasValueInPairs
 * whether each flag's pair reads exactly name:true.
 */
package com.taobao.ju.android.h5.model;

import android.text.TextUtils;

public class JhsAppConfigMeta {

    
    public boolean hideTopBar;

    
    public boolean isSimulateScroll;

    
    public JhsAppConfigMeta() {
        hideTopBar = false;
        isSimulateScroll = false;
    }

    
    public static JhsAppConfigMeta parseJhsAppConfig(String data) {
        JhsAppConfigMeta meta = new JhsAppConfigMeta();

        if (!TextUtils.isEmpty(data)) {
            String sub = data;
            if (data.startsWith("\"")) {
                // Drops the first and last characters whenever the first is a quote; for example,
                // "\"hideTopBar:true\"" becomes hideTopBar:true.
                sub = data.substring(1, data.length() - 1);
            }
            String[] pairs = sub.split(",");
            meta.hideTopBar = hasValueInPairs(pairs, "hideTopBar", "true");
            meta.isSimulateScroll = hasValueInPairs(pairs, "isSimulateScroll", "true");
        }
        return meta;
    }

    
    private static boolean hasValueInPairs(String[] pairs, String name, String value) {
        String key = name + ":" + value;
        boolean result = false;
        for (String pair : pairs) {
            if (pair != null && pair.startsWith(name)) {
                // The last pair starting with the name wins. The match ignores case, so
                // hideTopBar:TRUE counts, but " hideTopBar:true" with a leading space is skipped.
                result = pair.equalsIgnoreCase(key);
            }
        }
        return result;
    }



}
