/*
 * Turns the bundle's extension node into the item-header view model. It copies the item and ju
 * ids, short name, features, collection flag and display status, and keeps the whole ItemDetailTO
 * for later readers.
 */
package com.taobao.ju.android.detail.vmodel;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

import java.util.ArrayList;

public class ItemHeaderViewModel extends MainViewModel {

    public String itemId;
    public String juId;
    public String shortName;
    public ArrayList<String> itemFeatures;
    public int  itemStatus;

    public boolean isCollected;
    public ItemDetailTO itemDetailTO;

    public ItemHeaderViewModel(ComponentModel componentModel, NodeBundle bundle) {
        super(componentModel, bundle);
        if (bundle!=null && bundle.extObjNode!=null) {
            ItemDetailTO itemDetailTO = (ItemDetailTO) bundle.extObjNode;
            // A null or empty short name falls back to the item node's title, e.g. shortName ""
            // with title "Tea" gives "Tea".
            shortName = TextUtils.isEmpty(itemDetailTO.shortName) ? bundle.itemNode.title : itemDetailTO.shortName;
            itemFeatures = itemDetailTO.itemFeatures;
            isCollected = itemDetailTO.isCollected;
            juId = itemDetailTO.juId;
            itemId = itemDetailTO.itemId;
            itemStatus = itemDetailTO.itemDisplayStatus;
            this.itemDetailTO = itemDetailTO;

        }
    }

    /**
     * Fixed type code that sets this model apart from the other view models here.
     */
    @Override
    public int getViewModelType() {
        return 40515;
    }
}
