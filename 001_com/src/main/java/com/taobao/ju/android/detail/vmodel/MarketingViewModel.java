/*
 * Copies the marketing list, share flag and ids out of the bundle's ItemDetailTO and keeps a
 * reference to the TO itself. It is valid only when at least one marketing activity exists.
 */
package com.taobao.ju.android.detail.vmodel;

import com.taobao.android.detail.sdk.model.node.b;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.n;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.model.item.MarketingTO;

import java.io.Serializable;
import java.util.ArrayList;

public class MarketingViewModel extends n implements Serializable {

    public ArrayList<MarketingTO> marketingActivities;

    //是否需要分享
    public boolean isNeedShare;

    public String juId;

    public String itemId;

    public ItemDetailTO itemDetailTO;

    public MarketingViewModel(ComponentModel mData, b bundle) {
        super(mData, bundle);

        // Without a bundle or an extObjNode every field keeps its default, so the list is null and
        // isValid returns false.
        if (bundle != null && bundle.extObjNode != null) {
            itemDetailTO = (ItemDetailTO) bundle.extObjNode;
            marketingActivities = itemDetailTO.marketingActivities;
            isNeedShare = itemDetailTO.isNeedShare;
            juId = itemDetailTO.juId;
            itemId = itemDetailTO.itemId;
        }
    }

    @Override
    public boolean isValid() {
        return marketingActivities != null && marketingActivities.size() > 0;
    }

    @Override
    public int getViewModelType() {
        // A fixed type constant, different from those of the other view models here.
        return 40503;
    }
}
