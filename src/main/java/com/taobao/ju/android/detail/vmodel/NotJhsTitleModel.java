/*
 * Builds a title view model from a detail NodeBundle by casting its extObjNode to ItemDetailTO and
 * copying the display name, features, collected flag, ids and display status. Every field keeps
 * its default when the bundle or extObjNode is null.
 */
package com.taobao.ju.android.detail.vmodel;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

import java.util.ArrayList;

/**
 * Title model for notjhs items, registered under "jhs_title_only".
 */
public class NotJhsTitleModel extends MainViewModel {

    public String shortName;
    public ArrayList<String> itemFeatures;
    public boolean isCollected;
    public String juId;
    public String itemId;
    public int itemStatus;
    public ItemDetailTO itemDetailTO;
    public NotJhsTitleModel(ComponentModel componentModel, NodeBundle currentBundle) {
        super(componentModel, currentBundle);
        if (currentBundle != null && currentBundle.extObjNode != null) {
            // The cast throws ClassCastException if extObjNode holds any type other than
            // ItemDetailTO.
            ItemDetailTO info = (ItemDetailTO)currentBundle.extObjNode;
            // A null or empty shortName falls back to itemNode.title, e.g. shortName "" shows the
            // item title.
            shortName = TextUtils.isEmpty(info.shortName) ? currentBundle.itemNode.title : info.shortName;
            // itemFeatures refers to the same list as the ItemDetailTO, so it is shared rather
            // than copied.
            itemFeatures = info.itemFeatures;
            isCollected = info.isCollected;
            juId = info.juId;
            itemId = info.itemId;
            itemStatus = info.itemDisplayStatus;
            // The whole ItemDetailTO is kept as well, so fields not copied here can still be
            // reached.
            itemDetailTO = info;
        }
    }

    @Override
    public int getViewModelType() {
        return ViewTypeRegistry.T_NOTJHS_TITLE;
    }

}
