/*
 * Builds the pintuan square view model by copying the recommended groups, barrage texts, display
 * status and ids from the juDuoDuo part of the ItemDetailTO in extObjNode. The section is valid
 * only when that display status equals 1. The template-only constructor leaves itemStatus at 0, so
 * such an instance stays invalid unless itemStatus is set afterwards.
 */
package com.taobao.ju.android.detail.vmodel;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.model.item.PintuanInfo;

import java.io.Serializable;
import java.util.List;

public class PintuanSquareViewModel extends MainViewModel implements Serializable {
    public List<PintuanInfo.RecommendGroup> recommendTuan;
    public List<String> barrage;
    public int itemStatus;
    public String itemId;
    public String juId;

    public PintuanSquareViewModel(ComponentModel template, NodeBundle data) {
        super(template, data);
        if (data != null && data.extObjNode != null) {
            ItemDetailTO itemDetailTO = (ItemDetailTO) data.extObjNode;
            // Without juDuoDuo nothing is copied, including itemStatus, so isValid returns false.
            if (itemDetailTO != null && itemDetailTO.juDuoDuo != null) {
                itemStatus = itemDetailTO.itemDisplayStatus;
                recommendTuan = itemDetailTO.juDuoDuo.recommendTuan;
                barrage = itemDetailTO.juDuoDuo.barrage;
                itemId = itemDetailTO.itemId;
                juId = itemDetailTO.juId;
            }
        }
    }

    public PintuanSquareViewModel(ComponentModel template) {
        super(template);
    }

    @Override
    public int getViewModelType() {
        return ViewTypeRegistry.T_JHS_PINTUAN_SQUARE;
    }

    @Override
    public boolean isValid() {
        // Only the status is checked: an itemDisplayStatus of 2 hides the section even when
        // recommendTuan has entries.
        return 1 == itemStatus;
    }
}
