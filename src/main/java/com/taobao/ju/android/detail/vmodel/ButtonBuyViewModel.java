/*
 * Builds the buy button's state from a node bundle. When EnvConfig.noju is set it takes only the
 * item id, from the item node, and also puts it in sellingPoints. Otherwise it copies the status,
 * selling points, collection flag, online window and ids from the bundle's ItemDetailTO. Both
 * paths read the width ratio from the component mapping, and getWeight returns it.
 */
package com.taobao.ju.android.detail.vmodel;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

import java.util.ArrayList;

public class ButtonBuyViewModel extends WidgetViewModel {
    public String itemId;
    public ArrayList<String> sellingPoints;
    public int itemStatus;
    public boolean isCollected;
    public long onlineStartTime;
    public long onlineEndTime;
    public String juId;
    public ItemDetailTO itemDetailTO;
    protected double widthRatio;
    @Override
    public double getWeight() {
        // Zero unless the mapping supplied a widthRatio.
        return widthRatio;
    }

    @Override
    public int getMiniWidth() {
        return 100;
    }

    public ButtonBuyViewModel(ComponentModel componentModel, NodeBundle bundle) {
        super(componentModel, bundle);
        if (EnvConfig.noju) {
            // The noju path does not check bundle or itemNode for null.
            itemId = bundle.itemNode.itemId;
            sellingPoints = new ArrayList<String>();
            sellingPoints.add(itemId);
            String width = componentModel.mapping.getString("widthRatio");
            if (!TextUtils.isEmpty(width)) {
                // For example, "0.5" gives 0.5; text that is not a number makes parseDouble throw
                // NumberFormatException.
                widthRatio = Double.parseDouble(width);
            }

        } else if (bundle != null && bundle.extObjNode != null) {
            // extObjNode must be an ItemDetailTO, or this cast throws ClassCastException.
            ItemDetailTO data = (ItemDetailTO) bundle.extObjNode;
            if (data != null) {
                itemStatus = data.itemDisplayStatus;
                sellingPoints = data.sellingPoints;
                isCollected = data.isCollected;
                onlineStartTime = data.onlineStartTime;
                onlineEndTime = data.onlineEndTime;
                itemId = data.itemId;
                juId = data.juId;
                itemDetailTO = data;
            }
            // Read only when the bundle has an ext object; otherwise widthRatio stays 0.
            String width = componentModel.mapping.getString("widthRatio");
            if (!TextUtils.isEmpty(width)) {
                widthRatio = Double.parseDouble(width);
            }
        }
    }

    @Override
    public int getViewModelType() {
        return JhsViewModelType.T_JHS_BUY_BUTTON;
    }
}
