/*
 * Reads TBErrorView_Enable from the "order" config group once, when the instance is created. Only
 * the exact text "true" enables it, and the default is "false".
 */
package com.taobao.ju.android.order.helper;

import com.taobao.orange.OrangeConfig;

public class TBErrorViewConfig {
    private boolean errorViewEnabled = "true".equals(OrangeConfig.getInstance().getConfig("order", "TBErrorView_Enable", "false"));

    public boolean isTBErrorView() {
        return errorViewEnabled;
    }
}
