/*
 * Reads the TBErrorView_Enable switch of the Orange order namespace and exposes it as a boolean.
 */
package com.taobao.ju.android.order.helper;

import com.taobao.orange.OrangeConfig;

/**
 * Description: 订单详情异常页面view是否依赖TBErrorView，使用orange配置控制，
 * TBErrorView_Enable默认值为false。
 */
public class ErrorViewSwitchHelper {
    
    /**
     * Read once per instance at construction; only the exact string "true" enables it, and a
     * missing value defaults to false.
     */
    private boolean tbErrorView =
            "true".equals(OrangeConfig.getInstance().getConfig(
                    "order", "TBErrorView_Enable", "false"));
    
    public boolean isTBErrorView() {
        return tbErrorView;
    }
    
}
