/*
 * Decides, before a view model is built, whether the node data holds enough content for the view
 * type a key maps to. ViewTypes turns the key into a numeric view type. Each of six listed types
 * then checks that its source node and its list or text are present and non-empty, and any other
 * type passes.
 */
package com.taobao.android.detail.sdk.factory.impl;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.factory.base.IBeforeViewModelValidator;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.vmodel.ViewTypes;

@Deprecated
public class BeforeViewModelValidatorImpl implements IBeforeViewModelValidator {
    @Override
    public boolean isValid(String key, NodeBundle nodeBundle) {
        // An empty key or a missing bundle fails at once, before any view type lookup.
        if (TextUtils.isEmpty(key) || nodeBundle == null) {
            return false;
        }
        final int viewType = ViewTypes.getViewTypeByKey(key);
        switch (viewType) {
            case 30004:
                return nodeBundle.priceNode != null && nodeBundle.priceNode.priceTags != null
                        && !nodeBundle.priceNode.priceTags.isEmpty();
            case 30011:
                // Passes if any one of three sources has content: shop promotions on the resource
                // node, shop promotions on the price node, or an item point above zero. For
                // example, an item point of 1 with both promotion lists empty still passes.
                return (nodeBundle.resourceNode != null && nodeBundle.resourceNode.shopPromotions != null
                        && !nodeBundle.resourceNode.shopPromotions.isEmpty())
                        || (nodeBundle.priceNode != null && nodeBundle.priceNode.shopPromotions != null
                        && !nodeBundle.priceNode.shopPromotions.isEmpty())
                        || (nodeBundle.itemNode != null && nodeBundle.itemNode.itemPoint > 0);
            case 30008:
                return nodeBundle.rightsNode != null && nodeBundle.rightsNode.rights != null
                        && !nodeBundle.rightsNode.rights.isEmpty();
            case 30014:
                return nodeBundle.rateNode != null && nodeBundle.rateNode.keywords != null
                        && !nodeBundle.rateNode.keywords.isEmpty();
            case 30015:
                return nodeBundle.rateNode != null && nodeBundle.rateNode.rateList != null
                        && !nodeBundle.rateNode.rateList.isEmpty();
            case 30012:
                return nodeBundle.itemNode != null && !TextUtils.isEmpty(nodeBundle.itemNode.skuText);
        }
        // Types not listed above are treated as valid, including whatever the lookup returns for
        // an unrecognised key.
        return true;
    }
}
