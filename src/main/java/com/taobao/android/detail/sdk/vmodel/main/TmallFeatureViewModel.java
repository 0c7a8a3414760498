/*
 * Copies the Tmall feature node from the bundle's resource node, along with the seller and item
 * ids, and skips any node that is missing. It reports itself valid regardless of what was found.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.TmallFeatureNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class TmallFeatureViewModel extends MainViewModel {
    public TmallFeatureNode tmallFeatureNode;

    public String itemId;
    public String sellerId;

    public TmallFeatureViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        // Without a resource node nothing is copied, so all three fields stay null even when
        // seller or item nodes exist.
        if (nodeBundle != null && nodeBundle.resourceNode != null) {
            tmallFeatureNode = nodeBundle.resourceNode.tmallFeatureNode;

            if (nodeBundle.sellerNode != null) {
                sellerId = nodeBundle.sellerNode.userId;
            }

            if (nodeBundle.itemNode != null) {
                itemId = nodeBundle.itemNode.itemId;
            }
        }
    }

    @Override
    public int getViewModelType() {
        return 30044;
    }

    @Override
    public boolean isValid() {
        // Validity ignores whether tmallFeatureNode or the ids were set.
        return true;
    }
}
