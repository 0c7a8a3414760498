/*
 * Builds the pintuan button's view model from a detail NodeBundle. The constructor copies item
 * display fields and the juDuoDuo pintuan info from the ItemDetailTO held in extObjNode, then
 * reads the widthRatio weight from the template mapping. getWeight and isValid only report what
 * the constructor stored. With no data or no extObjNode, nothing is set, so the weight is 0 and
 * the model is invalid.
 */
package com.taobao.ju.android.detail.vmodel;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.model.item.PintuanInfo;

import java.util.ArrayList;

/**
 * Weighted pintuan button model. Its validity depends only on juDuoDuo being present.
 */
public class PintuanButtonViewModel extends WidgetViewModel {
    public ItemDetailTO itemDetailTO;
    public int itemStatus;
    public ArrayList<String> sellingPoints;
    public boolean isCollected;
    public long onlineStartTime;
    public long onlineEndTime;
    public String juId;
    public String itemId;

    public PintuanInfo priceInfo;

    public boolean isPinSoldOut;
    public String crowd;

    @Override
    public double getWeight() {
        // Returns 0 when extObjNode was missing or the mapping had no widthRatio; for example, a
        // widthRatio of "0.5" gives 0.5.
        return widthRatio;
    }
    protected double widthRatio;

    @Override
    public int getMiniWidth() {
        // The same fixed minimum width as the other button models, whatever the weight is.
        return 100;
    }
    public PintuanButtonViewModel(ComponentModel model, NodeBundle data) {
        super(model, data);
        if (data != null && data.extObjNode != null) {
            // extObjNode must be an ItemDetailTO, or the cast throws ClassCastException out of the
            // constructor.
            itemDetailTO = (ItemDetailTO) data.extObjNode;
            if (itemDetailTO != null) {
                itemStatus = itemDetailTO.itemDisplayStatus;
                // The list reference is shared with itemDetailTO rather than copied, so a change
                // to one is seen through the other.
                sellingPoints = itemDetailTO.sellingPoints;
                isCollected = itemDetailTO.isCollected;
                onlineStartTime = itemDetailTO.onlineStartTime;
                onlineEndTime = itemDetailTO.onlineEndTime;
                itemId = itemDetailTO.itemId;
                juId = itemDetailTO.juId;
                // priceInfo is juDuoDuo itself, so isValid holds exactly when juDuoDuo exists.
                // Without juDuoDuo, isPinSoldOut stays false and crowd stays null.
                priceInfo = itemDetailTO.juDuoDuo;
                if(itemDetailTO.juDuoDuo != null) {
                    isPinSoldOut = itemDetailTO.juDuoDuo.isPinSoldOut;
                    crowd = itemDetailTO.juDuoDuo.crowd;
                }
            }
            // Parsed whenever extObjNode is present. An unparseable value throws
            // NumberFormatException.
            String widthRatioStr = model.mapping.getString("widthRatio");
            if (!TextUtils.isEmpty(widthRatioStr)) {
                widthRatio = Double.parseDouble(widthRatioStr);
            }
        }
    }

    @Override
    public int getViewModelType() {
        return ViewTypeRegistry.T_JHS_PINTUAN_BUTTON;
    }

    @Override
    public boolean isValid() {
        // False when extObjNode or its juDuoDuo was missing.
        return priceInfo != null;
    }
}
