/*
 * Builds the cart-button widget model for the non-jhs layout. Its logic matches CartButtonModel
 * step for step and differs only in returning T_NOTJHS_CART_BUTTON. The cart flag starts from the
 * trade node and is forced off by the ItemLabelChecker isMS and isXRZX checks, or by the jlj
 * channel value of the current detail activity.
 */
package com.taobao.ju.android.detail.vmodel;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.detail.labels.ItemLabelChecker;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

public class NotJhsCartButtonModel extends com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel{
    public boolean isCartEnable;
    protected double weight;

    @Override
    public double getWeight() {
        return weight;
    }

    @Override
    public int getMiniWidth() {
        return 100;
    }

    public NotJhsCartButtonModel(ComponentModel componentModel, NodeBundle currentBundle) {
        super(componentModel, currentBundle);
        // Without a trade node, isCartEnable stays false and weight stays 0, because the width is
        // parsed only inside this branch.
        if(currentBundle != null && currentBundle.tradeNode != null){
            isCartEnable = currentBundle.tradeNode.isCartEnable;
            String weightString =  componentModel.mapping.getString("widthRatio");
            if(!TextUtils.isEmpty(weightString)){
                weight = Double.parseDouble(weightString);
            }
            if(currentBundle != null && currentBundle.extObjNode != null){
                // extObjNode must be an ItemDetailTO, otherwise this cast throws
                // ClassCastException.
                ItemDetailTO info = (ItemDetailTO)currentBundle.extObjNode;
                if(ItemLabelChecker.isMS(info) || ItemLabelChecker.isXRZX(info)){
                    isCartEnable = false;
                }
            }
            // Every step of the DetailActivityCache.getCurrent() chain is null-checked, so a
            // missing cache entry, activity or channel value leaves the flag unchanged.
            if (DetailActivityCache.getCurrent() != null && DetailActivityCache.getCurrent().detailActivity != null && !TextUtils.isEmpty(DetailActivityCache.getCurrent().detailActivity.getVChannelValue()) &&
                    DetailActivityCache.getCurrent().detailActivity.getVChannelValue().equals("jlj")){
                isCartEnable = false;
            }
        }
    }

    @Override
    public int getViewModelType(){
        return ViewTypeRegistry.T_NOTJHS_CART_BUTTON;
    }
}
