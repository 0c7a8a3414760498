/*
 * Reads item, user, source and shop identifiers from the component mapping into public string
 * fields.
 */
package com.taobao.android.detail.sdk.vmodel.container;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ItemInfoViewModel2 extends BaseComponentViewModel {
    public String mItemId;
    public String mUserId;
    public String mFrom;
    public String mShopId;

    /**
     * This path goes straight to the base constructor, never reads the mapping, and leaves all
     * four fields null.
     */
    public ItemInfoViewModel2(ComponentModel component) {
        super(component);
    }

    public ItemInfoViewModel2(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        // Any key missing from the mapping leaves its field null.
        if (null != component && null != component.mapping) {
            mItemId = component.mapping.getString("itemId");
            mUserId = component.mapping.getString("userId");
            mFrom = component.mapping.getString("from");
            mShopId = component.mapping.getString("shopId");
        }
    }

    @Override
    public int getViewModelType() {
        return 21009;
    }
}
