/*
 * Gathers the recommended groups, barrage texts, ids and display status from the bundle's
 * ItemDetailTO. It is valid only when that status is 1.
 */
package com.taobao.ju.android.detail.vmodel;

import com.taobao.android.detail.sdk.model.node.b;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.n;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.model.item.PintuanInfo;

import java.io.Serializable;
import java.util.List;

public class PintuanSquareViewModel extends n implements Serializable {

    public int itemStatus;

    public List<PintuanInfo.RecommendTuan> recommendTuan;

    public List<String> barrage;

    public String juId;

    public String itemId;

    /**
     * Leaves itemStatus at 0, so a model built this way is never valid.
     */
    public PintuanSquareViewModel(ComponentModel mData) {
        super(mData);
    }

    public PintuanSquareViewModel(ComponentModel mData, b bundle) {
        super(mData, bundle);

        if (bundle != null && bundle.extObjNode != null) {
            ItemDetailTO itemDetailTO = (ItemDetailTO)bundle.extObjNode;
            if (itemDetailTO != null) {
                // Status is copied only when juDuoDuo exists, so a TO with status 1 but no
                // juDuoDuo still gives itemStatus 0 and an invalid model.
                if(itemDetailTO.juDuoDuo != null){
                    itemStatus = itemDetailTO.itemDisplayStatus;
                    recommendTuan = itemDetailTO.juDuoDuo.recommendTuan;
                    barrage = itemDetailTO.juDuoDuo.barrage;
                    itemId = itemDetailTO.itemId;
                    juId = itemDetailTO.juId;
                }
            }
        }

    }

    @Override
    public boolean isValid() {
        return 1 == itemStatus;
    }

    @Override
    public int getViewModelType() {
        return 40510;
    }

}
