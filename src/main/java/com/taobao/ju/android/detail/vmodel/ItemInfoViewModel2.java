/*
 * Builds the item-info view model from the bundle's extension node, copying the ids, short name,
 * features, collection flag, display status and the online start and end times. When the bundle or
 * its extension node is null, every field keeps its Java default (null, false or 0).
 */
package com.taobao.ju.android.detail.vmodel;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

import java.util.ArrayList;

public class ItemInfoViewModel2 extends MainViewModel {

    public String itemId;
    public String juId;
    public String shortName;
    public ArrayList<String> itemFeatures;
    public int  itemStatus;
    public long onlineStartTime;
    public long onlineEndTime;

    public boolean isCollected;
    public ItemDetailTO itemDetailTO;

    public ItemInfoViewModel2(ComponentModel componentModel, NodeBundle bundle) {
        super(componentModel, bundle);
        if (bundle!=null && bundle.extObjNode!=null) {
            ItemDetailTO itemDetailTO = (ItemDetailTO) bundle.extObjNode;
            // Unlike the header model, an empty short name is copied as is, with no title
            // fallback.
            shortName = itemDetailTO.shortName;
            itemFeatures = itemDetailTO.itemFeatures;
            isCollected = itemDetailTO.isCollected;
            juId = itemDetailTO.juId;
            itemId = itemDetailTO.itemId;
            itemStatus = itemDetailTO.itemDisplayStatus;
            // Both times are copied unchanged, in whatever unit ItemDetailTO holds them.
            onlineEndTime = itemDetailTO.onlineEndTime;
            onlineStartTime = itemDetailTO.onlineStartTime;
            this.itemDetailTO = itemDetailTO;

        }
    }

    @Override
    public int getViewModelType() {
        return 40501;
    }
}
