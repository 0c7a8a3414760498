/*
 * Builds a view model around the feature node of the resource node, along with the seller and item
 * ids. It reports itself valid unconditionally, even when no feature node was found.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.TmallFeatureNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class TmallFeatureModel extends ComponentViewModel {

    public TmallFeatureNode tmallFeatureNode;
    public String sellerId;
    public String itemId;

    public TmallFeatureModel(ComponentModel componentModel, NodeBundle oldNodeBundle) {
        super(componentModel, oldNodeBundle);
        // With no bundle or resource node, all three fields remain null; each id is set only when
        // its own node exists.
        if (oldNodeBundle != null && oldNodeBundle.resourceNode != null) {
            tmallFeatureNode = oldNodeBundle.resourceNode.tmallFeatureNode;
            if (oldNodeBundle.sellerNode != null) {
                sellerId = oldNodeBundle.sellerNode.userId;
            }
            if (oldNodeBundle.itemNode != null) {
                itemId = oldNodeBundle.itemNode.itemId;
            }
        }
    }

    @Override
    public int getViewModelType() {
        return 30044;
    }

    @Override
    public boolean isValid() {
        // The superclass check is skipped as well.
        return true;
    }
}
