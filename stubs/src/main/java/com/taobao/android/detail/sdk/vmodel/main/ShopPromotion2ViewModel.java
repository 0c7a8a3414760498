// Stand-in for the detail SDK's ShopPromotion2ViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.main;

import java.util.List;
import com.taobao.android.detail.sdk.model.node.ResourceNode;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ShopPromotion2ViewModel extends MainViewModel {
    public String rightIcon;
    public List<ResourceNode.ShopPromotion> shopPromotions;
    public int showShopActivitySize;
    public ShopPromotion2ViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
