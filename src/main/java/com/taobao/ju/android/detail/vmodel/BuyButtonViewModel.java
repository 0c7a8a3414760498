/*
 * Builds the view model for a buy-button widget from a NodeBundle by copying item fields into
 * public fields and reading a layout weight from the template. The constructor chooses between two
 * sources. When EnvConfig.noju is set, it uses only the item node's id. Otherwise it reads the
 * ItemDetailTO held in the bundle's extObjNode.
 */
package com.taobao.ju.android.detail.vmodel;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

import java.util.ArrayList;

public class BuyButtonViewModel extends WidgetViewModel {
    public ItemDetailTO itemDetailTO;
    public int itemStatus;

    public ArrayList<String> sellingPoints;
    public boolean isCollected;
    public long onlineStartTime;
    public long onlineEndTime;
    public String juId;
    public String itemId;
    /**
     * The layout weight is the template's widthRatio, which stays 0.0 when the template gives no
     * value or the constructor skips both branches.
     */
    @Override
    public double getWeight() {
        return widthRatio;
    }
    protected double widthRatio;

    @Override
    public int getMiniWidth() {
        return 100;
    }

    public BuyButtonViewModel(ComponentModel template, NodeBundle data) {
        super(template, data);
        // In noju mode the selling-point list holds only the item id, so item "123" gives ["123"];
        // status, times, ju id and collection flag keep their defaults.
        if (EnvConfig.noju) {
            itemId = data.itemNode.itemId;
            sellingPoints = new ArrayList<>();
            sellingPoints.add(itemId);
            String widthRatioStr = template.mapping.getString("widthRatio");
            if (!TextUtils.isEmpty(widthRatioStr)) {
                // parseDouble turns "0.5" into a weight of 0.5 and throws NumberFormatException on
                // text that is not a number.
                widthRatio = Double.parseDouble(widthRatioStr);
            }
        }
        else if (data != null && data.extObjNode != null) {
            // The cast expects extObjNode to be an ItemDetailTO; any other type throws
            // ClassCastException out of the constructor.
            itemDetailTO = (ItemDetailTO) data.extObjNode;
            if (itemDetailTO != null) {
                itemStatus = itemDetailTO.itemDisplayStatus;
                sellingPoints = itemDetailTO.sellingPoints;
                isCollected = itemDetailTO.isCollected;
                onlineStartTime = itemDetailTO.onlineStartTime;
                onlineEndTime = itemDetailTO.onlineEndTime;
                itemId = itemDetailTO.itemId;
                juId = itemDetailTO.juId;
            }

            // The width ratio is read even if the cast result is null, as long as the bundle and
            // its extObjNode exist.
            String widthRatioStr = template.mapping.getString("widthRatio");
            if (!TextUtils.isEmpty(widthRatioStr)) {
                widthRatio = Double.parseDouble(widthRatioStr);
            }
        }
    }

    @Override
    public int getViewModelType() {
        return ViewTypeRegistry.T_JHS_BUY_BUTTON;
    }
}
