/*
 * Builds the marketing section's view model by copying the activity list, share flag and ids from
 * the ItemDetailTO stored in the bundle's extObjNode. The section is valid only when at least one
 * marketing activity is present.
 */
package com.taobao.ju.android.detail.vmodel;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.model.item.MarketingTO;

import java.io.Serializable;
import java.util.ArrayList;

public class MarketingViewModel extends MainViewModel implements Serializable {
    public ArrayList<MarketingTO> marketingActivities;
    public ItemDetailTO itemDetailTO;
    public boolean isNeedShare;
    public String juId;
    public String itemId;

    public MarketingViewModel(ComponentModel template, NodeBundle data) {
        super(template, data);
        if (data != null && data.extObjNode != null) {
            itemDetailTO = (ItemDetailTO) data.extObjNode;
            // The field refers to the same list object as the ItemDetailTO, so a change made
            // through either is seen by both.
            marketingActivities = itemDetailTO.marketingActivities;
            isNeedShare = itemDetailTO.isNeedShare;
            juId = itemDetailTO.juId;
            itemId = itemDetailTO.itemId;
        }
    }

    @Override
    public int getViewModelType() {
        return ViewTypeRegistry.T_JHS_MARKETING;
    }

    @Override
    public boolean isValid() {
        // A null list and an empty list both make the section invalid.
        return marketingActivities != null && marketingActivities.size() > 0;
    }
}
