/*
 * Decides whether the add-to-cart button is enabled, and reads its width ratio from the component
 * mapping. The flag starts from the trade node and is forced off for items that JuDetailUtils
 * classes as MS or XRZX, and when the current detail activity's channel is "jlj". Without a trade
 * node nothing is read, so the button stays disabled with weight 0.
 */
package com.taobao.ju.android.detail.vmodel;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.utils.JuDetailUtils;

public class ButtonCartViewModel extends WidgetViewModel {
    public boolean isCartEnable;
    protected double widthRatio;
    @Override
    public double getWeight() {
        return widthRatio;
    }

    @Override
    public int getMiniWidth() {
        return 100;
    }

    public ButtonCartViewModel(ComponentModel componentModel, NodeBundle bundle) {
        super(componentModel, bundle);
        // Every rule below applies only when a trade node exists.
        if (bundle != null && bundle.tradeNode != null) {
            isCartEnable = bundle.tradeNode.isCartEnable;
            String width = componentModel.mapping.getString("widthRatio");
            if (!TextUtils.isEmpty(width)) {
                widthRatio = Double.parseDouble(width);
            }
            if (bundle != null && bundle.extObjNode != null) {
                ItemDetailTO itemDetailTO = (ItemDetailTO) bundle.extObjNode;
                // These checks can only turn the flag off, never on.
                if (JuDetailUtils.isMS(itemDetailTO)||JuDetailUtils.isXRZX(itemDetailTO)) {
                    isCartEnable = false;
                }
            }

            // The channel is read from the activity held by DetailActivityCache; a missing cache
            // entry, activity or channel leaves the flag unchanged.
            if(DetailActivityCache.getCurrent() != null && DetailActivityCache.getCurrent().detailActivity != null
                    && !TextUtils.isEmpty(DetailActivityCache.getCurrent().detailActivity.vChannelValue) 
                    && DetailActivityCache.getCurrent().detailActivity.vChannelValue.equals("jlj")) {
                isCartEnable = false;
            }
        }
    }

    @Override
    public int getViewModelType() {
        return JhsViewModelType.T_JHS_CART_BUTTON;
    }
}
