/*
 * Builds the pintuan-button widget model from the bundle's ItemDetailTO. It copies the item state
 * along with the juDuoDuo block, which it stores as priceInfo and reads for the sold-out flag and
 * crowd. isValid reports whether that block was present, so a bundle without juDuoDuo yields an
 * invalid model. Its view type is T_JHS_PINTUAN_BUTTON.
 */
package com.taobao.ju.android.detail.vmodel;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.model.item.PintuanInfo;

import java.util.ArrayList;

public class PintuanButtonModel extends com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel{
    
    /** 商品状态*/
    public int itemStatus; 
    /** 卖点列表 */
    public ArrayList<String> sellingPoints;
    public boolean isCollected;
    public long onlineStartTime;
    public long onlineEndTime;
    public String itemId;
    public String juId;
    /**
     * Holds info.juDuoDuo; null means the item carried no such block, and isValid then returns
     * false.
     */
    public PintuanInfo priceInfo;
    public boolean isPinSoldOut;
    public String crowd;//种类
    public ItemDetailTO itemDetailTO;
    /** 配置 */
    protected double weight;

    @Override
    public double getWeight() {
        return weight;
    }

    @Override
    public int getMiniWidth() {
        return 100;
    }

    public PintuanButtonModel(ComponentModel componentModel, NodeBundle currentBundle) {
        super(componentModel, currentBundle);
        // Without an ext object nothing is set, including weight, which stays 0.
        if(currentBundle != null && currentBundle.extObjNode != null){
            ItemDetailTO info = (ItemDetailTO)currentBundle.extObjNode;
            if (info != null) {
                itemStatus = info.itemDisplayStatus;
                sellingPoints = info.sellingPoints;
                isCollected = info.isCollected;
                onlineStartTime = info.onlineStartTime;
                onlineEndTime = info.onlineEndTime;
                // itemId is taken from ItemDetailTO here, not from the bundle's item node.
                itemId = info.itemId;
                juId = info.juId;
                priceInfo = info.juDuoDuo;
                // isPinSoldOut and crowd are read only when juDuoDuo exists; otherwise they keep
                // false and null.
                if (info.juDuoDuo != null) {
                    isPinSoldOut = info.juDuoDuo.isPinSoldOut;
                    crowd = info.juDuoDuo.crowd;
                }
                itemDetailTO = info;
            }
            String weightString =  componentModel.mapping.getString("widthRatio");
            if(!TextUtils.isEmpty(weightString)){
                weight = Double.parseDouble(weightString);
            }
        }
    }

    @Override
    public int getViewModelType(){
        return ViewTypeRegistry.T_JHS_PINTUAN_BUTTON;
    }
    
    @Override
    public boolean isValid(){
        // True exactly when the constructor found a non-null juDuoDuo.
        return priceInfo != null ? true : false;
    }
}
