/*
 * Settings for picking items: how many may be chosen and which source tabs are enabled.
 */
package com.taobao.ugc.component.input.style;

import com.taobao.ugc.utils.CollectionUtils;

import java.util.List;

public class ItemStyle extends BaseStyle {
    public int maxNum = 1;
    public int minNum;
    public List<ItemTab> tabs;
    public boolean cart = false;
    public boolean foot = false;
    public boolean buyed = true;
    //默认关闭
    public boolean collected = false;

    /**
     * Sets the flag for each tab whose type is buyed, cart, collected or foot, ignoring case, and
     * skips other types. It never clears a flag, so buyed stays true even without a buyed tab.
     * Repeated calls can only add flags, and null or empty tabs change nothing.
     */
    public void assignToFields() {
        if (!CollectionUtils.isEmpty(tabs)) {
            for (ItemTab tab : tabs) {
                if ("buyed".equalsIgnoreCase(tab.type)) {
                    buyed = true;
                } else if ("cart".equalsIgnoreCase(tab.type)) {
                    cart = true;
                } else if ("collected".equalsIgnoreCase(tab.type)) {
                    collected = true;
                } else if ("foot".equalsIgnoreCase(tab.type)) {
                    foot = true;
                }
            }
        }
    }
}
