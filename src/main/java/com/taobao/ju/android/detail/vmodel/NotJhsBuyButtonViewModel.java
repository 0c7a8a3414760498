/*
 * Builds the view model for the not-jhs buy-button widget and reports T_NOTJHS_BUY_BUTTON as its
 * view type. When EnvConfig.noju is set, only the item node's id is used, and it also becomes the
 * single entry of sellingPoints. Otherwise, status, collection flag, online window and ju id come
 * from the ItemDetailTO in extObjNode. getMiniWidth returns 100 and getWeight returns the
 * template's widthRatio.
 */
package com.taobao.ju.android.detail.vmodel;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

import java.util.ArrayList;

/**
 * Like BuyButtonViewModel, but without the item's selling points and with the item id taken from the item node.
 */
public class NotJhsBuyButtonViewModel extends WidgetViewModel {
    public ItemDetailTO itemDetailTO;
    public int itemStatus;

    public ArrayList<String> sellingPoints;
    public boolean isCollected;
    public long onlineStartTime;
    public long onlineEndTime;
    public String juId;
    public String itemId;
    @Override
    public double getWeight() {
        return widthRatio;
    }
    protected double widthRatio;

    @Override
    public int getMiniWidth() {
        return 100;
    }

    public NotJhsBuyButtonViewModel(ComponentModel template, NodeBundle data) {
        super(template, data);
        if (EnvConfig.noju) {
            itemId = data.itemNode.itemId;
            sellingPoints = new ArrayList<>();
            // In this branch the list still gets one entry, so item "123" gives ["123"], as in the
            // jhs buy button.
            sellingPoints.add(itemId);
            String widthRatioStr = template.mapping.getString("widthRatio");
            if (!TextUtils.isEmpty(widthRatioStr)) {
                widthRatio = Double.parseDouble(widthRatioStr);
            }
        }
        else if (data != null && data.extObjNode != null) {
            itemDetailTO = (ItemDetailTO) data.extObjNode;
            // In this branch sellingPoints is never assigned and stays null.
            if (itemDetailTO != null) {
                itemStatus = itemDetailTO.itemDisplayStatus;
                isCollected = itemDetailTO.isCollected;
                onlineStartTime = itemDetailTO.onlineStartTime;
                onlineEndTime = itemDetailTO.onlineEndTime;
                // The item id comes from the item node rather than from the ItemDetailTO, so a
                // null itemNode throws NullPointerException here.
                itemId = data.itemNode.itemId;
                juId = itemDetailTO.juId;
            }

            // This is read even when the cast result is null. "0.3" gives a weight of 0.3, and a
            // string that does not parse throws NumberFormatException.
            String widthRatioStr = template.mapping.getString("widthRatio");
            if (!TextUtils.isEmpty(widthRatioStr)) {
                widthRatio = Double.parseDouble(widthRatioStr);
            }
        }
    }

    @Override
    public int getViewModelType() {
        return ViewTypeRegistry.T_NOTJHS_BUY_BUTTON;
    }
}
