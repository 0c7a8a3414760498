/*
 * Builds the selling-point widget model in one of two modes chosen by EnvConfig.noju. In that mode
 * the list holds only the item id from bundle.itemNode; otherwise points, status, collected flag,
 * online times and ids come from the bundle's ItemDetailTO. Both modes read the widget weight from
 * the mapping's widthRatio.
 */
package com.taobao.ju.android.detail.vmodel;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

import java.util.ArrayList;

public class SellingPointViewModel extends com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel {

    public int itemStatus;

    public ArrayList<String> sellingPoints;

    //是否已收藏
    public boolean isCollected;
    public long onlineStartTime;
    public long onlineEndTime;
    public String juId;
    public String itemId;
    public ItemDetailTO itemDetailTO;

    protected double weight;

    public SellingPointViewModel(ComponentModel mData, NodeBundle bundle) {
        super(mData, bundle);

        // This branch uses bundle without a check, so it needs a non-null bundle.
        if(EnvConfig.noju){
            itemId = bundle.itemNode.itemId;
            sellingPoints = new ArrayList<>();
            sellingPoints.add(itemId);
            String widthRatioS = mData.mapping.getString("widthRatio");
            // An empty or missing ratio leaves weight at 0.0; a non-numeric one makes parseDouble
            // throw NumberFormatException, which is not caught here.
            if (!TextUtils.isEmpty(widthRatioS)){
                weight = Double.parseDouble(widthRatioS);
            }
        }else{
            // Without a bundle or an extObjNode nothing is set, not even the weight.
            if (bundle != null && bundle.extObjNode != null) {
                ItemDetailTO itemDetailTO = (ItemDetailTO)bundle.extObjNode;
                if (itemDetailTO != null) {
                    itemStatus = itemDetailTO.itemDisplayStatus;
                    sellingPoints = itemDetailTO.sellingPoints;
                    isCollected = itemDetailTO.isCollected;
                    onlineStartTime = itemDetailTO.onlineStartTime;
                    onlineEndTime = itemDetailTO.onlineEndTime;
                    itemId = itemDetailTO.itemId;
                    juId = itemDetailTO.juId;
                    this.itemDetailTO = itemDetailTO;
                }

                String widthRatioS = mData.mapping.getString("widthRatio");
                if (!TextUtils.isEmpty(widthRatioS)){
                    weight = Double.parseDouble(widthRatioS);
                }
            }
        }


    }

    @Override
    public int getMiniWidth() {
        // A fixed minimum of 100, while getWeight returns the parsed ratio, for example 0.5 from
        // "0.5".
        return 100;
    }

    @Override
    public double getWeight() {
        return weight;
    }

    @Override
    public int getViewModelType() {
        return 40505;
    }

}
