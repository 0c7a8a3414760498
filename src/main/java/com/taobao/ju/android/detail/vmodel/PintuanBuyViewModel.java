/*
 * Builds the group-buy button's state from the bundle's ItemDetailTO. It copies the common item
 * fields and takes price, sold-out and crowd data from juDuoDuo. Its width ratio comes from the
 * component mapping, as for the other buttons. isValid reports true only when juDuoDuo was
 * present, so a bundle without group-buy data yields an invalid model.
 */
package com.taobao.ju.android.detail.vmodel;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.model.item.PintuanInfo;

import java.util.ArrayList;

public class PintuanBuyViewModel extends WidgetViewModel {
    public int itemStatus;
    public ArrayList<String> sellingPoints;
    public boolean isCollected;
    public long onlineStartTime;
    public long onlineEndTime;
    public PintuanInfo priceInfo;
    public String itemId;
    public String juId;
    public ItemDetailTO itemDetailTO;
    public boolean isPinSoldOut;
    public String crowd;
    protected double widthRatio;
    @Override
    public double getWeight() {
        // Zero unless the ext object exists and the mapping supplied a numeric widthRatio.
        return widthRatio;
    }

    @Override
    public int getMiniWidth() {
        return 100;
    }

    public PintuanBuyViewModel(ComponentModel componentModel, NodeBundle bundle) {
        super(componentModel, bundle);
        if (bundle != null && bundle.extObjNode != null) {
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
                priceInfo = data.juDuoDuo;
                // When group-buy data is absent, isPinSoldOut stays false and crowd stays null.
                if (data.juDuoDuo != null) {
                    isPinSoldOut = data.juDuoDuo.isPinSoldOut;
                    crowd = data.juDuoDuo.crowd;
                }
                itemDetailTO = data;
            }
            String width = componentModel.mapping.getString("widthRatio");
            if (!TextUtils.isEmpty(width)) {
                // Text that is not a number makes parseDouble throw NumberFormatException.
                widthRatio = Double.parseDouble(width);
            }
        }
    }

    @Override
    public int getViewModelType() {
        return JhsViewModelType.T_JHS_PINTUAN_BUTTON;
    }

    @Override
    public boolean isValid() {
        // Depends only on juDuoDuo; the other fields may be set even when this returns false.
        return priceInfo != null;
    }
}
