// Stand-in for the order SDK's constants (not in the tree): the template keys of TemplateManager.TEMPLATE_KEY.
package com.taobao.order.utils;

public class OrderConstants {
    public static final String TEMPLATE_KEY_BATCH_OP = "batchop";
    public static final String TEMPLATE_KEY_TABS = "tabs";
}
