/*
 * Builds the cart-button widget's view model and decides whether adding to cart is enabled. It
 * starts from the trade node's isCartEnable flag. It then forces the flag off when
 * ItemBadgeUtil.isMS or isXRZX returns true for the ItemDetailTO in extObjNode, or when the cached
 * detail activity's v-channel value is "jlj". The layout weight comes from the template's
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

public class CartButtonViewModel extends WidgetViewModel {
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
    public CartButtonViewModel(ComponentModel template, NodeBundle data) {
        super(template, data);
        // Without a trade node nothing is read, so isCartEnable stays false and widthRatio stays
        // 0.0.
        if (data != null && data.tradeNode != null) {
            isCartEnable = data.tradeNode.isCartEnable;
            String widthRatioStr = template.mapping.getString("widthRatio");
            if (!TextUtils.isEmpty(widthRatioStr)) {
                widthRatio = Double.parseDouble(widthRatioStr);
            }
            if(null != data && null != data.extObjNode){
                ItemDetailTO item = (ItemDetailTO) data.extObjNode;
                if(ItemBadgeUtil.isMS(item) || ItemBadgeUtil.isXRZX(item)){
                    isCartEnable = false;
                }
            }
            // The empty check before equals means a null channel value is never dereferenced. The
            // overrides here and above only ever turn the flag off, never on.
            if(DetailActivityCache.getCurrent() != null && DetailActivityCache.getCurrent().detailActivity != null && !TextUtils.isEmpty(DetailActivityCache.getCurrent().detailActivity.getVChannelValue()) && DetailActivityCache.getCurrent().detailActivity.getVChannelValue().equals("jlj")){
                isCartEnable = false;
            }
        }
    }

    @Override
    public int getViewModelType() {
        return ViewTypeRegistry.T_JHS_CART_BUTTON;
    }
}
