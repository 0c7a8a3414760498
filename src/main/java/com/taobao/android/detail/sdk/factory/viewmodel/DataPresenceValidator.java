/*
 * Checks, before a main view model is built, that the node data a view type depends on is present;
 * ViewModelFactoryManager registers it with MainViewModelFactory. Six view types need specific
 * non-empty data and every other type passes. An empty key or a null node always fails.
 */
package com.taobao.android.detail.sdk.factory.viewmodel;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.factory.base.IBeforeViewModelValidator;
import com.taobao.android.detail.sdk.model.node.DetailNodeBundle;
import com.taobao.android.detail.sdk.vmodel.ViewTypeKeys;

/**
 * 判断节点数据是否存在。
 */
@Deprecated
public class DataPresenceValidator implements IBeforeViewModelValidator {

    @Override
    public boolean isValid(String key, DetailNodeBundle node) {
        if (!TextUtils.isEmpty(key) && node != null) {
            boolean flag = false;
            // The key is mapped to a numeric view type. Each listed case sets flag only when its
            // required field is non-null and non-empty.
            switch (ViewTypeKeys.getViewTypeByKey(key)) {
                case 30004:
                    if (node.priceNode != null
                            && node.priceNode.priceTags != null && !node.priceNode.priceTags.isEmpty()) {
                        flag = true;
                    }
                    break;
                case 30014:
                    if (node.rateNode != null
                            && node.rateNode.keywords != null && !node.rateNode.keywords.isEmpty()) {
                        flag = true;
                    }
                    break;
                case 30015:
                    if (node.rateNode != null
                            && node.rateNode.rateList != null && !node.rateNode.rateList.isEmpty()) {
                        flag = true;
                    }
                    break;
                case 30008:
                    if (node.rightsNode != null
                            && node.rightsNode.rights != null && !node.rightsNode.rights.isEmpty()) {
                        flag = true;
                    }
                    break;
                case 30012:
                    if (node.itemNode != null && !TextUtils.isEmpty(node.itemNode.skuText)) {
                        flag = true;
                    }
                    break;
                case 30011:
                    // This type passes when any one source is present: shop promotions from the
                    // resource node, shop promotions from the price node, or a positive item
                    // point.
                    if ((node.resourceNode != null && node.resourceNode.shopPromotions != null
                            && !node.resourceNode.shopPromotions.isEmpty())
                            || (node.priceNode != null && node.priceNode.shopPromotions != null
                            && !node.priceNode.shopPromotions.isEmpty())
                            || (node.itemNode != null && node.itemNode.itemPoint > 0)) {
                        flag = true;
                    }
                    break;
                // 其他类型无需校验
                default:
                    // Unlisted view types are not checked here, so the validator never blocks
                    // them.
                    flag = true;
                    break;
            }
            return flag;
        }
        return false;
    }
}
