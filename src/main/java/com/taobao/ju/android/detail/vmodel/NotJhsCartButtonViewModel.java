/*
 * Builds the not-jhs cart-button view model. isCartEnable starts from the trade node and is forced
 * to false when ItemBadgeUtil.isMS or isXRZX accepts the ItemDetailTO in extObjNode, or when the
 * cached detail activity's v-channel value is "jlj". The layout weight comes from the template's
 * widthRatio.
 */
package com.taobao.ju.android.detail.vmodel;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.util.ItemBadgeUtil;

/**
 * Same as CartButtonViewModel, with its own view type.
 */
public class NotJhsCartButtonViewModel extends WidgetViewModel {
    public boolean isCartEnable;
    @Override
    public double getWeight() {
        return widthRatio;
    }
    protected double widthRatio;
    @Override
    public int getMiniWidth() {
        return 100;
    }
    public NotJhsCartButtonViewModel(ComponentModel template, NodeBundle data) {
        super(template, data);
        // Both the flag and the width are read only inside this check, so a bundle without a trade
        // node leaves the button disabled with weight 0.0.
        if (data != null && data.tradeNode != null) {
            isCartEnable = data.tradeNode.isCartEnable;
            String widthRatioStr = template.mapping.getString("widthRatio");
            if (!TextUtils.isEmpty(widthRatioStr)) {
                widthRatio = Double.parseDouble(widthRatioStr);
            }

            // The cast expects extObjNode to be an ItemDetailTO; any other type throws
            // ClassCastException from the constructor.
            if(null != data && null != data.extObjNode){
                ItemDetailTO item = (ItemDetailTO) data.extObjNode;
                if(ItemBadgeUtil.isMS(item) || ItemBadgeUtil.isXRZX(item)){
                    isCartEnable = false;
                }
            }
            // This check runs last, so it wins even when the trade node enabled the cart. For
            // example, a trade node value of true with channel "jlj" ends as false.
            if(DetailActivityCache.getCurrent() != null && DetailActivityCache.getCurrent().detailActivity != null && !TextUtils.isEmpty(DetailActivityCache.getCurrent().detailActivity.getVChannelValue()) && DetailActivityCache.getCurrent().detailActivity.getVChannelValue().equals("jlj")){
                isCartEnable = false;
            }
        }
    }

    @Override
    public int getViewModelType() {
        return ViewTypeRegistry.T_NOTJHS_CART_BUTTON;
    }
}
