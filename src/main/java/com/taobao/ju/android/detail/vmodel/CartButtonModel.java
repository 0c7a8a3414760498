/*
 * Builds the cart-button widget model from a NodeBundle. It takes the cart-enabled flag from the
 * trade node and reads its width share from the component mapping. It then clears the flag when
 * ItemLabelChecker reports isMS or isXRZX, or when the current detail activity's channel value is
 * jlj. Its view type is T_JHS_CART_BUTTON.
 */
package com.taobao.ju.android.detail.vmodel;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.detail.labels.ItemLabelChecker;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

public class CartButtonModel extends com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel{
    public boolean isCartEnable;
    /**
     * Width share parsed from widthRatio; it stays 0 when the key is empty or the bundle has no
     * trade node.
     */
    protected double weight;

    @Override
    public double getWeight() {
        return weight;
    }

    @Override
    public int getMiniWidth() {
        return 100;
    }

    public CartButtonModel(ComponentModel componentModel, NodeBundle currentBundle) {
        super(componentModel, currentBundle);
        // Without a trade node nothing is read, so isCartEnable stays false and weight stays 0.
        if(currentBundle != null && currentBundle.tradeNode != null){
            isCartEnable = currentBundle.tradeNode.isCartEnable;
            String weightString =  componentModel.mapping.getString("widthRatio");
            if(!TextUtils.isEmpty(weightString)){
                // A widthRatio of "0.5" gives weight 0.5, while non-numeric text throws
                // NumberFormatException out of the constructor.
                weight = Double.parseDouble(weightString);
            }
            if(currentBundle != null && currentBundle.extObjNode != null){
                // extObjNode must be an ItemDetailTO, otherwise this cast throws
                // ClassCastException.
                ItemDetailTO info = (ItemDetailTO)currentBundle.extObjNode;
                // The later checks only ever turn the cart off, so a trade node that disables the
                // cart is never re-enabled here.
                if(ItemLabelChecker.isMS(info) || ItemLabelChecker.isXRZX(info)){
                    isCartEnable = false;
                }
            }
            if (DetailActivityCache.getCurrent() != null && DetailActivityCache.getCurrent().detailActivity != null && !TextUtils.isEmpty(DetailActivityCache.getCurrent().detailActivity.getVChannelValue()) &&
                    DetailActivityCache.getCurrent().detailActivity.getVChannelValue().equals("jlj")){
                isCartEnable = false;
            }
        }
    }

    @Override
    public int getViewModelType(){
        return ViewTypeRegistry.T_JHS_CART_BUTTON;
    }
}
