// Stand-in for the detail SDK's ShopPromotionViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.main;

import java.util.ArrayList;
import com.taobao.android.detail.sdk.model.node.ResourceNode;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ShopPromotionViewModel extends MainViewModel {
    public ArrayList<ResourceNode.ShopPromotion> shopPromotions;
    public String itemPoint;
    public String pointTimes;
    public String promotionText;
    public ShopPromotionViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
