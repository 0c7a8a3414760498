// Stand-in for the cart kit's checkout groups (com.taobao.android.trade.cart.ui.GroupChargeTotalData).
package com.taobao.android.trade.cart.ui;

import java.util.List;

public class GroupChargeTotalData {

    private String title;
    private List<GroupChargeData> groupChargeDatas;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public List<GroupChargeData> getGroupChargeDatas() { return groupChargeDatas; }
    public void setGroupChargeDatas(List<GroupChargeData> datas) { groupChargeDatas = datas; }
}
