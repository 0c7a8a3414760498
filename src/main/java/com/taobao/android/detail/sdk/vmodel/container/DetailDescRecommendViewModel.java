/*
 * View model that copies the "itemId", "userId", "from" and "shopId" strings from the component
 * mapping into public fields, and reports type code 21009.
 */
package com.taobao.android.detail.sdk.vmodel.container;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 详情图片下面的推荐模块
 *
 */
public class DetailDescRecommendViewModel extends DetailContainerViewModel {

    /**
     * Goes through the single-argument parent constructor, so the mapping is never read and all
     * four fields stay null.
     */
    public DetailDescRecommendViewModel(ComponentModel componentModel) {
        super(componentModel);
    }

    public DetailDescRecommendViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
        // A null component or mapping leaves all four fields null instead of throwing.
        if (componentModel == null || componentModel.mapping == null) {
            return;
        }
        mItemId = componentModel.mapping.getString("itemId");
        mUserId = componentModel.mapping.getString("userId");
        mFrom = componentModel.mapping.getString("from");
        mShopId = componentModel.mapping.getString("shopId");
    }

    @Override
    public int getViewModelType() {
        return 21009;
    }

    public String mItemId;
    public String mUserId;
    public String mFrom;
    public String mShopId;
}
