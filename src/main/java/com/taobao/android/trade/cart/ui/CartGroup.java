/*
 * Holds one cart group's title and its list of GroupChargeData entries, filled either through the
 * two-argument constructor or through the setters.
 */
package com.taobao.android.trade.cart.ui;

import java.util.List;

/**
 * 购物车分组显示时Uielement对象
 */
public class CartGroup {

    private String title;

    private List<GroupChargeData> groupChargeDatas;

    public CartGroup(){

    }

    public CartGroup(String title, List<GroupChargeData> groups) {
        this.title = title;
        this.groupChargeDatas = groups;
    }


    /**
     * A null title comes back as an empty string, but the list getter has no such fallback and may
     * return null.
     */
    public String getTitle() {
        return title == null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<GroupChargeData> getGroupChargeDatas() {
        return groupChargeDatas;
    }

    public void setGroupChargeDatas(List<GroupChargeData> groupChargeDatas) {
        this.groupChargeDatas = groupChargeDatas;
    }
}
