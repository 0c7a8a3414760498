/*
 * Builds the pintuan rule view model by copying the ids, intro icon and rule URL from the juDuoDuo
 * part of the ItemDetailTO in extObjNode. A second constructor takes only the template and reads
 * no item data.
 */
package com.taobao.ju.android.detail.vmodel;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

import java.io.Serializable;

public class PintuanRuleViewModel extends MainViewModel implements Serializable {
    public String ruleUrl;
    public String introIcon;
    public String juId;
    public String itemId;

    public PintuanRuleViewModel(ComponentModel template, NodeBundle data) {
        super(template, data);
        if (data != null && data.extObjNode != null) {
            ItemDetailTO itemDetailTO = (ItemDetailTO) data.extObjNode;
            // All four assignments sit inside this check, so a missing juDuoDuo leaves even the
            // ids null.
            if (itemDetailTO != null && itemDetailTO.juDuoDuo != null) {
                itemId = itemDetailTO.itemId;
                juId = itemDetailTO.juId;
                introIcon = itemDetailTO.juDuoDuo.introIcon;
                ruleUrl = itemDetailTO.juDuoDuo.ruleUrl;
            }
        }
    }

    public PintuanRuleViewModel(ComponentModel template) {
        super(template);
    }

    @Override
    public int getViewModelType() {
        return ViewTypeRegistry.T_JHS_PINTUAN_RULE;
    }
}
