package com.taobao.ju.android.detail.vmodel;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

import java.util.ArrayList;

/**
 * Title block model. It keeps the whole ItemDetailTO alongside the copied fields.
 */
public class TitleViewModel extends MainViewModel {
    public String shortName;
    public ArrayList<String> itemFeatures;
    public boolean isCollected;
    public String juId;
    public String itemId;
    public int itemStatus;
    public long onlineEndTime;
    public long onlineStartTime;
    public ItemDetailTO itemDetailTO;

    public TitleViewModel(ComponentModel componentModel, NodeBundle bundle) {
        super(componentModel, bundle);
        // Without extObjNode every field keeps its default: null, false or 0.
        if (bundle != null && bundle.extObjNode != null) {
            ItemDetailTO data = (ItemDetailTO) bundle.extObjNode;
            shortName = data.shortName;
            itemFeatures = data.itemFeatures;
            isCollected = data.isCollected;
            juId = data.juId;
            itemId = data.itemId;
            // itemStatus comes from itemDisplayStatus, as in the other Ju models.
            itemStatus = data.itemDisplayStatus;
            onlineEndTime = data.onlineEndTime;
            onlineStartTime = data.onlineStartTime;
            itemDetailTO = data;
        }
    }

    @Override
    public int getViewModelType() {
        return JhsViewModelType.T_JHS_TITLE;
    }
}
