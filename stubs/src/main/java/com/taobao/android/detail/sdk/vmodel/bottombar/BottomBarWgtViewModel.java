// Stand-in for the detail SDK's BottomBarWgtViewModel (outside code that nobody holds): a bottom bar widget over the item's ids.
package com.taobao.android.detail.sdk.vmodel.bottombar;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

public abstract class BottomBarWgtViewModel extends WidgetViewModel {
    public String itemId;
    public String shopId;
    public String sellerId;
    public boolean needOpenGradient;
    public double widthRatio;

    public BottomBarWgtViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        widthRatio = weight;
        if (nodeBundle != null && nodeBundle.itemNode != null) {
            itemId = nodeBundle.itemNode.itemId;
        }
        if (nodeBundle != null && nodeBundle.sellerNode != null) {
            shopId = nodeBundle.sellerNode.shopId;
            sellerId = nodeBundle.sellerNode.userId;
        }
        needOpenGradient = component != null && component.mapping != null && component.mapping.getBooleanValue("needOpenGradient");
    }
}
