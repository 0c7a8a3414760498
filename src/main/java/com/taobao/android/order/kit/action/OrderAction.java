/*
 * Plain mutable data holder for one order action: text, URL, template event, highlight flag, item
 * index and open target.
 */
package com.taobao.android.order.kit.action;

import com.taobao.order.template.TemplateItem;

public class OrderAction {
    public String text;
    public String url;
    public TemplateItem event;
    public boolean highlight;
    public int itemIndex;
    public static final String OPEN_TARGET_SHEET = "sheet";
    public String openTarget;

}
