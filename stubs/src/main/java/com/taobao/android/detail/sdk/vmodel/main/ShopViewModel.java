// Stand-in for the detail SDK's ShopViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ShopViewModel extends MainViewModel {
    public EndorsementEntry endorsementEntry;
    public static class EndorsementEntry {
        public String icon;
        public String text;
    }
    public String certIcon;
    public boolean isXinxuan;
    public String shopIcon;
    public int shopLevel;
    public String shopName;
    public int shopType;
    public String tagIcon;
    public String titleIcon;
    public ShopViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
